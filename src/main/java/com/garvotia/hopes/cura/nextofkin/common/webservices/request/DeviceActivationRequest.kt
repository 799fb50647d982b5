/*
 * Carries a device identifier, OS version, API level and app version name with the token and
 * client type; the six-argument constructor copies each of them in directly.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class DeviceActivationRequest : Serializable {
    var StartDate: String? = null
    var EndDate: String? = null
    var LastUpdateTime: String? = null
    var ResidentRefNo: String? = null
    var PatientReferenceNo: String? = null
    var DeviceIdentifier: String? = null
    var DeviceOSVersionCodeName: String? = null
    var DeviceOSVersionApiLevel: String? = null
    var InstalledCuraVersionName: String? = null
    var TokenID: String? = null
    /**
     * Unlike most sibling requests, this defaults to null rather than 0, so the no-argument
     * constructor leaves it null.
     */
    var ClientTypeID: Int? = null


    constructor() {
        // no args initializer
    }

    /**
     * deviceOSVersion is stored in DeviceOSVersionCodeName. The date and resident reference
     * fields stay null unless set afterwards.
     */
    constructor(
        curaDeviceID: String?,
        deviceOSVersion: String,
        deviceOSAPIVersion: String,
        appVersion: String,
        tokenID: String?,
        requestSentByUserType: Int?
    ) {

        // curaDeviceID may be null, while the OS and app version arguments must be non-null; no
        // value is validated or trimmed.
        DeviceIdentifier = curaDeviceID
        DeviceOSVersionCodeName = deviceOSVersion
        DeviceOSVersionApiLevel = deviceOSAPIVersion
        InstalledCuraVersionName = appVersion
        TokenID = tokenID
        ClientTypeID = requestSentByUserType
    }

}
