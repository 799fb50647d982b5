/*
 * Holds a resident list reply: a status block and a result that is a list of resident records,
 * which starts empty. Each resident carries identity, admission, ward and bed details, along with
 * an isSelected flag.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class ResidentRecordsResponse : Serializable  {
    var status: Status? = null
    var result: ArrayList<resident> = ArrayList()

    inner class Status {
        var RequestIdentifier: String? = null
        var Message: String? = null
        var success: Boolean = false
        var ErrorMessage: String? = null
        var DebugErrorMessage: String? = null
        var RemoteWipeActivated: String? = null
    }

    class resident :Serializable {

        var ResidentID : Int? = 0
        var residentName : String? = null
        var referenceNo : String? = null
        var AdmissionDate : String? = null
        var AdmissionStatus : String? = null
        var Gender : String? = null
        var NRICNumber : String? = null
        var Ward : String? = null
        var Bed : String? = null
        var residentPhoto : String? = null
        var ResidentAddress : String? = null
        var DateOfBirth : String? = null
        var Age : Int? = 0
        /**
         * The Gson annotation fixes the JSON key as isSelected, so renaming this property keeps
         * the same key for both reading and writing.
         */
        @SerializedName("isSelected") var isSelected : Boolean? = false
        var IsHighCareResident : Boolean? = false

    }

}
