/*
 * Checks the helpers that the screens rely on under Robolectric, without opening any screen. These
 * cover server-to-client date conversion, Y/N flag reading, separator trimming, the daily-report
 * comparator and the split of care plans into pending and completed. The care-plan test builds
 * History and CarePlan objects through two small builders. It also sets CuraKinApp.loginUserID,
 * which is static, so the value stays set for any later test in the same JVM.
 */
package com.garvotia.hopes.cura.nextofkin

import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.helpers.SortHelper
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DailyReportListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DynamicCarePlanListResponse.CarePlan
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DynamicCarePlanListResponse.ConsentAuthority
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DynamicCarePlanListResponse.History
import com.garvotia.hopes.cura.nextofkin.views.menus.careplan.CarePlanListHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that the screens rest on: server dates, Y/N flags, sorting, the care-plan split. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun serverDatesConvertToClientDatesAndBadOnesGiveNothing() {
        // 14:07 becomes 02:07 PM, and the month is written as a short name.
        assertEquals("05 Mar 2026 02:07 PM", CommonUtils.convertServerToClientString("2026-03-05 14:07"))
        // Converting to a client date and back gives the server string unchanged.
        assertEquals("2026-03-05 14:07", CommonUtils.convertServerDateFormat(CommonUtils.convertServerToClient("2026-03-05 14:07")))
        // A slash-separated date gives null rather than an exception.
        assertNull(CommonUtils.convertServerToClient("05/03/2026"))
        assertEquals("", CommonUtils.convertServerToClientString(""))
    }

    @Test
    fun onlyYOrTrueAreTrueAndBlankIsNeither() {
        // Case does not matter: "y" and "TRUE" both count as true.
        assertTrue(CommonUtils.isTrue("y") && CommonUtils.isTrue("TRUE"))
        // "1" and null are not true.
        assertFalse(CommonUtils.isTrue("1") || CommonUtils.isTrue(null))
        assertTrue(CommonUtils.isFalse("n"))
        // A blank string is neither true nor false.
        assertFalse(CommonUtils.isFalse(" ") || CommonUtils.isTrue(" "))
    }

    @Test
    fun answerListsLoseTheirLastSeparator() {
        // The order matters: "Yes, No, " loses its trailing space first and then its comma.
        // Trimming "," first would do nothing, because the string ends in a space.
        assertEquals("Yes, No", CommonUtils.trimEnd(CommonUtils.trimEnd("Yes, No, ", " "), ","))
        // With no separator at the end, the text is left as it is.
        assertEquals("Yes", CommonUtils.trimEnd("Yes", ","))
    }

    @Test
    fun dailyReportsSortNewestFirst() {
        // The dates are deliberately out of order, so the comparator has to reorder all three.
        val reports = listOf("2026-01-02 10:00", "2026-03-01 09:00", "2026-02-10 08:00").map {
            DailyReportListResponse.history().apply { postedDate = it }
        }
        assertEquals(listOf("2026-03-01 09:00", "2026-02-10 08:00", "2026-01-02 10:00"),
            reports.sortedWith(SortHelper.DailyReportHistorySortByDate()).map { it.postedDate })
    }

    /**
     * Each vararg user id becomes one ConsentAuthority in the consent-given list.
     */
    private fun history(id: Int, approved: String?, vararg consentGivenBy: Int) = History().apply {
        assessmentID = id
        consentApproveFlag = approved
        consentGivenAuthorityList = ArrayList(consentGivenBy.map { user -> ConsentAuthority().apply { userId = user } })
    }

    /**
     * Keeps the histories in the order they are given.
     */
    private fun plan(vararg histories: History) = CarePlan().apply { historyList = arrayListOf(*histories) }

    @Test
    fun carePlansSplitIntoPendingAndCompletedForTheLoggedInUser() {
        // Only consent given by user 7 counts as this user's consent.
        CuraKinApp.loginUserID = 7
        val authorities = arrayListOf(ConsentAuthority().apply { userId = 7 })
        // History 1 is approved by user 7, and history 2 is not approved and has no consent
        // givers.
        val pending = plan(history(1, "Y", 7), history(2, "N"))
        val completed = plan(history(3, "Y", 7))
        // Approved, but by user 8, so it is neither pending nor completed for user 7.
        val byOther = plan(history(4, "Y", 8))
        val plans = arrayListOf(pending, completed, byOther)

        // option 1 (first record or substantial change), option 3 (every review): the newest record decides
        assertEquals(listOf(2), CarePlanListHelper.getPendingCarePlanList(3, null, "Y", authorities, plans).map { it.assessmentID })
        // Under option 1, history 2 is not pending until it is marked as a substantial change.
        assertEquals(listOf<Int?>(), CarePlanListHelper.getPendingCarePlanList(1, null, "Y", authorities, arrayListOf(pending)).map { it.assessmentID })
        pending.historyList!!.first { it.assessmentID == 2 }.isSubstantialChange = "Y"
        assertEquals(listOf(2), CarePlanListHelper.getPendingCarePlanList(1, null, "Y", authorities, arrayListOf(pending)).map { it.assessmentID })
        // not next of kin, not an authority, or option 4: nothing pending
        assertTrue(CarePlanListHelper.getPendingCarePlanList(3, null, "N", authorities, plans).isEmpty())
        // An empty authority list means this user gives no consent.
        assertTrue(CarePlanListHelper.getPendingCarePlanList(3, null, "Y", arrayListOf(), plans).isEmpty())
        assertTrue(CarePlanListHelper.getPendingCarePlanList(4, null, "Y", authorities, plans).isEmpty())
        // completed: approved newest records that this user consented to
        assertEquals(listOf(3), CarePlanListHelper.getCarePlanHistoryByCuraKin(plans).map { it.assessmentID })
    }
}
