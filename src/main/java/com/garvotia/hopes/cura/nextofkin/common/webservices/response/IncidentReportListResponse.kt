/*
 * Holds the reply of an incident report list request: a status block and one history object. That
 * object groups care plan fields with lists of incident records, workflow mappings and injury
 * types. The nested classes hold only state, with null, zero or false defaults.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class IncidentReportListResponse: Serializable {
    /**
     * result here is a single object, not a list, and stays null until set.
     */
    var result: history? = null
    var status: Status? = null

    inner class Status {
        var success = false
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
         * Unlike the details response, these lists default to null, so readers must check for null
         * before iterating them.
         */
        var incidentReportRecordList: ArrayList<record>? = null
        var WorkFlowmappingList: ArrayList<workflow>? = null
        var InjuryTypeList: ArrayList<injuryType>? = null
    }

    class record: Serializable {
        var incidentReportID: String? = null
        var incidentReferenceNo: String? = null
        var incidentReportDate: String? = null
        var incidentTypeName: String? = null
        var IncidentDetail: String? = null
        var AuthorityRefNo: String? = null
        var IsConfidential: String? = null
        var pendingStatus: String? = null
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
