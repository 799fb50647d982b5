/*
 * Carries the outcome of a device activation request: a status block and a single result holding
 * request and response dates and states as text, all unset until assigned.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable

class DeviceActivationResponse : Serializable {

    var status: Status? = null

    var result: Result? = null

    inner class Result {
        var DeviceActivationRequestDate: String? = null
        var deviceActivationRequestStatus: String? = null
        var DeviceActivationResponseDate: String? = null
        var DeviceActivationResponseStatus: String? = null
        var deviceActivationStatus: String? = null
    }

    inner class Status {
        var Message: String? = null
        var DebugErrorMessage: String? = null
        var ErrorMessage: String? = null
        var RequestIdentifier: String? = null
        var RemoteWipeActivated: String? = null
        /**
         * Lower-case here, unlike Success in the other status classes, and false until set.
         */
        var success: Boolean = false
    }
}
