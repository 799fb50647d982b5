/*
 * Holds an organization's configuration reply as plain mutable properties: a status block with a
 * success flag and messages, and a result block with the organization's contact details, where the
 * staff and caregiver lists arrive as single strings.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable

class OrganizationConfigResponse : Serializable {
    var Status: status? = null
    var result: Result? = null

    /**
     * Inner, so each status object is tied to an enclosing response instance.
     */
    inner class status {
        var RequestIdentifier: String? = null
        var Message: String? = null
        var Success: Boolean = false
        var ErrorMessage: String? = null
        var DebugErrorMessage: String? = null
        var RemoteWipeActivated: String? = null
    }
    inner class Result{

        var organizationID: Int? = 0
        var organizationName: String? = null
        var Address: String? = null
        var PhoneNumber: String? = null
        var FaxNumber: String? = null
        var WebSiteURL: String? = null
        var ProductAndService: String? = null
        var ListStaff: String? = null
        var ListCareGiver: String? = null
    }
}
