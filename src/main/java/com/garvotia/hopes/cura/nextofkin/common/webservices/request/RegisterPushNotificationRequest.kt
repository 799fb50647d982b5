/*
 * Serializable holder of push-registration request fields; the nine-argument constructor copies
 * every parameter into its matching field, while the no-arg constructor leaves DeviceType,
 * ClientTypeID and PatientReferenceNo at 0 and the rest null.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class RegisterPushNotificationRequest : Serializable {
    var DeviceType: Int? = 0
    var RegistrationToken: String? = null
    var TokenID: String? = null
    var ClientTypeID: Int? = 0
    var ResidentRefNo: String? = null
    /**
     * PatientReferenceNo is an Int here, whereas the other request types shown declare it as a
     * String.
     */
    var PatientReferenceNo: Int? = 0
    var LastUpdateTime: String? = null
    var StartDate: String? = null
    var EndDate: String? = null

    constructor()

    /**
     * The registration token comes first and the device type second, the reverse of their field
     * order.
     */
    constructor(p_registrationToken: String?, p_deviceType: Int?, p_tokenID: String?,
                p_clientTypeID: Int?, p_resRefNo: String?, p_patientRefNo: Int?,
                p_lastUpdatetime: String?,
                p_startDate: String?, p_endDate: String?) {
        RegistrationToken = p_registrationToken
        DeviceType = p_deviceType
        TokenID = p_tokenID
        ClientTypeID = p_clientTypeID
        ResidentRefNo = p_resRefNo
        PatientReferenceNo = p_patientRefNo
        LastUpdateTime = p_lastUpdatetime
        StartDate = p_startDate
        EndDate = p_endDate
    }

}
