/*
 * Serializable holder of resident record request fields with three constructors: none, two
 * arguments for token and client type only, or seven arguments copying every field one-to-one.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class ResidentRecordsRequest : Serializable{
    var TokenID: String? = null
    var ClientTypeID: Int? = 0
    var ResidentRefNo: String? = null
    var PatientReferenceNo: String? = null
    var LastUpdateTime: String? = null
    var StartDate: String? = null
    var EndDate: String? = null

    constructor()

    /**
     * ResidentRefNo, PatientReferenceNo, LastUpdateTime, StartDate and EndDate stay null with this
     * constructor.
     */
    constructor(tokenID: String?, p_clientTypeID: Int?) {
        TokenID = tokenID
        ClientTypeID = p_clientTypeID

    }

    /**
     * Parameters follow field declaration order exactly, so positional calls map straight across.
     */
    constructor( p_TokenID: String?,
                p_ClientTypeID: Int?,
                p_ResidentRefNo: String?,
                p_PatientReferenceNo: String?,
                p_LastUpdateTime: String?,
                p_StartDate: String?,
                p_EndDate: String?) {

        TokenID = p_TokenID
        ClientTypeID = p_ClientTypeID
        ResidentRefNo = p_ResidentRefNo
        PatientReferenceNo = p_PatientReferenceNo
        LastUpdateTime = p_LastUpdateTime
        StartDate = p_StartDate
        EndDate = p_EndDate
    }

}
