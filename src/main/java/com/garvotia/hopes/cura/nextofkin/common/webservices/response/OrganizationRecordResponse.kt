/*
 * Holds an organization record reply: a status block and a result whose staff and caregiver lists
 * are lists of User entries rather than strings. Result and User are nested Serializable classes,
 * so they can be created and serialized without an outer response object.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class OrganizationRecordResponse : Serializable {
    var status: Status? = null
    var result: Result? = null

    /**
     * Inner, so it needs an enclosing response instance and keeps a reference to it.
     */
    inner class Status {
        var RequestIdentifier: String? = null
        var Message: String? = null
        var success: Boolean = false
        var ErrorMessage: String? = null
        var DebugErrorMessage: String? = null
        var RemoteWipeActivated: String? = null
    }

    class Result: Serializable{

        var OrganizationID: Int? = 0
        var OrganizationName: String? = null
        var Address: String? = null
        var PhoneNumber: String? = null
        var FaxNumber: String? = null
        var WebSiteURL: String? = null
        var ProductAndService: String? = null
        var listStaff: ArrayList<User>? = null
        var ListCareGiver: ArrayList<User>? = null
    }
    class User : Serializable{
        var CareGiverProfileID : Int? = 0
        var givenName : String? = null
        var FamilyName : String? = null
        var imageURL : String? = null
        var CaregiverTypeID : Int? = 0


    }
}
