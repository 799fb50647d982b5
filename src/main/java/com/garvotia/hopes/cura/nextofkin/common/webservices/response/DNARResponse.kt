/*
 * Holds a call's status and one record telling whether DNAR is enabled and when it last changed,
 * both as strings.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable

class DNARResponse : Serializable {

    /**
     * Unlike the sibling responses, this property is lowercase status and its flag is lowercase
     * success.
     */
    var status: Status? = null

    inner class Status {
        var ErrorMessage: String? = null
        var success: Boolean = false
        var Message: String? = null
        var DebugErrorMessage: String? = null
        var RequestIdentifier: String? = null
        var RemoteWipeActivated: String? = null
    }

    var result: history? = null

    class history : Serializable {
        var DNARIsEnabled: String? = null
        var DNARLastUpdateDate: String? = null
    }
}
