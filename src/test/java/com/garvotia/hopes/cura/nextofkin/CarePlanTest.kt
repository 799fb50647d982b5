/*
 * Robolectric tests of the care-plan consent screen, reached from HomeActivity for the first
 * resident in the picker. They cover the pending and completed lists, the details sheet of a
 * completed plan and the approval of a pending one. Helpers lay out each list's RecyclerView so
 * that its rows are bound, and they read the rows back as text. Approval goes through
 * SaveConsentDialog: ShadowBiometricManager decides whether a biometric prompt appears, and
 * storedPlans then fetches the plans from the server synchronously to confirm what was saved. The
 * last test calls CarePlanListHelper.getPendingCarePlanList directly with built plans and dates.
 */
package com.garvotia.hopes.cura.nextofkin

import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.DynamicCarePlanListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DynamicCarePlanListResponse.CarePlan
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DynamicCarePlanListResponse.ConsentAuthority
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DynamicCarePlanListResponse.History
import com.garvotia.hopes.cura.nextofkin.views.menus.careplan.CarePlanListFragment
import com.garvotia.hopes.cura.nextofkin.views.menus.careplan.CarePlanListHelper
import com.garvotia.hopes.cura.nextofkin.views.menus.careplan.dialog.ConsentDetailsDialog
import com.garvotia.hopes.cura.nextofkin.views.menus.careplan.dialog.SaveConsentDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Care-plan consent: the two lists, a completed plan's details and approving a pending plan. */
class CarePlanTest : AppTest() {

    /** Home, Margaret Hill, the "Care Plan Consent" tile; waits for the lists. */
    private fun openCarePlans(): CarePlanListFragment {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Care Plan Consent")
        val list = home.screen() as CarePlanListFragment
        // Waits on contentLayout being shown rather than on a fixed delay.
        waitUntil { list.requireView().findViewById<View>(R.id.contentLayout).isShown }
        return list
    }

    /**
     * A RecyclerView binds view holders only after it has been measured and laid out; measure(0,
     * 0) passes UNSPECIFIED specs, and the layout then gives it 1080 x 1000 px, so only rows
     * within that height are bound.
     */
    private fun CarePlanListFragment.section(id: Int): RecyclerView = requireView().findViewById<RecyclerView>(id).apply {
        measure(0, 0)
        layout(0, 0, 1080, 1000)
    }

    /**
     * Both read the texts of whatever rows are currently bound in their list.
     */
    private fun CarePlanListFragment.pending() = texts(section(R.id.pendingConsentRecycler))
    private fun CarePlanListFragment.completed() = texts(section(R.id.historyConsentRecycler))

    private fun CarePlanListFragment.tap(id: Int, position: Int) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and !!
        // turns that into a test failure.
        section(id).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Gives the first child dialog of type T, or null once it has been dismissed.
     */
    private inline fun <reified T> CarePlanListFragment.dialog(): T? = childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** Taps Approve on the consent form with the method at [method] (0 is the prompt). */
    private fun approve(form: SaveConsentDialog, method: Int, remarks: String = "") {
        // The spinner index selects the method of discussion; the remarks are set even when empty,
        // so an earlier try's text never carries over.
        form.requireView().findViewById<Spinner>(R.id.spinMethodOfDiscuss).setSelection(method)
        form.requireView().findViewById<EditText>(R.id.consentRemarks).setText(remarks)
        form.requireView().findViewById<Button>(R.id.approve).performClick()
        idle()
    }

