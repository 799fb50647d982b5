/*
 * Serializable holder of daily-report image request fields; the five-argument constructor sets
 * token, client type, resident ID, image name and image string, leaving the reference numbers,
 * update time and date range null.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class SaveDailyReportImageRequest  : Serializable {
    var TokenID: String? = null
    var ClientTypeID: Int? = 0
    var ResidentID: String? = null
    var ImageName: String? = null
    var ImageString: String? = null
    var ResidentRefNo: String? = null
    var PatientReferenceNo: String? = null
    var LastUpdateTime: String? = null
    var StartDate: String? = null
    var EndDate: String? = null

    constructor()
    /**
     * p_ClientType feeds ClientTypeID, which otherwise defaults to 0.
     */
    constructor(p_TokenID: String?,
                p_ClientType: Int?,
                p_ResidentID: String?,
                p_ImageName: String?,
                p_ImageString: String?) {

        TokenID = p_TokenID
        ClientTypeID = p_ClientType
        ResidentID = p_ResidentID
        ImageName = p_ImageName
        ImageString = p_ImageString
    }
}
