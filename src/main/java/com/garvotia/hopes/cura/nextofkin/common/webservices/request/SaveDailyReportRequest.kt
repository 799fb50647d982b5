/*
 * Serializable holder of daily-report request fields; the five-argument constructor sets token,
 * client type, resident ID, message and image count, and the other fields keep their defaults.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class SaveDailyReportRequest  : Serializable {


    var TokenID: String? = null
    var ClientTypeID: Int? = 0
    var ResidentID: String? = null
    var Message: String? = null
    /**
     * ImageCount starts at 0, so a report built with the no-arg constructor reports no images
     * until set.
     */
    var ImageCount: Int? = 0
    var ResidentRefNo: String? = null
    var PatientReferenceNo: String? = null
    var LastUpdateTime: String? = null
    var StartDate: String? = null
    var EndDate: String? = null

    constructor()
    constructor(p_TokenID: String?,
                p_ClientType: Int?,
                p_ResidentID: String?,
                p_message: String?,
                p_imageCount: Int?) {

        TokenID = p_TokenID
        ClientTypeID = p_ClientType
        ResidentID = p_ResidentID
        Message = p_message
        ImageCount = p_imageCount

    }
}
