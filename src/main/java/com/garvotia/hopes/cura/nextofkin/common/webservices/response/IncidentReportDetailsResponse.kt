/*
 * Holds the parsed reply of an incident report details request: a status block plus a list of
 * history entries. Each entry describes one incident, with the people involved and the witnesses
 * held as nested Resident and Staff lists. All fields are mutable and start as null, zero, false
 * or an empty list, so an object with nothing set reads as empty instead of failing. The classes
 * hold only state, which callers set and read.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class IncidentReportDetailsResponse: Serializable {
    var status: Status? = null
    /**
     * result starts as an empty list, so callers can iterate it without a null check even when no
     * entries were set.
     */
    var result = ArrayList<history>()

    inner class Status {
        // success starts false, so a Status whose fields were never set reads as a failed request.
        var success = false
        var ErrorMessage: String? = null
        var Message: String? = null
        var DebugErrorMessage: String? = null
        var RequestIdentifier: String? = null
        var RemoteWipeActivated: String? = null
    }

    class history: Serializable {

        var incidentRefNo: String? = null
        /**
         * Numeric IDs are nullable but default to 0, so an unset ID reads as 0 and is null only if
         * null is assigned explicitly.
         */
        var branchID: Int? = 0
        var CreatedDate: String? = null
        var CreatedBy: Int? = 0
        var UpdatedDate: String? = null
        var UpdatedBy: Int? = 0
        var IncidentTypeID: Int? = 0
        var IncidentTypeOtherDetail: String? = null
        var incidentDateTime: String? = null
        var incidentLocationID: Int? = 0
        var IncidentLocationOtherDetail: String? = null
        var incidentDetail: String? = null
        /**
         * Yes/no answers such as this one are kept as nullable strings rather than Booleans, and
         * each is paired with the list or detail field that follows it for that category of
         * person.
         */
        var PersonInvolvedIsResident: String? = null

        /**
         * The four people lists start empty and are never null unless a caller reassigns them.
         */
        var PersonInvolvedResidentsList = ArrayList<Resident>()

        var PersonInvolvedIsStaff: String? = null
        var PersonInvolvedStaffsList = ArrayList<Staff>()

        var WitnessedByIsResident: String? = null
        var WitnessedByResidentsList = ArrayList<Resident>()

        var WitnessedByIsStaff: String? = null
        var WitnessedByStaffsList = ArrayList<Staff>()

        var WitnessedByIsOther: String? = null
        var WitnessedByOthersDetail: String? = null
        var WitnessedByOthersSignatureURL: String? = null
        var IsNoWitness: String? = null
        var PersonInvolvedIsOther: String? = null
        var PersonInvolvedOthersDetail: String? = null

        var SignatureURL: String? = null
        var immediateResponse: String? = null
        var isInjury: String? = null
        var injuryType: Int? = 0
        var isConfidential: String? = null
        var PendingStatus: String? = null

        var hasFamilyInformed: String? = null
        var hasCarePlanReviewed: String? = null
        var HasAdmittedToHospital: String? = null
        var HospitalModeOfTransportID: Int? = 0
        var HospitalName: String? = null
        var hasRequiredMedicalTreatment: String? = null
        var initialDiagnosis: String? = null

        var IsMedications: String? = null
        var IsLivingWithDementia: String? = null
        var IsLivingWithParkinsons: String? = null
        var IsMobitlyRisk: String? = null
        var IsWalking: String? = null
        var IsSensory: String? = null
        var IsCurrentUTI: String? = null
        var IsHistoryOfFall: String? = null

    }

    /**
     * Resident and Staff are the element types of the involved and witness lists; Staff also
     * carries a signature URL for each person.
     */
    class Resident: Serializable {
        var ResidentReferenceNo: String? = null
        var ResidentName: String? = null
    }


    class Staff: Serializable {
        var StaffId: String? = null
        var StaffName: String? = null
        var SignatureURL: String? = null
    }
}
