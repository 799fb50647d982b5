/*
 * Holds the parameters of a calendar list request as mutable Serializable properties; the
 * three-argument constructor fills token, client type and resident ID and sets LastUpdateTime to
 * one year before now.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import java.io.Serializable
import java.util.Calendar

class CalendarEmotionListRequest : Serializable {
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
        // Moves the current local time back one year; a start on 29 February lands on 28 February.
        cal.add(Calendar.YEAR, -1)

        LastUpdateTime = CommonUtils.convertServerDateFormat(cal)
    }
}
