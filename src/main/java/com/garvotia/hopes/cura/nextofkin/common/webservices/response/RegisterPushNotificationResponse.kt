/*
 * Holds the reply to a push-notification registration: a status block plus a single integer Result
 * that stays 0 unless it is assigned.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable

class RegisterPushNotificationResponse : Serializable{
    var Status: status? = null
    var Result: Int? = 0

    inner class status {
        var RequestIdentifier: String? = null
        var Message: String? = null
        var Success: Boolean = false
        var ErrorMessage: String? = null
        var DebugErrorMessage: String? = null
        var RemoteWipeActivated: String? = null
    }
}
