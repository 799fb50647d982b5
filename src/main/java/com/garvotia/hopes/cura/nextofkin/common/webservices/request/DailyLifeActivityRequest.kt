/*
 * Serializable holder pairing token, client type and patient reference with a Year and Month; the
 * constructor copies each argument unchanged, with no range checks.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class DailyLifeActivityRequest : Serializable {

    var TokenID: String? = null
    var ClientTypeID: String? = null
    var PatientReferenceNo: String? = null
    /**
     * Year and Month start at 0 and become null if null is passed to the constructor.
     */
    var Year: Int? = 0
    var Month: Int? = 0


    constructor() {
        // NO ARGS constructor
    }

    constructor(tokenID: String?, clientTypeID: String, residentRefNo: String?, year: Int?, month: Int?) {
        this.TokenID = tokenID
        this.ClientTypeID = clientTypeID
        this.PatientReferenceNo = residentRefNo
        this.Year = year
        this.Month = month
    }
}
