/*
 * Request holder shaped like the calendar requests, except that the three-argument constructor
 * sets LastUpdateTime nine months, not a year, before the current time.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import java.io.Serializable
import java.util.Calendar

class DailyReportListRequest : Serializable {
    var StartDate: String? = null
    var EndDate: String? = null
    var PatientReferenceNo: String? = null
    var ResidentRefNo: String? = null
    var TokenID: String? = null
    var ClientTypeID: Int? = 0
    var ResidentID: String? = null
    var LastUpdateTime: String? = null


    constructor() {
        // no args initializer
    }

    constructor(tokenID: String?, clientTypeId: Int?, residentID: String?) {
        TokenID = tokenID
        ClientTypeID = clientTypeId
        ResidentID = residentID

        var cal: Calendar = Calendar.getInstance()
        // Calendar.add clamps the day: nine months back from 31 December gives 31 March, but from
        // 30 November gives 28 or 29 February.
        cal.add(Calendar.MONTH, -9)

        LastUpdateTime = CommonUtils.convertServerDateFormat(cal)
    }
}
