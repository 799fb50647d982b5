/*
 * Carries a service reply as a nullable status block and a nullable integer result initialised to
 * zero, with no logic of its own.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable

class SaveDailyReportResponse : Serializable {
    var Status : status? = null
    var Result : Int? = 0



    /**
     * Inner, so a status can only be built through an enclosing response; Success reads false
     * until it is set.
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
