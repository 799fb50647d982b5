/*
 * Robolectric tests drive HomeActivity after a login and check four areas: the resident strip, the
 * grid of feature tiles, navigation between tile screens, and the toolbar path to settings and
 * logout. Most tests start with startHome and pick a resident with pickResident. They then tap
 * tiles with openTile and read two things: the navigation controller's current destination, and
 * the resident passed to the open screen under ARG_RESIDENT. settle runs between a screen's load
 * and the next pick or back-navigation. The adapter tests bind one view holder to several
 * positions in turn, so any state left over from an earlier binding would show up.
 */
package com.garvotia.hopes.cura.nextofkin

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvotia.hopes.cura.nextofkin.common.MySharedPreferenceUtils
import com.garvotia.hopes.cura.nextofkin.common.helpers.DialogWIP
import com.garvotia.hopes.cura.nextofkin.common.helpers.PermissionHelper
import com.garvotia.hopes.cura.nextofkin.views.menus.home.fragments.adapter.HomeMenuAdapter
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.views.login.LoginActivity
import com.garvotia.hopes.cura.nextofkin.views.menus.dailyreport.DailyReportActivity
import com.garvotia.hopes.cura.nextofkin.views.menus.home.HomeActivity
import com.garvotia.hopes.cura.nextofkin.views.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Home, behind the licence check: the resident strip, the menu grid, navigation, settings, logout. */
class HomeTest : AppTest() {

    /**
     * Reads the text of the TextSwitcher's current child, cast to TextView, so the cast fails if
     * the switcher ever shows another view type.
     */
    private fun HomeActivity.selectedName() =
        (findViewById<TextSwitcher>(R.id.selectedName).currentView as TextView).text.toString()

    /**
     * Gets the resident the open screen was given. requireArguments throws if the fragment from
     * screen() has no arguments, and the cast to a non-null type fails if ARG_RESIDENT is absent.
     */
    private fun HomeActivity.openResident() =
        screen().requireArguments().getSerializable("ARG_RESIDENT") as ResidentRecordsResponse.resident

    @Test
    fun residentStripFillsWithEachResidentsPhoto() {
        val home = startHome()
        val strip = home.findViewById<RecyclerView>(R.id.residentsRecycler)
        assertEquals(3, strip.adapter!!.itemCount)
        // A RecyclerView creates view holders only on layout, so it is measured and laid out at
        // 2000 by 400 pixels. The !! below then needs a holder for all three positions.
        strip.measure(0, 0)
        strip.layout(0, 0, 2000, 400)
        // Photos arrive after layout, so the check is polled until every image view holds a
        // BitmapDrawable.
        waitUntil {
            (0 until 3).all {
                strip.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<ImageView>(R.id.residentImage).drawable is BitmapDrawable
            }
        }
    }

    @Test
    fun pickingAResidentShowsTheNameAndReopensTheOpenMenuForThem() {
        val home = startHome()
        // Before any pick the switcher shows the prompt text instead of a name.
        assertEquals("Please select a resident", home.selectedName())
        pickResident(home, 0)
        assertEquals("Margaret Hill", home.selectedName())
        openTile(home, "DNACPR Status")
        assertEquals("RES-0001", home.openResident().referenceNo)

        settle()
        // Picking another resident while a tile screen is open keeps the same destination and
        // gives the screen the new resident's reference.
        pickResident(home, 1)
        assertEquals("Arthur Bennett", home.selectedName())
        assertEquals(R.id.nav_dnar, home.getNavController()!!.currentDestination!!.id)
        assertEquals("RES-0002", home.openResident().referenceNo)

        // back home, another resident opens nothing
        settle()
        home.onSupportNavigateUp()
        pickResident(home, 2)
        assertEquals(R.id.nav_home, home.getNavController()!!.currentDestination!!.id)
    }

