/*
 * Models a reply whose payload is a single string result alongside an inner status block with a
 * success flag and message fields.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable

class GetImageResponse : Serializable {
    var Status: status? = null

    inner class status {
        var Success: Boolean = false
        var Message: String? = null
        var ErrorMessage: String? = null
        var DebugErrorMessage: String? = null
        var RequestIdentifier: String? = null
        var RemoteWipeActivated: String? = null
    }

    var result: String? = null
}
