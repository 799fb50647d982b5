/*
 * Data holder for a service reply: a nullable status block with a success flag and message
 * strings, plus a nullable integer result that starts at zero.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable

class SaveDailyReportImageResponse : Serializable {
    var Status : status? = null
    var Result : Int? = 0


    /**
     * Being an inner class, each status instance is bound to an enclosing response instance.
     */
    inner class status {
        var Success: Boolean = false
        var ErrorMessage : String? = null
        var DebugErrorMessage : String? = null
        var Message : String? = null
        var RemoteWipeActivated : String? = null
        var RequestIdentifier : String? = null
    }

}
