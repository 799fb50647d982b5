/*
 * Robolectric tests open the Incident Report, DNACPR Status and Comment & FeedBack tiles for one
 * resident and compare rows, colours and detail dialogs with expected values. They then pick a
 * second resident and check that the open screen reloads for them. Expected dates come from shown,
 * which counts back from today, so they move with the day the test runs. rows and dialog poll
 * until data or a dialog appears. Other tests make requests fail in two ways: pointing SERVICE_URL
 * at an unreachable address, or calling answerWithHttpErrors. Others leave a screen with
 * leaveBeforeAnswers or reopenAndLeave, and each checks the screen keeps its last state or does
 * not crash.
 */
package com.garvotia.hopes.cura.nextofkin

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garvotia.hopes.cura.nextofkin.common.MySharedPreferenceUtils
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.IncidentReportDetailsResponse
import com.garvotia.hopes.cura.nextofkin.views.menus.dnacpr.DNACPRFragment
import com.garvotia.hopes.cura.nextofkin.views.menus.feedback.dialog.FeedBackDetailsDialog
import com.garvotia.hopes.cura.nextofkin.views.menus.home.HomeActivity
import com.garvotia.hopes.cura.nextofkin.views.menus.incident.dialog.IncidentDetailsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** Incident reports, DNACPR status, and comments and feedback, each for the selected resident. */
class IncidentDnacprFeedbackTest : AppTest() {

    /**
     * Formats a moment daysAgo days before today at a 24-hour time in the lists' pattern. For
     * example, shown(3, "19:10") is the date three days ago followed by 07:10 with the day-period
     * marker, since hh is a 12-hour field.
     */
    private fun shown(daysAgo: Long, time: String) = LocalDate.now().minusDays(daysAgo).atTime(LocalTime.parse(time))
        .format(DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a"))

    /** Waits for [id]'s list to fill and gives the texts of each row. */
    private fun rows(home: HomeActivity, id: Int): List<List<String>> {
        // Once the adapter has items and the list is visible, the list is laid out at 1080 by
        // 3000. The !! then requires a holder for every position, so all rows must fit in that
        // height.
        val list = home.findViewById<RecyclerView>(id)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 && list.isShown }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 3000)
        return (0 until list.adapter!!.itemCount).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    /**
     * Taps a row through its holder. The holder exists only if the list was laid out first, for
     * example by rows.
     */
    private fun tapRow(home: HomeActivity, id: Int, position: Int) {
        home.findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Detail dialogs live in the open screen's child fragment manager, so the wait looks there.
     * reified lets the is check test for T at run time.
     */
    private inline fun <reified T : Fragment> HomeActivity.dialog(): View {
        waitUntil { screen().childFragmentManager.fragments.any { it is T } }
        return screen().childFragmentManager.fragments.first { it is T }.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun incidentListIsTheResidentsAndARowOpensItsDetails() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Incident Report")
        // Rows come newest first: the incident from three days ago precedes the one from twelve
        // days ago.
        assertEquals(listOf(listOf(shown(3, "19:10"), "IR-01702", "Skin tear", "Open"),
            listOf(shown(12, "09:40"), "IR-01701", "Fall", "Closed")), rows(home, R.id.incidentListRecycler))

        tapRow(home, R.id.incidentListRecycler, 1)
        val details = home.dialog<IncidentDetailsDialog>()
        assertEquals("IR-01701", details.text(R.id.refNo))
        assertEquals(shown(12, "09:40"), details.text(R.id.dateTime))
        assertEquals("1", details.text(R.id.incidentType)) // the incident's type, not its injury's (none)
        assertEquals("Found sitting on the floor beside the bed; said she slipped getting up.", details.text(R.id.details))
        assertEquals("No injury found", details.text(R.id.diagnosis))

        settle()
        // Picking the second resident reloads the open list with only that resident's incident.
        pickResident(home, 1)
        assertEquals(listOf(listOf(shown(40, "07:55"), "IR-02701", "Medication refused", "Closed")), rows(home, R.id.incidentListRecycler))
        settle()
    }

    @Test
    fun incidentDetailsThatCannotBeFetchedLeaveTheListShown() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Incident Report")
        rows(home, R.id.incidentListRecycler)
        MySharedPreferenceUtils.putString("SERVICE_URL", "http://127.0.0.1:1/cura/mobile") // the server is out of reach
        // This tap requests details from the unreachable address. No dialog may open, and the list
        // and its rows must stay visible.
        tapRow(home, R.id.incidentListRecycler, 0)
        settle()
        assertTrue(home.screen().childFragmentManager.fragments.none { it is IncidentDetailsDialog })
        assertTrue(home.findViewById<RecyclerView>(R.id.incidentListRecycler).isShown)
        assertTrue("IR-01702" in texts(home))
    }

    @Test
    fun leavingIncidentsBeforeTheListOrADetailAnswersIsNoCrash() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Incident Report")
        rows(home, R.id.incidentListRecycler)
        // The tap starts a detail request, and the screen is left straight after it.
        home.findViewById<RecyclerView>(R.id.incidentListRecycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        leaveBeforeAnswers(home.screen())

        reopenAndLeave(home, 1)
    }

