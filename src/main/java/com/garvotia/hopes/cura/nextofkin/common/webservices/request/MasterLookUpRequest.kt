/*
 * Serializable holder of lookup request fields, each nullable and settable; the eight-argument
 * constructor copies its parameters one-to-one into the same-named fields, in declaration order.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class MasterLookUpRequest : Serializable {
    var CategoryCodes: String? = null
    var TokenID: String? = null
    /**
     * ClientTypeID defaults to null here, not 0 as in most sibling requests.
     */
    var ClientTypeID: Int? = null
    var ResidentRefNo: String? = null
    var PatientReferenceNo: String?=null
    /**
     * LastUpdateTime is an Int that starts at 0 rather than null.
     */
    var LastUpdateTime: Int? = 0
    var StartDate: String? = null
    var EndDate: String? = null

    constructor()
    constructor(p_CategoryCodes: String?, p_TokenID: String?, p_ClientTypeID: Int?, p_ResidentRefNo: String?, p_PatientReferenceNo: String?, p_LastUpdateTime: Int?, p_StartDate: String?, p_EndDate: String?) {
        CategoryCodes = p_CategoryCodes
        TokenID = p_TokenID
        ClientTypeID = p_ClientTypeID
        ResidentRefNo = p_ResidentRefNo
        PatientReferenceNo = p_PatientReferenceNo
        LastUpdateTime = p_LastUpdateTime
        StartDate = p_StartDate
        EndDate = p_EndDate
    }

}
