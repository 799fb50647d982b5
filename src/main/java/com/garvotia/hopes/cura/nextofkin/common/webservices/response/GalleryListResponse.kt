/*
 * Models a gallery list reply: an inner status block and a list of uploaded records, each holding
 * a document URL, uploader name, upload date and image or video flags kept as strings.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class GalleryListResponse : Serializable {
    var Status: status? = null

    inner class status {
        var Success: Boolean = false
        var Message: String? = null
        var ErrorMessage: String? = null
        var DebugErrorMessage: String? = null
        var RequestIdentifier: String? = null
        var RemoteWipeActivated: String? = null
    }

    /**
     * result starts as an empty list rather than null, yet stays nullable, so callers still need a
     * null check.
     */
    var result: ArrayList<history>? = ArrayList()

    class history : Serializable {
        var RecordID: Int? = 0
        var DocumentURL: String? = null
        var documentURLParam: String? = null
        var UploadedByKinName: String? = null
        var dateOfUploaded: String? = null
        var isImage: String? = null
        var isVideo: String? = null
        var remarks: String? = null
    }
}
