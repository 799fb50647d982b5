/*
 * Serializable holder of care-plan consent request fields; the eleven-argument constructor copies
 * its parameters into fields whose names differ from the parameter names, so callers must follow
 * parameter order rather than field names.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class SaveCarePlanConsentRequest : Serializable{
    var TokenID: String? = null
    var ClientTypeID: Int? = 0
    var PatientReferenceNo: String? = null
    var CarePlanID: String? = null
    var CarePlanMasterID: String? = null
    var ConsentByPatientFlag: String? = null
    var PatientConsentDateTime: String? = null
    var AuthorityList: String? = null
    var DeletedAuthorityList: String? = null
    var CarePlanName: String? = null
    var IsDraft: String? = null
    var IsSubstantialChange: String? =null
    var PatientAttachedDocumentName: String? =null

    constructor()

    /**
     * IsSubstantialChange and PatientAttachedDocumentName have no constructor parameter and stay
     * null unless assigned afterwards.
     */
    constructor(tokenID: String?, clientTypeID: Int?, refNo: String?,
                carePlanID: String?,
                assessmentID: String?,
                isRegret: String?,
                consentDateTime: String?,
                isApprovedJSON: String?,
                carePlanIsApprovedItemsIDDeletedJSON: String?,
                carePlanTitle: String?,
                isRequireReview: String?) {
        TokenID = tokenID
        ClientTypeID = clientTypeID
        PatientReferenceNo = refNo
        CarePlanID = carePlanID
        // The assessmentID argument is stored as CarePlanMasterID.
        CarePlanMasterID = assessmentID
        // The isRegret argument fills ConsentByPatientFlag.
        ConsentByPatientFlag = isRegret
        PatientConsentDateTime = consentDateTime
        // The approved-items and deleted-items JSON arguments are kept as plain strings in
        // AuthorityList and DeletedAuthorityList, unparsed.
        AuthorityList = isApprovedJSON
        DeletedAuthorityList = carePlanIsApprovedItemsIDDeletedJSON
        CarePlanName = carePlanTitle
        // The plan's require-review flag fills IsDraft; the consent itself is never a draft.
        IsDraft = isRequireReview
    }
}