    @Test
    fun dnacprShowsEachResidentsStatusAndLastUpdate() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "DNACPR Status")
        val status = { home.findViewById<TextView>(R.id.dnarStatus) }
        // The status loads after the screen opens, so its text is polled. An activated status is
        // drawn in colorAccent.
        waitUntil { status().text.toString() == "DNACPR activated" }
        assertEquals(ContextCompat.getColor(home, R.color.colorAccent), status().currentTextColor)
        assertEquals(shown(30, "11:15"), home.findViewById<TextView>(R.id.updatedTime).text.toString())

        settle()
        pickResident(home, 1)
        // For the second resident the status reads not activated and is drawn in colorRed.
        waitUntil { status().text.toString() == "DNACPR not activated" }
        assertEquals(ContextCompat.getColor(home, R.color.colorRed), status().currentTextColor)
        assertEquals(shown(75, "11:15"), home.findViewById<TextView>(R.id.updatedTime).text.toString())
        settle()
    }

    @Test
    fun dnacprThatFailsOrIsLeftBeforeTheAnswerDoesNotCrash() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "DNACPR Status")
        val screen = home.screen() as DNACPRFragment
        waitUntil { home.findViewById<TextView>(R.id.dnarStatus).text.toString() == "DNACPR activated" }
        // With the server answering errors, a direct reload of the same reference must leave the
        // earlier status in place.
        answerWithHttpErrors()
        screen.loadData("RES-0001")
        settle()
        assertEquals("DNACPR activated", home.findViewById<TextView>(R.id.dnarStatus).text.toString())

        // SERVICE_URL is set back to the test server's address before the screen is reopened for
        // the second resident.
        MySharedPreferenceUtils.putString("SERVICE_URL", server.baseUrl)
        reopenAndLeave(home, 1)
    }

    @Test
    fun commentsListIsTheSelectedResidentsAndARowOpensItsDetails() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Comment & FeedBack")
        // only this resident's complaints: not the other resident's, not the feedback
        assertEquals(listOf(listOf("Ref. no", "CF-01801", "Date", shown(15, "11:20"), "Type", "Laundry", "Status", "Resolved")),
            rows(home, R.id.commentsRecycler))

        // The single row's dialog adds what the row lacks, such as the priority and the full
        // detail, under a Comment Details title.
        tapRow(home, R.id.commentsRecycler, 0)
        val details = home.dialog<FeedBackDetailsDialog>()
        assertEquals("Comment Details", details.text(R.id.title))
        assertEquals("CF-01801", details.text(R.id.refNo))
        assertEquals("Laundry", details.text(R.id.type))
        assertEquals("Medium", details.text(R.id.priority))
        assertEquals("Clothes went missing from the laundry twice this month.", details.text(R.id.detail))

        settle()
        // The second resident gets only their own comment, with its own date and status.
        pickResident(home, 1)
        assertEquals(listOf(listOf("Ref. no", "CF-02801", "Date", shown(50, "11:20"), "Type", "Environment", "Status", "Open")),
            rows(home, R.id.commentsRecycler))
        settle()
    }

    @Test
    fun incidentDetailsKeepTheirStaffWitnesses() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Incident Report")
        rows(home, R.id.incidentListRecycler)
        tapRow(home, R.id.incidentListRecycler, 1)
        home.dialog<IncidentDetailsDialog>()
        // The witness is read from the dialog's ARG_DATA argument, a serialized list of history
        // entries. The first entry must keep exactly one staff witness with both id and name.
        val sheet = home.screen().childFragmentManager.fragments.first { it is IncidentDetailsDialog } as IncidentDetailsDialog
        // The cast to a generic List is unchecked because the element type is erased at run time.
        @Suppress("UNCHECKED_CAST")
        val witness = (sheet.requireArguments().getSerializable("ARG_DATA") as List<IncidentReportDetailsResponse.history>)[0]
            .WitnessedByStaffsList.single()
        assertEquals(listOf("ST-402", "Tom Reed"), listOf(witness.StaffId, witness.StaffName))
    }

    @Test
    fun aCommentsReloadThatFailsLeavesNoStaleRowToTap() {
        // HomeActivity is built here rather than through startHome so the test holds the
        // controller it needs to drive lifecycle changes.
        login()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = activity.get()
        waitUntil { (home.findViewById<RecyclerView>(R.id.residentsRecycler).adapter?.itemCount ?: 0) > 0 }
        pickResident(home, 0)
        openTile(home, "Comment & FeedBack")
        rows(home, R.id.commentsRecycler)
        answerWithHttpErrors()
        activity.pause().stop().start().resume() // the user comes back to the app, and the list is fetched again
        settle()
        val list = home.findViewById<RecyclerView>(R.id.commentsRecycler)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 3000)
        list.findViewHolderForAdapterPosition(0)?.itemView?.performClick() // a row still shown, if any
        settle()
        // The failed reload must empty the adapter, so no row from the earlier load remains to be
        // tapped.
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun leavingCommentsBeforeADetailAnswersIsNoCrash() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Comment & FeedBack")
        rows(home, R.id.commentsRecycler)
        // Tapping the row starts a detail request, and the screen is left before the detail
        // arrives.
        home.findViewById<RecyclerView>(R.id.commentsRecycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        leaveBeforeAnswers(home.screen())
    }
}
