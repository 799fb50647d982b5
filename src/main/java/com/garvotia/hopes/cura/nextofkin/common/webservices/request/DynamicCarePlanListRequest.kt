/*
 * Serializable holder whose constructor fills token, client type and PatientReferenceNo;
 * StartDate, EndDate and LastUpdateTime stay null, since no date is derived here.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class DynamicCarePlanListRequest : Serializable {
    var StartDate: String? = null
    var EndDate: String? = null
    var LastUpdateTime: String? = null
    var PatientReferenceNo: String? = null
    var ClientTypeID: Int? = 0
    var TokenID: String? = null

    constructor() {
        // no args initializer
    }

    constructor(tokenID: String?, clientTypeId: Int?, patientRef: String?) {
        TokenID = tokenID
        ClientTypeID = clientTypeId
        PatientReferenceNo = patientRef
    }
}
