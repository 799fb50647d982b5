/*
 * Robolectric tests of the Daily Report screen for the first resident: the list of reports, adding
 * a report, a refused save, recreation while an entry is open, and leaving before answers arrive.
 * The home tile only records an intent, so each test builds DailyReportActivity from that intent
 * itself. rows lays the list out tall enough that every row is bound and returns the row views,
 * and texts reads their strings. Adding goes through the action_add menu item, which shows
 * DailyReportEntryFragment in the same activity; its inputText and save button drive the save.
 */
package com.garvotia.hopes.cura.nextofkin

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.MySharedPreferenceUtils
import com.garvotia.hopes.cura.nextofkin.views.menus.dailyreport.DailyReportActivity
import com.garvotia.hopes.cura.nextofkin.views.menus.dailyreport.DailyReportEntryFragment
import com.garvotia.hopes.cura.nextofkin.views.menus.dailyreport.DailyReportListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Daily report: the resident's reports and adding one, from the home tile, against the stub server. */
class DailyReportTest : AppTest() {

    /** Home, Margaret Hill, the "Daily Report" tile; waits for the list. */
    private fun openReports(): DailyReportActivity {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Daily Report")
        // Robolectric records the started activity without launching it, so the test builds it
        // from the recorded intent and setup() takes it to the resumed state.
        val report = Robolectric.buildActivity(DailyReportActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitUntil { rows(report).size > 0 }
        return report
    }

    private fun rows(report: DailyReportActivity): List<View> {
        val list = report.findViewById<RecyclerView>(R.id.historyRecycler)
        // A hidden list counts as having no rows, so waits on the row count also wait for the list
        // to be shown.
        if (!list.isShown) return emptyList()
        list.measure(0, 0)
        // 5000 px of height binds every row of the fixture lists; mapNotNull drops any row that is
        // still not bound.
        list.layout(0, 0, 1080, 5000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun entryOpen(report: DailyReportActivity) = report.supportFragmentManager.fragments.any { it is DailyReportEntryFragment }

    private fun write(report: DailyReportActivity, text: String) {
        report.findViewById<EditText>(R.id.inputText).setText(text)
        report.findViewById<Button>(R.id.save).performClick()
        idle()
    }

    @Test
    fun listShowsTheResidentsReportsNewestFirstWithTheirImages() {
        val report = openReports()
        // The action bar title is the selected resident's name.
        assertEquals("Margaret Hill", report.supportActionBar!!.title)
        val rows = rows(report)
        // Each row's texts are compared without index 1, the date, which is checked separately
        // against a pattern because its day is not fixed.
        assertEquals(listOf(
            listOf("Amelia Stone (Senior Carer)", "Margaret enjoyed the music session this afternoon and sang along to her favourite songs."),
            listOf("Tom Reed (Nurse)", "Margaret ate a full lunch and went for a short walk in the garden with a carer."),
            listOf("Amelia Stone (Senior Carer)", "Margaret slept well. The chiropodist visited in the morning.")
        ), rows.map { texts(it).filterIndexed { i, _ -> i != 1 } })
        assertTrue(texts(rows[0])[1].matches(Regex("""\d\d \w{3} \d{4} 06:30 PM""")))
        // the first report has one image, fetched through GetImage; the others have none
        val images = rows.map { (it.findViewById<LinearLayout>(R.id.attachmentLayout).getChildAt(0) as ImageView) }
        waitUntil { images[0].drawable is BitmapDrawable }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), images.map { it.visibility })
        settle()
    }

    @Test
    fun addingAReportSavesItAndTheListThenHoldsIt() {
        val report = openReports()
        shadowOf(report).clickMenuItem(R.id.action_add)
        idle()
        assertTrue(entryOpen(report))

        // an empty text saves nothing
        write(report, "   ")
        settle()
        assertTrue(entryOpen(report))
        assertEquals(3, rows(report).size)

        write(report, "Lovely visit today, Mum was in good spirits.")
        // A successful save closes the entry, shows the toast, and the reloaded list gains a
        // fourth row at the top.
        waitUntil { !entryOpen(report) }
        assertEquals("Saved successfully.", ShadowToast.getTextOfLatestToast())
        waitUntil { rows(report).size == 4 }
        val newest = texts(rows(report)[0])
        // The new row names Dana Hill as its author, and its text is at index 2 because index 1
        // holds the date.
        assertEquals("Dana Hill", newest[0])
        assertEquals("Lovely visit today, Mum was in good spirits.", newest[2])
        // the add action is back for the next report
        assertTrue("Add" in texts(report))
        settle()
    }

    @Test
    fun aRefusedSaveSaysSoAndKeepsTheText() {
        val report = openReports()
        shadowOf(report).clickMenuItem(R.id.action_add)
        idle()
        // The server is expected to refuse this token.
        CuraKinApp.tokenID = "expired"
        write(report, "Will call on Sunday.")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Failed to save the data. Please try again.", ShadowToast.getTextOfLatestToast())
        assertTrue(entryOpen(report))
        assertEquals("Will call on Sunday.", report.findViewById<EditText>(R.id.inputText).text.toString())
        // After the refusal the entry keeps the typed text and enables Save again for another try.
        assertTrue(report.findViewById<Button>(R.id.save).isEnabled)
        assertFalse("Add" in texts(report))
    }

    @Test
    fun aRecreatedScreenKeepsOneListUnderTheOpenEntry() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Daily Report")
        val controller = Robolectric.buildActivity(DailyReportActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        waitUntil { rows(controller.get()).size > 0 }
        shadowOf(controller.get()).clickMenuItem(R.id.action_add)
        idle()
        // Recreating with the entry open must not add a second list fragment, and the entry must
        // stay on top as the last fragment.
        controller.recreate()
        settle()
        val fragments = controller.get().supportFragmentManager.fragments
        assertEquals(1, fragments.count { it is DailyReportListFragment })
        assertTrue(fragments.last() is DailyReportEntryFragment)
    }

    @Test
    fun leavingBeforeAFailedSaveOrTheListAnswersDoesNotCrash() {
        val report = openReports()
        val list = report.supportFragmentManager.fragments.single { it is DailyReportListFragment } as DailyReportListFragment
        shadowOf(report).clickMenuItem(R.id.action_add)
        idle()
        val entry = report.supportFragmentManager.fragments.single { it is DailyReportEntryFragment }
        MySharedPreferenceUtils.putString("SERVICE_URL", "http://127.0.0.1:1/cura/mobile") // the server is out of reach
        report.findViewById<EditText>(R.id.inputText).setText("Will call on Sunday.")
        report.findViewById<Button>(R.id.save).performClick()
        // The save points at an address that cannot be reached, and the entry is left before that
        // failure comes back.
        leaveBeforeAnswers(entry)

        // one load that fails and one that is answered, both after the list is gone
        list.loadData("RES-0001", true)
        // One load fails against the unreachable address; after the test server's address is
        // restored, the second load gets an answer, and the list is left before it arrives.
        MySharedPreferenceUtils.putString("SERVICE_URL", server.baseUrl)
        list.loadData("RES-0001", true)
        leaveBeforeAnswers(list)
    }
}
