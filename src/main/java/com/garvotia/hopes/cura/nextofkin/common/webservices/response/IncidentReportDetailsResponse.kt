package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

/**
 * Result is typed non-null and starts as an empty list, so readers can iterate it without a null
 * check, unlike the lists in the list response.
 */
class IncidentReportDetailsResponse: Serializable {
    var Status: status? = null
    var Result = ArrayList<history>()

    /**
     * As an inner class, each status holds a reference to its enclosing response and can only be
     * created through one.
     */
    inner class status {
        var Success = false
        var ErrorMessage: String? = null
        var Message: String? = null
        var DebugErrorMessage: String? = null
        var RequestIdentifier: String? = null
        var RemoteWipeActivated: String? = null
    }

    class history: Serializable {

        var IncidentRefNo: String? = null
        /**
         * Int fields are nullable yet start at 0, so an unset ID reads as 0 while an explicit null
         * stays null; both can appear.
         */
        var BranchID: Int? = 0
        var CreatedDate: String? = null
        var CreatedBy: Int? = 0
        var UpdatedDate: String? = null
        var UpdatedBy: Int? = 0
        var IncidentTypeID: Int? = 0
        var IncidentTypeOtherDetail: String? = null
        var IncidentDateTime: String? = null
        var IncidentLocationID: Int? = 0
        var IncidentLocationOtherDetail: String? = null
        var IncidentDetail: String? = null
        /**
         * Yes/no style answers are kept as nullable strings, not Boolean, so they are compared as
         * text.
         */
        var PersonInvolvedIsResident: String? = null

        /**
         * The person and witness lists start empty rather than null.
         */
        var PersonInvolvedResidentsList = ArrayList<Resident>()

        var PersonInvolvedIsStaff: String? = null
        var PersonInvolvedStaffsList = ArrayList<Staff>()

        var WitnessedByIsResident: String? = null
        var WitnessedByResidentsList = ArrayList<Resident>()

        var WitnessedByIsStaff: String? = null
        var WitnessedByStaffsList = ArrayList<Resident>()

        var WitnessedByIsOther: String? = null
        var WitnessedByOthersDetail: String? = null
        var WitnessedByOthersSignatureURL: String? = null
        var IsNoWitness: String? = null
        var PersonInvolvedIsOther: String? = null
        var PersonInvolvedOthersDetail: String? = null

        var SignatureURL: String? = null
        var ImmediateResponse: String? = null
        var IsInjury: String? = null
        var InjuryType: Int? = 0
        var IsConfidential: String? = null
        var PendingStatus: String? = null

        var HasFamilyInformed: String? = null
        var HasCarePlanReviewed: String? = null
        var HasAdmittedToHospital: String? = null
        var HospitalModeOfTransportID: Int? = 0
        var HospitalName: String? = null
        var HasRequiredMedicalTreatment: String? = null
        var InitialDiagnosis: String? = null

        var IsMedications: String? = null
        var IsLivingWithDementia: String? = null
        var IsLivingWithParkinsons: String? = null
        var IsMobitlyRisk: String? = null
        var IsWalking: String? = null
        var IsSensory: String? = null
        var IsCurrentUTI: String? = null
        var IsHistoryOfFall: String? = null

    }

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
