package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

/**
 * Flags such as ConsentByPatientFlag, IsDraft and IsSubstantialChange are Strings, not Booleans.
 */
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
     * IsSubstantialChange and PatientAttachedDocumentName are not parameters, so they stay null
     * unless assigned after construction. Ten String arguments are matched by position only.
     */
    constructor(p_tokenID: String?, p_clientTypeID: Int?, p_patientReferenceNo: String?,
                p_carePlanId: String?,
                p_carePlanMasterID: String?,
                p_consentByResident: String?,
                p_consentDate: String?,
                p_authList: String?,
                p_deleteList: String?,
                p_carePlanName: String?,
                p_isDraft: String?) {
        TokenID = p_tokenID
        ClientTypeID = p_clientTypeID
        PatientReferenceNo = p_patientReferenceNo
        CarePlanID = p_carePlanId
        CarePlanMasterID = p_carePlanMasterID
        // The p_consentByResident argument fills ConsentByPatientFlag.
        ConsentByPatientFlag = p_consentByResident
        PatientConsentDateTime = p_consentDate
        AuthorityList = p_authList
        DeletedAuthorityList = p_deleteList
        CarePlanName = p_carePlanName
        IsDraft = p_isDraft
    }
}
