/*
 * Request holding token and client type plus HistoryDateLimit, which the two-argument constructor
 * sets to three months before the current time.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import java.io.Serializable
import java.util.Calendar

class DoctorAppointmentRequest : Serializable {

    var TokenID: String? = null
    var ClientTypeID: String? = null
    var HistoryDateLimit: String? = null


    constructor() {
        // NO ARGS constructor
    }

    constructor(tokenID: String?, clientTypeID: String) {
        this.TokenID = tokenID
        this.ClientTypeID = clientTypeID

        val cal = Calendar.getInstance()
        // From 31 May, three months back clamps to the last day of February.
        cal.add(Calendar.MONTH, -3)
        this.HistoryDateLimit = CommonUtils.convertServerDateFormat(cal)
    }


}
