/*
 * Serializable request whose constructor sets only token, client type and ResidentRefNo; no date
 * is computed here, so LastUpdateTime, StartDate and EndDate stay null until assigned.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class DNARRequest : Serializable  {
    var StartDate: String? = null
    var EndDate: String? = null
    var LastUpdateTime: String? = null
    var ResidentID: String? = null
    var ResidentRefNo: String? = null
    var PatientReferenceNo: String? = null
    var ClientTypeID: Int? = 0
    var TokenID: String? = null

    constructor() {
        // no args initializer
    }

    constructor(tokenId: String?, clientTypeID: Int?, residentRefNo: String?) {
        TokenID = tokenId
        ClientTypeID = clientTypeID
        // Fills ResidentRefNo, not PatientReferenceNo or ResidentID, which remain null.
        ResidentRefNo = residentRefNo
    }



}
