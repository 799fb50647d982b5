package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class ResidentRecordsResponse : Serializable  {
    var Status: status? = null
    /**
     * Result is the resident list itself, not a result wrapper as in the sibling responses. It
     * starts empty.
     */
    var Result: ArrayList<resident> = ArrayList()

    inner class status {
        var RequestIdentifier: String? = null
        var Message: String? = null
        var Success: Boolean = false
        var ErrorMessage: String? = null
        var DebugErrorMessage: String? = null
        var RemoteWipeActivated: String? = null
    }

    class resident :Serializable {

        var ResidentID : Int? = 0
        var ResidentName : String? = null
        var ReferenceNo : String? = null
        var AdmissionDate : String? = null
        var AdmissionStatus : String? = null
        var Gender : String? = null
        var NRICNumber : String? = null
        var Ward : String? = null
        var Bed : String? = null
        var ResidentPhoto : String? = null
        var ResidentAddress : String? = null
        var DateOfBirth : String? = null
        /**
         * Age defaults to 0, so an absent age cannot be told apart from an age of zero.
         */
        var Age : Int? = 0
        var isSelected : Boolean? = false
        var IsHighCareResident : Boolean? = false

    }

}
