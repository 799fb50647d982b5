/*
 * Holds a reply's status block and an integer result defaulting to zero; both property names start
 * in lowercase here.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable

class SaveGalleryResponse : Serializable {
    var status : Status? = null
    var result : Int? = 0


    inner class Status {
        /**
         * Lowercase success, unlike the capitalised Success in the other status classes.
         */
        var success: Boolean = false
        var ErrorMessage : String? = null
        var DebugErrorMessage : String? = null
        var Message : String? = null
        var RemoteWipeActivated : String? = null
        var RequestIdentifier : String? = null
    }

}
