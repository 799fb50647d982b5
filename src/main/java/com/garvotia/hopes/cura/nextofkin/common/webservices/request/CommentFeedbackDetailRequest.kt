/*
 * Identifies one complaint or feedback entry by ID together with the caller's token and client
 * type, as a Serializable holder.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class CommentFeedbackDetailRequest : Serializable {
    var TokenID: String? = null
    var ClientTypeID: String? = null
    var ComplaintFeedbackID: String? = null

    constructor() {
        // NO ARGS constructor
    }

    /**
     * clientTypeID and complaintFeedbackID are non-null here, though the properties they fill
     * accept null.
     */
    constructor(tokenID: String?, clientTypeID: String, complaintFeedbackID: String) {
        this.TokenID = tokenID
        this.ClientTypeID = clientTypeID
        this.ComplaintFeedbackID = complaintFeedbackID
    }
}