    @Test
    fun eachTileOpensItsScreenAndTheBackArrowReturnsHome() {
        val home = startHome()
        pickResident(home, 0)
        // Each tile label maps to the destination its tap must reach.
        val screens = mapOf("DNACPR Status" to R.id.nav_dnar, "Calendar" to R.id.nav_calendar,
            "Care Plan Consent" to R.id.nav_care_plan_list, "Vital Signs" to R.id.nav_vital_signs,
            "Gallery" to R.id.nav_resident_gallery, "Resident's Money" to R.id.nav_resident_money,
            "Resident's Invoice" to R.id.nav_resident_invoice, "Comment & FeedBack" to R.id.nav_feedback,
            "Incident Report" to R.id.nav_incident_report, "Activity Today" to R.id.nav_activity_today,
            "Doctor Appointment" to R.id.nav_appointment, "Call Resident" to R.id.nav_call_resident)
        for ((label, screen) in screens) {
            openTile(home, label)
            // The label is the assertion message, so a failure names the tile that went wrong.
            assertEquals(label, screen, home.getNavController()!!.currentDestination!!.id)
            assertEquals("RES-0001", home.openResident().referenceNo)
            settle()
            // Navigating up and idling returns to home before the next tile, so every tile is
            // opened from the same starting point.
            home.onSupportNavigateUp()
            idle()
            assertEquals(R.id.nav_home, home.getNavController()!!.currentDestination!!.id)
        }
        // Daily Report is not a navigation destination: it starts DailyReportActivity, read from
        // the shadow's queue of started activities, with the resident as an extra.
        openTile(home, "Daily Report")
        val report = shadowOf(home).nextStartedActivity
        assertEquals(DailyReportActivity::class.java.name, report.component!!.className)
        assertEquals("RES-0001", (report.getSerializableExtra("ARG_RESIDENT") as ResidentRecordsResponse.resident).referenceNo)
    }

    @Test
    fun discussionsOpensTheWorkInProgressSheet() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Discussions")
        // The work-in-progress sheet is found among the activity's own fragments, and the
        // destination stays home.
        assertTrue("Work in progress: this feature is not available yet." in texts(home.supportFragmentManager.fragments.first { it is DialogWIP }.requireView()))
        assertEquals(R.id.nav_home, home.getNavController()!!.currentDestination!!.id)
    }

    @Test
    fun onlyTheDiscussionsTileShowsTheRedDotEvenOnARecycledCard() {
        val home = startHome()
        val grid = home.findViewById<RecyclerView>(R.id.menusRecycler)
        val adapter = grid.adapter as HomeMenuAdapter
        // One holder of view type 0 is bound to different positions to imitate recycling.
        // indexOfFirst gives -1 if no menu has that description, and binding -1 would fail.
        val holder = adapter.createViewHolder(grid, 0)
        val discussions = PermissionHelper.getMenus().indexOfFirst { it.featureDescription == "Discussions" }
        adapter.bindViewHolder(holder, discussions)
        assertEquals(View.VISIBLE, holder.menu_dot.visibility)
        // Rebinding the same holder to position 0 must hide the dot left visible by the
        // Discussions binding.
        adapter.bindViewHolder(holder, 0)
        assertEquals(View.GONE, holder.menu_dot.visibility)
    }

    @Test
    fun theLastRowsCardsKeepTheirMarginsWhenBoundAgainOrRecycled() {
        val home = startHome()
        val grid = home.findViewById<RecyclerView>(R.id.menusRecycler)
        val adapter = grid.adapter as HomeMenuAdapter
        val holder = adapter.createViewHolder(grid, 0)
        // Captures the card's top and bottom margins as a pair so two bindings can be compared.
        val margins = { (holder.cardView.layoutParams as ViewGroup.MarginLayoutParams).let { listOf(it.topMargin, it.bottomMargin) } }
        adapter.bindViewHolder(holder, 0)
        val other = margins()
        adapter.bindViewHolder(holder, adapter.itemCount - 1)
        val last = margins()
        // Binding the last position a second time must not change its margins again, and binding
        // position 0 afterwards must restore the ordinary margins.
        adapter.bindViewHolder(holder, adapter.itemCount - 1)
        assertEquals(last, margins())
        adapter.bindViewHolder(holder, 0)
        assertEquals(other, margins())
    }

    @Test
    fun settingsOpensFromTheToolbarAndLogoutClosesTheAppUntilTheNextPassword() {
        val home = startHome()
        // onOptionsItemSelected must report the settings item as handled. The intent it starts is
        // then replayed into a real SettingsActivity.
        assertTrue(home.onOptionsItemSelected(RoboMenuItem(R.id.action_settings)))
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        val logout = ArrayList<android.view.View>()
        settings.window.decorView.findViewsWithText(logout, "Logout", android.view.View.FIND_VIEWS_WITH_TEXT)
        // single also checks that exactly one view carries the text Logout.
        logout.single().performClick()
        assertTrue(settings.isFinishing)
        // Logout removes the saved token, so getString gives null.
        assertNull(MySharedPreferenceUtils.getString("TokenID"))

        // A fresh login screen must ask for the password and must not add the fragment named
        // BiometricFragment.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        assertTrue("Password" in texts(login))
        assertFalse(login.supportFragmentManager.fragments.any { it.javaClass.simpleName == "BiometricFragment" })
    }
}
