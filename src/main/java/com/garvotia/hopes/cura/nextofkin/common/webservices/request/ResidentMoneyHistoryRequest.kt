/*
 * Serializable holder of money-history request fields whose three-argument constructor also sets a
 * window from six months ago to now, each end formatted by CommonUtils.convertServerDateFormat;
 * LastUpdateTime stays null.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import java.io.Serializable
import java.util.Calendar

class ResidentMoneyHistoryRequest : Serializable{

    var TokenID: String? = null
    var ClientTypeID: Int? = 0
    var PatientReferenceNo: String? = null
    var LastUpdateTime: String? = null
    var StartDate: String? = null
    var EndDate: String? = null

    constructor()

    constructor(tokenID: String?,
                p_clientTypeID: Int?,
                p_patientRefNo: String?) {
        TokenID = tokenID
        ClientTypeID = p_clientTypeID
        PatientReferenceNo = p_patientRefNo
        // Calendar.add moves the month back six and adjusts the year as needed, so a request built
        // in March starts in September of the year before.
        StartDate = CommonUtils.convertServerDateFormat(Calendar.getInstance().apply {
            add(Calendar.MONTH, -6)
        })
        EndDate = CommonUtils.convertServerDateFormat(Calendar.getInstance())
    }
}
