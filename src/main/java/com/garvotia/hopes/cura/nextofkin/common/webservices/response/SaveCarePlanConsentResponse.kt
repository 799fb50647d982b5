/*
 * Holds the reply to saving a care plan consent: a status block whose success flag is lowercase
 * here, plus an integer result that defaults to 0.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable

class SaveCarePlanConsentResponse : Serializable {
    var status: Status? = null
    var result: Int? = 0

    inner class Status {
        var RequestIdentifier: String? = null
        var Message: String? = null
        var success: Boolean = false
        var ErrorMessage: String? = null
        var DebugErrorMessage: String? = null
        var RemoteWipeActivated: String? = null
    }
}
