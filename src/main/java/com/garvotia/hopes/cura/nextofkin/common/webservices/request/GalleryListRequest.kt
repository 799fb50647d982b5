/*
 * Serializable gallery list request: the four-argument constructor copies token, client type,
 * patient reference and ShowAll, then sets LastUpdateTime to three months before now.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import java.io.Serializable
import java.util.Calendar

class GalleryListRequest : Serializable {
    var StartDate: String? = null
    var EndDate: String? = null
    var PatientReferenceNo: String? = null
    /**
     * Held as a String and passed through unchanged; the class never parses or checks it.
     */
    var ShowAll: String? = null
    var LastUpdateTime: String? = null
    var ResidentID: String? = null
    var ResidentRefNo: String? = null
    var ClientTypeID: Int? = 0
    var TokenID: String? = null

    constructor() {
        // no args initializer
    }

    constructor(tokenID: String?, clientTypeId: Int?, patientRef: String?, showAll: String?) {
        TokenID = tokenID
        ClientTypeID = clientTypeId
        // PatientReferenceNo is the only resident reference filled here; ResidentID and
        // ResidentRefNo stay null.
        PatientReferenceNo = patientRef
        ShowAll = showAll

        var cal: Calendar = Calendar.getInstance()
        cal.add(Calendar.MONTH, -3)
        LastUpdateTime = CommonUtils.convertServerDateFormat(cal)
    }



}
