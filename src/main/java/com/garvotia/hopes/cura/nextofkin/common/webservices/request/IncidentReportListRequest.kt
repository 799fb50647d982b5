/*
 * Serializable holder of nullable request fields, all settable after construction; the
 * three-argument constructor fills only the token, client type and reference number.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class IncidentReportListRequest : Serializable {
    var BranchID: Int? = 0
    var ClientTypeID: Int? = 0
    var StartDate: String? = null
    var EndDate: String? = null
    var TokenID: String? = null
    var PatientReferenceNo: String? = null

    constructor()
    /**
     * BranchID stays 0 and both dates stay null with this constructor.
     */
    constructor(tokenID: String?, clientTypeID: Int?, referenceNo: String?) {
        TokenID = tokenID
        ClientTypeID = clientTypeID
        PatientReferenceNo = referenceNo
    }
}
