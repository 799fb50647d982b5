package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

/**
 * Result is a single history object here, not a list as in the details response.
 */
class IncidentReportListResponse: Serializable {
    var Result: history? = null
    var Status: status? = null

    /**
     * Inner class, so each status holds a reference to the enclosing response.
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
        var CarePlanID: Int? = 0
        var MenuCode: String? = null
        var CarePlanName: String? = null
        var IsGeneralCarePlan: String? = null

        /**
         * These lists start as null, not empty, so readers need a null check before iterating.
         */
        var IncidentReportRecordList: ArrayList<record_>? = null
        var WorkFlowmappingList: ArrayList<workflow>? = null
        var InjuryTypeList: ArrayList<injuryType>? = null
    }

    class record_: Serializable {
        var IncidentReportID: String? = null
        var IncidentReferenceNo: String? = null
        var IncidentReportDate: String? = null
        var IncidentTypeName: String? = null
        var IncidentDetail: String? = null
        var AuthorityRefNo: String? = null
        var IsConfidential: String? = null
        var PendingStatus: String? = null
        var Diagnosis: String? = null
    }

    class workflow: Serializable {
        var Workflow: String? = null
        var MappingTo: String? = null
        var Prefix: String? = null
        var RunningNumber: String? = null
        var Branch: Int? = 0
    }

    class injuryType: Serializable {
        var InjuryID: Int? = 0
        var InjuryName: String? = null
    }
}
