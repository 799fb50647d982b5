/*
 * Holds a list of doctor appointment entries and a status block, shaped like the daily report
 * response. Every field is mutable and starts at null, zero, false or an empty list.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable

class DoctorAppointmentResponse : Serializable {

    var Status: status? = null
    var result: ArrayList<history> = arrayListOf()

    /**
     * Nested rather than inner, so an entry holds no reference to the enclosing response and can
     * be built on its own.
     */
    class history : Serializable {
        // This and the other Is… fields are typed as String, not Boolean, so callers must compare
        // their text.
        var IsHighCarePatient: String? = null
        var location: String? = null
        var PatientPhotoAccessURL: String? = null
        var careHomeRemark: String? = null
        var appointmentDateTime: String? = null
        var DoctorUserID: Int? = 0
        var doctorDisplayName: String? = null
        var PatientName: String? = null
        var AppointmentID: Int? = 0
        var DoctorPhotoAccessURL: String? = null
        var IsCancelledByCareHome: String? = null
        var AppointmentStatusCode: String? = null
        var patientRefNo: String? = null
        var IsCancelledByDoctor: String? = null
        var DoctorRemark: String? = null
        var IsPendingApprovalByCareHome: String? = null
        var IsPendingApprovalByDoctor: String? = null
    }

    inner class status {
        var RemoteWipeActivated: String? = null
        var Success: Boolean = false
        var ErrorMessage: String? = null
        var DebugErrorMessage: String? = null
        var RequestIdentifier: String? = null
        var Message: String? = null

    }
}
