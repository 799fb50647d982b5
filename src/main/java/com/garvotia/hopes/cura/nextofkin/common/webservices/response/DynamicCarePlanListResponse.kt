/*
 * Models the JSON body of a care plan list reply as plain mutable properties that a mapper such as
 * Gson fills by name. The top level holds a status block and a result; the result carries the
 * consent master record and the care plans. Each plan holds its questions with their answer
 * options and a history of past assessments, whose items reuse selectedAnswer to record the chosen
 * answers. ConsentAuthority serves both the current consent record and each history entry. Every
 * property is nullable and lists may arrive as null rather than empty, so readers must null-check
 * before use.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class DynamicCarePlanListResponse : Serializable {

    var status: Status? = null

    var result: Result? = null

    /**
     * Status is declared inner, so an instance is tied to an enclosing response object and cannot
     * be created without one.
     */
    inner class Status {

        var success: Boolean = false
        var Message: String? = null
        var ErrorMessage: String? = null
        var DebugErrorMessage: String? = null
        var RequestIdentifier: String? = null
        var RemoteWipeActivated: String? = null

    }

    class Result : Serializable {

        var AllowedReviewerUserIDs: String? = null
        var carePlanConsentMaster: ConsentMaster? = null
        var carePlanList: ArrayList<CarePlan>? = null

    }

    class ConsentMaster : Serializable {

        /**
         * Numeric fields default to 0 but stay nullable, so an explicit JSON null leaves null here
         * rather than 0; readers should handle both.
         */
        var consentOptionFlag:Int? = 0
        var ResidentConsentNotes: String? = null
        var carePlanConsentAuthorityList: ArrayList<ConsentAuthority>? = null
        var IsPatientGiveConsent: String? = null
        var isPatientAuthorityGiveConsent: String? = null
        var nextReviewEffectiveDate: String? = null
        var NextReviewInDays: String? = null

    }

    class ConsentAuthority : Serializable {

        var CarePlanConsentDetailID:Int? = 0
        var ResourceType: String? = null
        /**
         * Annotated fields read JSON keys that begin with a capital, e.g. "AuthorityName" into
         * authorityName; unannotated fields need the key to match the property name exactly, case
         * included.
         */
        @SerializedName("AuthorityName") var authorityName: String? = null
        @SerializedName("ConsentDateTime") var consentDateTime: String? = null
        /**
         * Approval and other yes/no flags in these models are held as strings, not booleans, so
         * comparisons must match the text the service sends.
         */
        @SerializedName("IsApproved") var isApproved: String? = null
        @SerializedName("MethodOfDiscussionID") var methodOfDiscussionID:Int? = 0
        @SerializedName("UserId") var userId:Int? = 0
        @SerializedName("Remarks") var remarks: String? = null
        var PatientAuthorityID:Int? = 0
        var PatientAuthorityUserID:Int? = 0
        @SerializedName("ClientIsSelected") var clientIsSelected:Boolean? = false

    }

    class CarePlan : Serializable {
        var carePlanID:Int? = 0
        var carePlanName: String? = null
        var SequenceNumber:Int? = 0
        var carePlanSectionHeader: String? = null
        var assessmentSectionHeader: String? = null
        var aimsObjectiveSectionHeader: String? = null
        @SerializedName("lastCarePlanDate") var lastCarePlanDate: String? = null
        /**
         * Questions describe the form for this plan, while historyList holds earlier filled-in
         * assessments of it; either list may be null.
         */
        var questionList: ArrayList<Question>? = null
        var historyList:ArrayList<History>? = null

        var IsEvaluation: String? = null
        var consentWorkflowOptions:Int? = 0
        var nextReviewEffectiveDate: String? = null
        var IsCaseClose: String? = null
        var CaseClosedByDisplayName: String? = null
        var CaseClosedDate: String? = null
        var isRequireReview:String?=null

        var TotalResientDocuments:Int? = 0
    }

    class Question : Serializable {
        var questionID:Int? = 0
        var questionDescription: String? = null
        var QuestionType: String? = null
        var categoryType: String? = null
        /**
         * The same selectedAnswer type serves here for the offered options and in HistoryItem for
         * the answers that were picked.
         */
        var options: ArrayList<selectedAnswer>? = null
    }

    class selectedAnswer : Serializable {
        var answerID:Int? = 0
        var answerDescription: String? = null
        var IsOtherRemarksRequired: String? = null
        var otherRemarksValue: String? = null
    }

    class History : Serializable {

        var assessmentID:Int? = 0
        var IsDraft: String? = null
        var historyItems: ArrayList<HistoryItem>? = null
        var Evaluation: String? = null
        var isSubstantialChange: String? = null
        var carePlanDate: String? = null
        var carePlanID: Int? = 0
        var carePlanName:String? = null
        var CarePlanPreparedByUserName: String? = null
        var ReviewFlag: String? = null
        var ReviewByUsername: String? = null
        var ReviewByType: String? = null
        var ReviewDate: String? = null
        var ConsentFlag: String? = null
        var consentApproveFlag: String? = null
        var ConsentDate: String? = null
        var nextReviewDate: String? = null
        var nextReviewByUserID: Int? = 0

        var ReviewBySignDocumentURL: String? = null
        /**
         * This list reuses ConsentAuthority, the type of ConsentMaster's list, for the authorities
         * tied to this one history entry.
         */
        var consentGivenAuthorityList: ArrayList<ConsentAuthority>? = null
        var ConsentDocumentName: String? = null
        var ConsentDocumentURL: String? = null
    }

    class HistoryItem : Serializable {
        /**
         * questionID has the same name and type as Question.questionID, so stored answers can be
         * paired with their question.
         */
        var questionID:Int? = 0
        var selectedAnswer: ArrayList<selectedAnswer>? = null
    }

}
