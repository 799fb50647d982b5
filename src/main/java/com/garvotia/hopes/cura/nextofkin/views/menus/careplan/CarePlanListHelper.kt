/*
 * Finds each care plan's newest history record and decides whether it goes in the pending-consent
 * list or in the list of plans the logged-in user has already consented to. Both list builders
 * sort each plan's history in place, highest assessment ID first, using the nested comparator.
 * They then take the record at index 0 and copy the plan name onto it. getPendingCarePlanList
 * passes that record and the sorted history to isPendingConsent, where the workflow option chooses
 * the rule. The private helpers check the approve flag, whether the login user is among the
 * authorities, and whether a review date is today. The sort changes the caller's history lists,
 * and isPendingConsent relies on that order when it reads historyList[1].
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.careplan

import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.helpers.SortHelper
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DynamicCarePlanListResponse
import java.util.Calendar
import java.util.Collections
import java.util.Comparator

object CarePlanListHelper {
    /**
     * Workflow option codes compared with consentOptionFlag. Only options 1 to 3 can return true;
     * 4 and 5 end in false.
     */
    private val WorkFlowOption1 = 1;
    private val WorkFlowOption2 = 2;
    private val WorkFlowOption3 = 3;
    private val WorkFlowOption4 = 4;
    private val WorkFlowOption5 = 5;


    /**
     * Returns the newest history record of every plan whose consent is pending for the login user.
     * Plans with a null or empty history are skipped. The returned records are the same objects
     * held in each plan's history list, now with carePlanName set.
     */
    fun getPendingCarePlanList(
        consentOptionFlag: Int?,
        nextReviewEffectiveDate: String?,
        isNextOfKin: String?,
        carePlanConsentAuthorityList: ArrayList<DynamicCarePlanListResponse.ConsentAuthority>?,
        carePlanList: ArrayList<DynamicCarePlanListResponse.CarePlan>?
    ): ArrayList<DynamicCarePlanListResponse.History> {
        var list = ArrayList<DynamicCarePlanListResponse.History>()

        carePlanList?.forEach { item ->
            if (item.historyList != null && (item.historyList?.size ?: 0) > 0) {
                // The in-place sort puts the highest assessment ID at index 0. Both the [0] pick
                // and the previous-record lookup in isPendingConsent depend on this order.
                Collections.sort(item.historyList, DynamicCarePlanCompareByID_Desc())
                val history: DynamicCarePlanListResponse.History = item.historyList!![0]
                history.carePlanName = item.carePlanName

                // the care plan's own workflow settings take precedence over the given defaults
                val useItemOptions = (item.consentWorkflowOptions ?: 0) > 0
                // The option and the date are switched together, so the date always belongs to the
                // chosen option. Example: if the item's consentWorkflowOptions is null or 0 and
                // consentOptionFlag is 2, option 2 is checked against the nextReviewEffectiveDate
                // passed in.
                val flag = isPendingConsent(
                    if (useItemOptions) item.consentWorkflowOptions else consentOptionFlag,
                    if (useItemOptions) item.nextReviewEffectiveDate else nextReviewEffectiveDate,
                    isNextOfKin,
                    carePlanConsentAuthorityList,
                    history,
                    item.historyList!!
                )
                if (flag)
                    list.add(history)
            }
        }
        return list
    }

    /**
     * Every true result also needs three things: lastRecord is not approved, isNextOfKin is true,
     * and the login user is in the authority list. historyList must be sorted newest first, with
     * lastRecord at index 0. A null or unknown option returns false.
     */
    public fun isPendingConsent(
        consentOptionFlag: Int?,
        nextReviewEffectiveDate: String?,
        isNextOfKin: String?,
        carePlanConsentAuthorityList: ArrayList<DynamicCarePlanListResponse.ConsentAuthority>?,
        lastRecord: DynamicCarePlanListResponse.History,
        historyList: ArrayList<DynamicCarePlanListResponse.History>
    ): Boolean {
        // Option 1: a plan's only record always needs consent, while later records need it only
        // when they are marked as a substantial change.
        if (consentOptionFlag == WorkFlowOption1) {
            // if first record then no need for check substantial change check
            if (historyList.size == 1) {

                if (!isConsentAlreadyGiven(lastRecord.consentApproveFlag) && CommonUtils.isTrue(isNextOfKin) && ifCuraKinUserInclude(carePlanConsentAuthorityList)) {
                    return true
                }
            } else {
                // [1] consent needed at substantial change - when isSubstantialChange = 1


                if (CommonUtils.isTrue(lastRecord.isSubstantialChange) && !isConsentAlreadyGiven(lastRecord.consentApproveFlag) && CommonUtils.isTrue(isNextOfKin) && ifCuraKinUserInclude(carePlanConsentAuthorityList)) {
                    return true
                }
            }
        } else if (consentOptionFlag == WorkFlowOption2) {
            // [2] consent needed after periodic review - (Today’s date - NextReviewEffectiveDate (current record))

            if (historyList.size == 1) {
                // With a single record, the date passed in is used, so consent is pending only on
                // that exact calendar day.
                if (isTodayRequiredConsent(CommonUtils.convertServerToClient(nextReviewEffectiveDate)) && !isConsentAlreadyGiven(
                        lastRecord.consentApproveFlag
                    ) && CommonUtils.isTrue(isNextOfKin) && ifCuraKinUserInclude(
                        carePlanConsentAuthorityList
                    )
                ) {
                    return true
                }
            } else {
                // the next review date of the previous record is used
                val previousRecord: DynamicCarePlanListResponse.History =
                    historyList[1]
                // Example: history IDs 9 and 7 are sorted as [9, 7], so record 7's nextReviewDate
                // is checked, and consent for record 9 is pending only if that date is today.
                if (isTodayRequiredConsent(CommonUtils.convertServerToClient(previousRecord.nextReviewDate)) && !isConsentAlreadyGiven(
                        lastRecord.consentApproveFlag
                    ) && CommonUtils.isTrue(isNextOfKin) && ifCuraKinUserInclude(
                        carePlanConsentAuthorityList
                    )
                ) {
                    return true
                }
            }

        } else if (consentOptionFlag == WorkFlowOption3) {
            // [3] consent needed for every care plan review

            if (!isConsentAlreadyGiven(lastRecord.consentApproveFlag) && CommonUtils.isTrue(isNextOfKin) && ifCuraKinUserInclude(
                    carePlanConsentAuthorityList
                )
            ) {
                return true
            }

        } else if (consentOptionFlag == WorkFlowOption4) {
            // [4] NOT SET - not required
            // skip
            return false

        } else if (consentOptionFlag == WorkFlowOption5) {
            // [5] not implemented

        }

        return false
    }

    /**
     * True when the login user ID equals any authority's userId. A null or empty list gives false,
     * so records with no authorities never appear in either result list.
     */
    private fun ifCuraKinUserInclude(carePlanConsentAuthorityList: ArrayList<DynamicCarePlanListResponse.ConsentAuthority>?): Boolean {
        // check if specifically included curakin user
        carePlanConsentAuthorityList?.forEach { item ->
            if (CuraKinApp.loginUserID == item.userId)
                return true
        }
        return false

    }

    private fun isConsentAlreadyGiven(consentApproveFlag: String?): Boolean {
        return CommonUtils.isTrue(consentApproveFlag)
    }

    /**
     * Only the calendar day is compared, through CommonUtils.isSameDay, so any time of day
     * matches. A null date, including one convertServerToClient returns null for, gives false.
     */
    private fun isTodayRequiredConsent(nextReviewEffectiveDate: Calendar?): Boolean {
        if (nextReviewEffectiveDate == null)
            return false

        var today = Calendar.getInstance()
        if (CommonUtils.isSameDay(today, nextReviewEffectiveDate!!)) {
            return true
        }
        return false
    }

    /**
     * Keeps a plan only when its newest record is approved and its consentGivenAuthorityList
     * contains the login user. Like the pending list, it sorts and changes the input history
     * lists.
     */
    fun getCarePlanHistoryByCuraKin(carePlanList: ArrayList<DynamicCarePlanListResponse.CarePlan>?): ArrayList<DynamicCarePlanListResponse.History> {
        var list = ArrayList<DynamicCarePlanListResponse.History>()

        carePlanList?.forEach { item ->
            if (item.historyList != null && (item.historyList?.size ?: 0) > 0) {
                Collections.sort(item.historyList, DynamicCarePlanCompareByID_Desc())
                val history: DynamicCarePlanListResponse.History = item.historyList!![0]
                history.carePlanName = item.carePlanName

                // ONLY include the ones that have been given consent
                val flag = isConsentAlreadyGiven(history.consentApproveFlag)
                if (flag && ifCuraKinUserInclude(history.consentGivenAuthorityList)) {
                    list.add(history)
                }
            }
        }
        return list
    }


    /**
     * Orders records by assessmentID, highest first. Any exception thrown inside, including the
     * one from a null rhs.assessmentID, makes the pair count as equal.
     */
    class DynamicCarePlanCompareByID_Desc : Comparator<DynamicCarePlanListResponse.History> {
        override fun compare(lhs: DynamicCarePlanListResponse.History, rhs: DynamicCarePlanListResponse.History): Int {
            try {
                return SortHelper.compareDescending(
                    lhs.assessmentID,
                    rhs.assessmentID!!
                )
            } catch (ex: Exception) {
                return 0;
            }
        }
    }
}
