/*
 * Plain reply model: an optional status with a success flag and messages, and a nullable integer
 * result defaulting to zero.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable

class SaveDeviceActivationResponse : Serializable {
    var Status : status? = null
    /**
     * Lowercase here, whereas the other reply classes in this package spell it Result.
     */
    var result : Int? = 0


    inner class status {
        var Success: Boolean = false
        var ErrorMessage : String? = null
        var DebugErrorMessage : String? = null
        var Message : String? = null
        var RemoteWipeActivated : String? = null
        var RequestIdentifier : String? = null
    }
}
