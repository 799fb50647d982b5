/*
 * Serializable holder of invoice request fields whose three-argument constructor also fills a date
 * window ending now and starting one year earlier, both formatted by
 * CommonUtils.convertServerDateFormat.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import java.io.Serializable
import java.util.Calendar

class ResidentInvoiceRequest : Serializable {
    var TokenID: String? = null
    /**
     * ClientTypeID is a String here, not an Int.
     */
    var ClientTypeID: String? = null
    var PatientReferenceNo: String? = null
    var StartDate: String? = null
    var EndDate: String? = null

    constructor()

    constructor(tokenID: String?, p_clientTypeID: String?, p_patientRefNo: String?) {
        TokenID = tokenID
        ClientTypeID = p_clientTypeID
        PatientReferenceNo = p_patientRefNo
        // A request built at time T gets StartDate at T minus one calendar year.
        StartDate = CommonUtils.convertServerDateFormat(Calendar.getInstance().apply {
            add(Calendar.YEAR, -1)
        })
        EndDate = CommonUtils.convertServerDateFormat(Calendar.getInstance())
    }
}
