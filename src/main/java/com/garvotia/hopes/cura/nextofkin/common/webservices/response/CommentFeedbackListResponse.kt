/*
 * Holds a list of complaint or feedback summaries together with the status block of the call.
 */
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
     * Starts as an empty list rather than null, unlike the nullable lists of the details response.
     */
    var result: ArrayList<history> = ArrayList()

    class history : Serializable {
        // Unlike the details response, this ID field starts lowercase and the type below is held
        // as a String.
        var complaintFeedbackID: Int? = 0
        var complaintFeedbackReferenceNo: String? = null
        var complaintFeedbackDateTime: String? = null
        var ComplaintFeedbackCategory: String? = null
        var complaintFeedbackType: String?  = null
         var complaintFeedbackStatus: String? = null
    }
}
