/*
 * Holds the device, app and token details sent when saving a device activation, with every field a
 * non-null String that starts as "". The no-argument constructor leaves all fifteen fields empty.
 * The ten-argument constructor fills the device and app fields, turns null inputs into "", and
 * leaves the resident, patient and date fields empty. The fifteen-argument constructor copies
 * every value exactly as given.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class SaveDeviceActivationRequest : Serializable {
    /**
     * Each field is a plain non-null String, so an unset value reads as "" rather than null.
     */
    var DeviceIdentifier = ""
    var OS = ""
    var DeviceName = ""
    var DeviceModel = ""
    var DeviceGivenName = ""
    var DeviceOSVersionCodeName = ""
    var DeviceOSVersionApiLevel = ""
    var InstalledCuraVersionName = ""
    var TokenID = ""
    var ClientTypeID = ""
    var ResidentRefNo = ""
    var PatientReferenceNo = ""
    var LastUpdateTime = ""
    var StartDate = ""
    var EndDate = ""

    constructor()
    /**
     * The parameter names do not match the fields. deviceModelName goes to DeviceName,
     * deviceModelNo to DeviceModel, and deviceSerialNo to DeviceGivenName. ResidentRefNo,
     * PatientReferenceNo, LastUpdateTime, StartDate and EndDate keep "".
     */
    constructor(
        curaDeviceID: String?, deviceOSName: String, deviceModelName: String, deviceModelNo: String,
        deviceSerialNo: String?, deviceOSVersion: String, deviceOSAPIVersion: String,
        appVersion: String, tokenID: String?, requestSentByUserType: String
    ) {
        // The elvis fallback stores "" for a null ID. deviceSerialNo and tokenID get the same
        // treatment below. For example, tokenID null gives TokenID "".
        this.DeviceIdentifier = curaDeviceID ?: ""
        this.OS = deviceOSName
        this.DeviceName = deviceModelName
        this.DeviceModel = deviceModelNo
        this.DeviceGivenName = deviceSerialNo ?: ""
        this.DeviceOSVersionCodeName = deviceOSVersion
        this.DeviceOSVersionApiLevel = deviceOSAPIVersion
        this.InstalledCuraVersionName = appVersion
        this.TokenID = tokenID ?: ""
        this.ClientTypeID = requestSentByUserType
    }

    /**
     * All fifteen parameters are non-null, so each value is stored without any fallback.
     */
    constructor(
        DeviceIdentifier: String, OS: String, DeviceName: String, DeviceModel: String,
        DeviceGivenName: String, DeviceOSVersionCodeName: String, DeviceOSVersionApiLevel: String,
        InstalledCuraVersionName: String, TokenID: String, ClientTypeID: String,
        ResidentRefNo: String, PatientReferenceNo: String,
        LastUpdateTime:String, StartDate: String, EndDate: String
    ) {
        this.DeviceIdentifier = DeviceIdentifier
        this.OS = OS
        this.DeviceName = DeviceName
        this.DeviceModel = DeviceModel
        this.DeviceGivenName = DeviceGivenName
        this.DeviceOSVersionCodeName = DeviceOSVersionCodeName
        this.DeviceOSVersionApiLevel = DeviceOSVersionApiLevel
        this.InstalledCuraVersionName = InstalledCuraVersionName
        this.TokenID = TokenID
        this.ClientTypeID = ClientTypeID

        this.ResidentRefNo = ResidentRefNo
        this.PatientReferenceNo = PatientReferenceNo
        this.LastUpdateTime = LastUpdateTime
        this.StartDate = StartDate
        this.EndDate = EndDate
    }

}
