package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class CommentFeedbackListResponse : Serializable {
    var Status: status? = null

    inner class status {
        var ErrorMessage: String? = null
        var Success: Boolean = false
        var Message: String? = null
        var DebugErrorMessage: String? = null
        var RequestIdentifier: String? = null
        var RemoteWipeActivated: String? = null
    }

    /**
     * This list is non-null and starts empty, so callers can iterate without a null check. No
     * records gives zero items.
     */
    var Result: ArrayList<history> = ArrayList()

    class history : Serializable {
        var ComplaintFeedbackID: Int? = 0
        var ComplaintFeedbackReferenceNo: String? = null
        var ComplaintFeedbackDateTime: String? = null
        var ComplaintFeedbackCategory: String? = null
        // This is a String here, unlike the Int of the same name in the details response.
        var ComplaintFeedbackType: String?  = null
         var ComplaintFeedbackStatus: String? = null
    }
}
