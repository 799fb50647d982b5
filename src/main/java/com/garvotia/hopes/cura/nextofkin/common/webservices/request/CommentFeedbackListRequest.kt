/*
 * Serializable filter for a comment and feedback list: token, client type, patient reference and
 * category come from the constructor, while StartDate and EndDate stay null unless assigned.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class CommentFeedbackListRequest : Serializable {

    var TokenID: String? = null
    var ClientTypeID: String? = null
    var PatientReferenceNo: String? = null
    var StartDate: String? = null
    var EndDate: String? = null
    var Category: String? = null

    constructor() {
        // NO ARGS constructor
    }

    constructor(tokenID: String?, clientTypeID: String, residentRefNo: String?, category: String) {
        this.TokenID = tokenID
        this.ClientTypeID = clientTypeID
        // The residentRefNo argument is stored under PatientReferenceNo; this class has no
        // ResidentRefNo property.
        this.PatientReferenceNo = residentRefNo
        this.Category = category
    }


}
