/*
 * Holds the full details of one complaint or feedback record as plain mutable data: a status block
 * for the outcome of the call and a result record. The result record embeds three role records of
 * one shared type and lists of staff and resident entries. Every nested class except the status
 * block implements Serializable.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class CommentFeedbackDetailsResponse : Serializable {
    var Status: status? = null

    /**
     * Declared inner, so each instance belongs to an enclosing response; Success starts false and
     * the text fields start null until assigned.
     */
    inner class status {
        var ErrorMessage: String? = null
        var Success: Boolean = false
        var Message: String? = null
        var DebugErrorMessage: String? = null
        var RequestIdentifier: String? = null
        var RemoteWipeActivated: String? = null
    }

    var result: history? = null

    class history : Serializable {
        /**
         * Numeric fields here are nullable yet start at 0, so an unset value reads as 0, not null;
         * complaintFeedbackType is an Int here but a String in the list response.
         */
        var ComplaintFeedbackID: Int? = 0
        var complaintFeedbackReferenceNo: String? = null
        var complaintFeedbackDateTime: String? = null
        var complaintFeedbackCategory: String? = null
        var complaintFeedbackType: Int? = 0
        var CFTypeDesc: String? = null
        var ComplaintFeedbackStatus: String? = null
        var ComplaintByIsResident: String? = null
        var ComplaintByIsStaff: String? = null
        var ComplaintByIsOthers: String? = null
        var ComplaintFeedbackOthers: String? = null
        var complaintFeedbackDetail: String? = null
        var ComplaintFeedbackPhotoUrl: String? = null
        var CreatedBy: String? = null
        var CreatedDate: String? = null
        var UpdatedBy: String? = null
        var UpdatedDate: String? = null
        var ActiveStatus: String? = null
        var branchID: Int? = 0
        var OrganizationID: Int? = 0
        var Priority: Int? = 0
        var priorityDesc: String? = null

        /**
         * Escalator, investigator and reviewer all share the Who type, so each carries a
         * ComplaintEscalatorID field whatever its role.
         */
        var ComplaintEscalator: Who? = null
        var ComplaintInvestigator: Who? = null
        var ComplaintReviewer: Who? = null

        /**
         * Both lists stay null until assigned, so readers must handle null as well as empty.
         */
        var ComplaintFeedbackStaff: ArrayList<Staff>? = null
        var ComplaintFeedbackPatients: ArrayList<Resident>? = null
    }

    class Who : Serializable {
        var ComplaintEscalatorID: Int? = 0
        var ComplaintFeedbackID: Int? = 0
        var AcknowledgeDate: String? = null
        var AcknowledgeBy: String? = null
        var ObtainConsent: String? = null
        var ResultOfInvestigation: String? = null
        var Closure: String? = null
        var ClosureReason: Int? = 0
        var IRfileName: String? = null
        var UploadedDocumentName: String? = null
        var DocUrl: String? = null
        var ClosureDateTime: String? = null
        var CreatedBy: String? = null
        var CreatedDate: String? = null
        var UpdatedBy: String? = null
        var UpdatedDate: String? = null
        var ActiveStatus: String? = null
        var BranchID: Int? = 0
        var OrganizationID: Int? = 0

    }

    class Staff : Serializable {
        var StaffId: String? = null
        var StaffName: String? = null
    }

    class Resident : Serializable {
        var ResidentReferenceNo: String? = null
        var ResidentName: String? = null
    }
}