    /**
     * With true the device reports that it can authenticate, so approving shows a biometric
     * prompt; with false approving saves at once, as the last two approval tests show.
     */
    private fun sensorEnrolled(enrolled: Boolean = true) = Shadow.extract<ShadowBiometricManager>(
        RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(enrolled)

    /** Margaret Hill's care plans as the server now has them. */
    private fun storedPlans() = Api.getClient().getDynamicCarePlanRecord(DynamicCarePlanListRequest(CuraKinApp.tokenID, 2, "RES-0001"))
        .execute().body()!!.result!!.carePlanList!!

    @Test
    fun listsSplitIntoPendingAndCompleted() {
        val list = openCarePlans()
        assertTrue("Nutrition and hydration" in list.pending() && "Mobility and falls prevention" !in list.pending())
        assertTrue("Mobility and falls prevention" in list.completed() && "Nutrition and hydration" !in list.completed())
    }

    @Test
    fun aCompletedPlanShowsTheAnswersOfItsLatestAssessment() {
        // Opens the details sheet for the first completed plan.
        val list = openCarePlans()
        list.tap(R.id.historyConsentRecycler, 0)
        val details = texts(list.dialog<ConsentDetailsDialog>()!!.requireView())
        // The title starts with the plan name followed by "( ".
        assertTrue(details[0].startsWith("Mobility and falls prevention( "))
        // Each value comes right after its label in the sheet's texts, so a value is read at
        // indexOf(label) + 1.
        val aim = details.indexOf("Aim")
        assertEquals("Walk to the dining room for every meal.", details[aim + 1])
        assertTrue(details[details.indexOf("Mobility") + 1].startsWith("Walks with frame"))
        assertTrue(details[details.indexOf("Falls prevention") + 1].startsWith("Sensor mat at night, Call bell within reach"))

        // the sheet is closed by its button only: back leaves it shown
        val sheet = list.dialog<ConsentDetailsDialog>()!!
        // A back press is sent straight to the sheet's dialog; the sheet is expected to stay
        // showing.
        sheet.requireDialog().onBackPressed()
        idle()
        assertTrue(sheet.requireDialog().isShowing)
    }

    @Test
    fun approvingAPendingPlanAsksForTheFingerprintThenMovesItToCompleted() {
        val list = openCarePlans()
        // The sensor is reported as enrolled before the form opens, so the approval asks for the
        // fingerprint.
        sensorEnrolled()
        list.tap(R.id.pendingConsentRecycler, 0)
        val form = list.dialog<SaveConsentDialog>()!!
        val shown = texts(form.requireView())
        assertEquals("Consent for Nutrition and hydration", shown[0])
        assertEquals("Keep a steady weight and drink 1.5 litres a day.", shown[shown.indexOf("Aim") + 1])
        // An "Other" answer carries its free text in parentheses after the label.
        assertTrue(shown[shown.indexOf("Support at meal times") + 1].startsWith("Prompting, Other(extra gravy)"))

        // no method of discussion chosen: the form says so and asks for no fingerprint
        approve(form, 0)
        // With index 0 the form only shows a toast; no biometric session is started.
        assertEquals("Please select the method of discussion.", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())

        approve(form, 2, "Talked it over with the nurse.")
        assertEquals("Confirm to approve this consent", ShadowBiometricPrompt.getCurrentPrompt()!!.title)
        // A successful authentication is what triggers the save.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Saved successfully." }
        // Waits for both changes together, since the dialog closes and the lists reload on their
        // own timing.
        waitUntil { list.dialog<SaveConsentDialog>() == null && "Nutrition and hydration" in list.completed() }
        assertFalse("Nutrition and hydration" in list.pending())
        // The only pending plan has moved to the completed list, so the pending list shows its
        // empty view.
        assertTrue(list.requireView().findViewById<View>(R.id.emptyPending).isShown)

        // the consent carries the chosen method (Telephone) and the remarks
        val given = storedPlans().first { it.carePlanID == 101 }.historyList!!.first { it.assessmentID == 1002 }.consentGivenAuthorityList!!.single()
        // Plan 101's assessment 1002 is the one just approved, and single() requires exactly one
        // consent record on it.
        assertEquals(2, given.methodOfDiscussionID)
        assertEquals("Talked it over with the nurse.", given.remarks)
        settle()
    }

    @Test
    fun aCancelledFingerprintOrARefusedSaveLeavesThePlanPending() {
        val list = openCarePlans()
        sensorEnrolled()
        list.tap(R.id.pendingConsentRecycler, 0)
        val form = list.dialog<SaveConsentDialog>()!!
        approve(form, 1)
        // An authentication error ends the session without saving: no toast is shown and the
        // stored flag stays "N".
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(10, "Cancelled")
        settle()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals("N", storedPlans().first { it.carePlanID == 101 }.historyList!!.first { it.assessmentID == 1002 }.consentApproveFlag)

        // The server is expected to refuse this token, and the form has to survive that refusal.
        CuraKinApp.tokenID = "expired"
        approve(form, 1)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Failed to save the data. Please try again.", ShadowToast.getTextOfLatestToast())
        // After the failure toast and a further second, the form is still attached and the plan is
        // still pending, so the user can try again.
        idle(1000)
        assertTrue(form.isAdded)
        assertTrue("Nutrition and hydration" in list.pending())
    }

    @Test
    fun withoutAFingerprintSensorApprovingSavesAtOnce() {
        val list = openCarePlans()
        sensorEnrolled(false)
        list.tap(R.id.pendingConsentRecycler, 0)
        approve(list.dialog<SaveConsentDialog>()!!, 1)
        // With no enrolled sensor, no biometric prompt is created and the stored flag turns to
        // "Y".
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
        waitUntil { ShadowToast.getTextOfLatestToast() == "Saved successfully." }
        assertEquals("Y", storedPlans().first { it.carePlanID == 101 }.historyList!!.first { it.assessmentID == 1002 }.consentApproveFlag)
        settle()
    }

    @Test
    fun listsThatFailOrAreLeftBeforeTheAnswerAndAConsentClosedWhileSavingDoNotCrash() {
        val list = openCarePlans()
        sensorEnrolled(false)
        list.tap(R.id.pendingConsentRecycler, 0)
        val form = list.dialog<SaveConsentDialog>()!!
        // Method 1 is chosen and Approve is tapped directly, so the save starts without a
        // biometric prompt; the form is left before the server answers.
        form.requireView().findViewById<Spinner>(R.id.spinMethodOfDiscuss).setSelection(1)
        form.requireView().findViewById<Button>(R.id.approve).performClick()
        leaveBeforeAnswers(form)

        answerWithHttpErrors()
        // A reload whose answer is an HTTP error must leave the content layout shown.
        list.loadData("RES-0001", true)
        settle()
        assertTrue(list.requireView().findViewById<View>(R.id.contentLayout).isShown)

        list.loadData("RES-0001", true)
        // A second reload is left before its answer arrives.
        leaveBeforeAnswers(list)
    }

    /**
     * Builds an assessment that is not yet approved ("N"), with an optional next review date.
     */
    private fun history(id: Int, nextReview: String? = null) = History().apply {
        assessmentID = id
        consentApproveFlag = "N"
        nextReviewDate = nextReview
    }

    @Test
    fun reviewDayWorkflowIsPendingOnlyOnTheReviewDayAndAPlansOwnWorkflowComesFirst() {
        // The logged-in user gets the same id as the one consent authority passed to the helper.
        CuraKinApp.loginUserID = 7
        val authorities = arrayListOf(ConsentAuthority().apply { userId = 7 })
        // Today and tomorrow are formatted as server dates, so "review day" is compared on the
        // same calendar as the helper uses.
        val today = CommonUtils.convertServerDateFormat(Calendar.getInstance())
        val tomorrow = CommonUtils.convertServerDateFormat(Calendar.getInstance().apply { add(Calendar.DATE, 1) })
        fun pending(flag: Int, effective: String?, plan: CarePlan) =
            CarePlanListHelper.getPendingCarePlanList(flag, effective, "Y", authorities, arrayListOf(plan)).map { it.assessmentID }

        // one assessment: the master's review-effective date decides
        val first = CarePlan().apply { consentWorkflowOptions = 0; historyList = arrayListOf(history(1)) }
        // Master workflow 2 with a single assessment: the plan is pending when the master's
        // effective date is today, and not when it is tomorrow.
        assertEquals(listOf(1), pending(2, today, first))
        assertEquals(listOf<Int>(), pending(2, tomorrow, first))
        // later assessments: the next review date of the one before the newest decides
        val later = CarePlan().apply { consentWorkflowOptions = 0; historyList = arrayListOf(history(1, today), history(2, tomorrow)) }
        // With two assessments only the newest (2) is returned; the effective date of tomorrow
        // does not matter, because assessment 1's next review date of today decides.
        assertEquals(listOf(2), pending(2, tomorrow, later))
        later.historyList!!.first { it.assessmentID == 1 }.nextReviewDate = tomorrow
        // Once assessment 1's next review date moves to tomorrow, nothing is pending even though
        // the effective date is now today.
        assertEquals(listOf<Int>(), pending(2, today, later))
        // a plan's own workflow wins over the master's: 4 is never pending, 3 always
        later.consentWorkflowOptions = 4
        // The plan's own workflow 4 overrides master 3 and gives nothing; own workflow 3 overrides
        // master 4 and gives the newest assessment.
        assertEquals(listOf<Int>(), pending(3, null, later))
        later.consentWorkflowOptions = 3
        assertEquals(listOf(2), pending(4, null, later))
        // a plan without its own workflow takes the master's
        later.consentWorkflowOptions = null
        // With no workflow of its own, the plan follows master 3 and the newest assessment is
        // pending.
        assertEquals(listOf(2), pending(3, null, later))
    }
}
