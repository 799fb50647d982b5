package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class DynamicCarePlanListResponse : Serializable {

    var Status: status? = null

    var Result: result? = null

    /**
     * Being inner, each status holds an implicit reference to its enclosing response and can only
     * be created through one.
     */
    inner class status {

        var Success: Boolean = false
        var Message: String? = null
        var ErrorMessage: String? = null
        var DebugErrorMessage: String? = null
        var RequestIdentifier: String? = null
        var RemoteWipeActivated: String? = null

    }

    /**
     * Unlike status, this is a nested class that implements Serializable, so it holds no reference
     * to an enclosing response.
     */
    class result : Serializable {

        var AllowedReviewerUserIDs: String? = null
        /**
         * ConsentAuthority is the same type used by History.ConsentGivenAuthorityList, so changes
         * to it affect both lists.
         */
        var CarePlanConsentMaster: ConsentMaster? = null
        var CarePlanList: ArrayList<CarePlan>? = null

    }

    class ConsentMaster : Serializable {

        /**
         * Numeric fields start at 0 but remain nullable, so readers must handle both 0 and null.
         */
        var ConsentOptionFlag:Int? = 0
        var ResidentConsentNotes: String? = null
        var CarePlanConsentAuthorityList: ArrayList<ConsentAuthority>? = null
        var IsPatientGiveConsent: String? = null
        var IsPatientAuthorityGiveConsent: String? = null
        /**
         * Dates and Is* flags here and in the classes below are kept as raw strings, and nothing
         * in these classes parses them.
         */
        var NextReviewEffectiveDate: String? = null
        var NextReviewInDays: String? = null

    }

    class ConsentAuthority : Serializable {

        var CarePlanConsentDetailID:Int? = 0
        var ResourceType: String? = null
        var AuthorityName: String? = null
        var ConsentDateTime: String? = null
        var IsApproved: String? = null
        var MethodOfDiscussionID:Int? = 0
        var UserId:Int? = 0
        var Remarks: String? = null
        var PatientAuthorityID:Int? = 0
        var PatientAuthorityUserID:Int? = 0
        var ClientIsSelected:Boolean? = false

    }

    class CarePlan : Serializable {
        var CarePlanID:Int? = 0
        var CarePlanName: String? = null
        var SequenceNumber:Int? = 0
        var CarePlanSectionHeader: String? = null
        var AssessmentSectionHeader: String? = null
        var AimsObjectiveSectionHeader: String? = null
        var lastCarePlanDate: String? = null
        var QuestionList: ArrayList<Question>? = null
        var HistoryList:ArrayList<History>? = null

        var IsEvaluation: String? = null
        var ConsentWorkflowOptions:Int? = 0
        var NextReviewEffectiveDate: String? = null
        var IsCaseClose: String? = null
        var CaseClosedByDisplayName: String? = null
        var CaseClosedDate: String? = null
        var IsRequireReview:String?=null

        var TotalResientDocuments:Int? = 0
    }

    class Question : Serializable {
        var QuestionID:Int? = 0
        var QuestionDescription: String? = null
        var QuestionType: String? = null
        var CategoryType: String? = null
        var Options: ArrayList<selectedAnswer>? = null
    }

    class selectedAnswer : Serializable {
        var AnswerID:Int? = 0
        var AnswerDescription: String? = null
        var IsOtherRemarksRequired: String? = null
        var OtherRemarksValue: String? = null
    }

    class History : Serializable {

        var AssessmentID:Int? = 0
        var IsDraft: String? = null
        var HistoryItems: ArrayList<HistoryItem>? = null
        var Evaluation: String? = null
        var IsSubstantialChange: String? = null
        var CarePlanDate: String? = null
        var CarePlanID: Int? = 0
        var CarePlanName:String? = null
        var CarePlanPreparedByUserName: String? = null
        var ReviewFlag: String? = null
        var ReviewByUsername: String? = null
        var ReviewByType: String? = null
        var ReviewDate: String? = null
        var ConsentFlag: String? = null
        var ConsentApproveFlag: String? = null
        var ConsentDate: String? = null
        var NextReviewDate: String? = null
        var NextReviewByUserID: Int? = 0

        var ReviewBySignDocumentURL: String? = null
        var ConsentGivenAuthorityList: ArrayList<ConsentAuthority>? = null
        var ConsentDocumentName: String? = null
        var ConsentDocumentURL: String? = null
    }

    class HistoryItem : Serializable {
        var QuestionID:Int? = 0
        /**
         * A list, so one question can carry several selected answers; the same selectedAnswer type
         * also lists a Question's Options.
         */
        var SelectedAnswer: ArrayList<selectedAnswer>? = null
    }

}
