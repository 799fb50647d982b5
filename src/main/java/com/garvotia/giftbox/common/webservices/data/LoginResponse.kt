/*
 * Holds a login reply in two parts: a Status block with the success flag and server messages, and
 * a Result block with the signed-in user's token, identity, organization and permission details.
 * Both are inner classes, so each Status or Result instance is bound to an enclosing
 * LoginResponse. Every property is mutable and stays null, false or 0 until it is filled in.
 */
package com.garvotia.giftbox.common.webservices.data

import java.io.Serializable

class LoginResponse : Serializable {

    var status: Status? = null
    var result: Result? = null
    /**
     * Outcome of the login call; success defaults to false, so a Status that was never filled
     * reads as failed.
     */
    inner class Status : Serializable {
        var ErrorMessage: String? = null
        var Message: String? = null
        var success: Boolean = false
        var RequestIdentifier: String? = null
        var DebugErrorMessage: String? = null
        var RemoteWipeActivated: String? = null
    }

    inner class Result : Serializable {
        var authenticatedTokenID: String? = null
        var CanAccessCuraClockin: Boolean = false

        var DisplayName: String? = null
        var EmailAddress: String? = null
        var MobileNumber: String? = null
        /**
         * Flags such as this one are plain text rather than Boolean, so callers must interpret the
         * string themselves.
         */
        var IsAccessResidentByLocation: String? = null
        var IsAccessResidentByRFID: String? = null
        var OrganizationName: String? = null
        var LegalText: String? = null
        var ConsentText: String? = null
        var IsFacialAuthenticationRequired: String? = null
        var IsLegalApproved: String? = null
        var IsConsentApproved: String? = null
        var IsPasswordChanged: String? = null
        var ParentUserType: String? = null
        /**
         * Numeric ids default to 0 when absent, which is indistinguishable from a real id of 0.
         */
        var userID: Int = 0
        var UserBranchID: Int = 0
        var UserName: String? = null
        var UserOrganizationID: Int = 0
        var UserPermissions: String? = null
        var UserLockPin : String? = null
        var UserRoleID: String? = null
        var UserType: String? = null

        var MasterLabelSettingLst:String? = null
    }
}
