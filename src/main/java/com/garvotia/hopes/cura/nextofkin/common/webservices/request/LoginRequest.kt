/*
 * Serializable holder of five nullable login fields, set one by one after the no-arg constructor
 * or all at once by the five-argument one.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class LoginRequest : Serializable{
    var UserName: String? = null
    var DeviceId: String? = null
    var Password: String? = null
    var OrganizationCode: String? = null
    var UserType: String? = null

    constructor()

    /**
     * Parameter order differs from field order: deviceId comes last here though DeviceId is
     * declared second.
     */
    constructor(userName: String?, password: String?, organizationCode: String?, userType: String?, deviceId: String?) {
        UserName = userName
        Password = password
        OrganizationCode = organizationCode
        UserType = userType
        DeviceId = deviceId
    }
}
