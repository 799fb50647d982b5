package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable

class DeviceActivationResponse : Serializable {

    /**
     * Both Status and Result start null, so each must be checked before use.
     */
    var Status: status? = null

    var Result: result? = null

    inner class result {
        var DeviceActivationRequestDate: String? = null
        var DeviceActivationRequestStatus: String? = null
        var DeviceActivationResponseDate: String? = null
        var DeviceActivationResponseStatus: String? = null
        var DeviceActivationStatus: String? = null
    }

    inner class status {
        var Message: String? = null
        var DebugErrorMessage: String? = null
        var ErrorMessage: String? = null
        var RequestIdentifier: String? = null
        var RemoteWipeActivated: String? = null
        /**
         * Defaults to false, so an unset flag reads as failure.
         */
        var Success: Boolean = false
    }
}
