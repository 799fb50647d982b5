/*
 * Checks the calendar-style screens of home (the calendar with its events, meals and moods,
 * activity today and doctor appointments) against the stub server's data file. Each test reads the
 * expected records straight from stubs/server/data.json and turns their "today±N" dates into day
 * offsets from the real today. It then compares the days of the shown month among those offsets
 * with the grid cells that carry an icon, and the texts under the calendar with the records of a
 * tapped day. Grid cells are read only after the decor view is laid out as a 1080×1920 phone, and
 * each test settles before teardown stops the server.
 */
package com.garvotia.hopes.cura.nextofkin

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import com.applandeo.materialcalendarview.CalendarView
import com.garvotia.hopes.cura.nextofkin.views.menus.appointment.dialog.AppointmentDetailsDialog
import com.garvotia.hopes.cura.nextofkin.views.menus.calendar.dialog.EventDetailsDialog
import com.garvotia.hopes.cura.nextofkin.views.menus.home.HomeActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.util.Calendar
import java.util.Date

/** Calendar (events, meals, moods) with its detail screens, activity today and doctor appointments. */
class CalendarTest : AppTest() {

    /** Resident [i]'s records of [kind] in the stub server's data file. */
    private fun records(i: Int, kind: String): List<JsonObject> =
        JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject.getAsJsonArray("residents")[i]
            .asJsonObject.getAsJsonArray(kind).map { it.asJsonObject }

    /** The day offset of a data file date, "today-6 15:00" → -6. */
    private fun offset(date: String) = Regex("""today([+-]\d+)?""").find(date)!!.groupValues[1].ifEmpty { "0" }.toInt()

    /**
     * Today moved by [offset] days; Calendar.add carries into the month and year, so on the 3rd an
     * offset of -6 lands in the previous month.
     */
    private fun day(offset: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DATE, offset) }

    /**
     * Wraps a Date in a Calendar so its month, year and day fields can be read.
     */
    private fun Date.cal(): Calendar = Calendar.getInstance().also { it.time = this }

    private fun HomeActivity.calendar() = findViewById<CalendarView>(R.id.calendarView)

    /**
     * True when the offset's day lies in the month and year of the calendar's current page; the
     * day of month is not compared.
     */
    private fun HomeActivity.shown(offset: Int) = day(offset).let {
        it[Calendar.MONTH] == calendar().currentPageDate[Calendar.MONTH] && it[Calendar.YEAR] == calendar().currentPageDate[Calendar.YEAR]
    }

    /** The days of the shown month among [offsets]. */
    private fun HomeActivity.shownDays(offsets: List<Int>) = offsets.filter { shown(it) }.map { day(it)[Calendar.DAY_OF_MONTH] }.toSortedSet()

    /**
     * Collects every GridView under [v], depth first; the calendar can hold more than one month
     * grid, so page() picks among them.
     */
    private fun grids(v: View): List<GridView> = when (v) {
        is GridView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { grids(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The grid of the shown month, laid out as on a phone. */
    private fun HomeActivity.page(): GridView {
        // Without a measure and layout the grid has no child views, and getChildAt in markedDays
        // and tapDay would find nothing.
        window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        window.decorView.layout(0, 0, 1080, 1920)
        val month = calendar().currentPageDate[Calendar.MONTH]
        // A grid belongs to the shown month when its cell 15 does; that cell lies past the first
        // row, where days of the previous month can sit.
        return grids(calendar()).first { (it.adapter.getItem(15) as Date).cal()[Calendar.MONTH] == month }
    }

    /** The days of the shown month that carry a mark. */
    private fun HomeActivity.markedDays() = page().let { grid ->
        (0 until grid.childCount).filter {
            (grid.adapter.getItem(it) as Date).cal()[Calendar.MONTH] == calendar().currentPageDate[Calendar.MONTH] &&
                grid.getChildAt(it).findViewById<ImageView>(com.applandeo.materialcalendarview.R.id.dayIcon).drawable != null
        }.map { (grid.adapter.getItem(it) as Date).cal()[Calendar.DAY_OF_MONTH] }.toSortedSet()
    }

    /**
     * Looks through every cell of the page, not just those of its month, matching day of year and
     * year. The click then takes the child at the same position, so cells and adapter positions
     * are taken to line up.
     */
    private fun HomeActivity.tapDay(offset: Int) {
        val grid = page()
        val target = day(offset)
        val position = (0 until grid.adapter.count).first {
            val date = (grid.adapter.getItem(it) as Date).cal()
            date[Calendar.DAY_OF_YEAR] == target[Calendar.DAY_OF_YEAR] && date[Calendar.YEAR] == target[Calendar.YEAR]
        }
        grid.performItemClick(grid.getChildAt(position), position, position.toLong())
        // Gives the calendar's click handling and the day list 400 ms of app time.
        idle(400)
    }

    /** The list of the tapped day under the calendar. */
    private fun HomeActivity.dayList(): List<String> = texts(findViewById<LinearLayout>(R.id.dynamicLayout))

    /**
     * Card [i] of the list under the calendar, in the order the screen adds them.
     */
    private fun HomeActivity.card(i: Int): View = findViewById<LinearLayout>(R.id.dynamicLayout).getChildAt(i)

    /**
     * Home with resident 0 picked and the Calendar tile opened; waitUntil fails the test if the
     * calendar is not visible within 10 s.
     */
    private fun openCalendar(): HomeActivity {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Calendar")
        waitUntil { home.calendar().visibility == View.VISIBLE }
        return home
    }

    @Test
    fun eventDaysAreMarkedAndATappedDayListsItsEvents() {
        val home = openCalendar()
        val events = records(0, "Events")
        // On opening, the list shows today's items, and the test expects that event to be the only
        // one of the data file's event names among them.
        assertEquals(home.shownDays(events.map { offset(it["EventDate"].asString) }), home.markedDays())
        assertEquals(listOf("Music and memories"), home.dayList().filter { it in events.map { e -> e["EventName"].asString } })

        // One of -6 and +4 is always in today's month: -6 leaves it only on days 1 to 6, +4 only
        // in the last four days, and no month is that short.
        val other = events.first { offset(it["EventDate"].asString) in listOf(-6, 4) && home.shown(offset(it["EventDate"].asString)) }
        home.tapDay(offset(other["EventDate"].asString))
        val list = home.dayList()
        assertTrue(list.containsAll(listOf(other["EventName"].asString, other["Location"].asString, other["EventOwner"].asString)))
        assertFalse("Music and memories" in list)
        screenshot(home.window.decorView, File("target/screenshots/calendar-events.png"))
        // Lets outstanding requests finish before stopServer runs.
        settle()
    }

    @Test
    fun mealsSwitchShowsTheTappedDaysMealsWithTheirPhotos() {
        val home = openCalendar()
        settle()
        // The meals switch has to be shown before the click is a real tap.
        assertTrue(home.findViewById<View>(R.id.menu).isShown)
        home.findViewById<View>(R.id.menu).performClick()
        waitUntil { "Breakfast" in home.dayList() }
        val meals = records(0, "Meals")
        assertEquals(home.shownDays(meals.map { offset(it["MealDate"].asString) }), home.markedDays())

        // -1 leaves the month only on the 1st and +1 only on its last day, so one of them is
        // always shown.
        val offset = listOf(-1, 1).first { home.shown(it) }
        home.tapDay(offset)
        // Kept in data file order, so the next assertion also checks the order of the cards.
        val dayMeals = meals.filter { offset(it["MealDate"].asString) == offset }.map { it["MenuName"].asString }
        assertEquals(dayMeals, home.dayList().filter { it in meals.map { m -> m["MenuName"].asString } })
        // Waits until each meal card's photo has been decoded into a bitmap.
        waitUntil { (0 until dayMeals.size).all { home.card(it).findViewById<ImageView>(R.id.photoView).drawable is BitmapDrawable } }
        screenshot(home.window.decorView, File("target/screenshots/calendar-meals.png"))
        settle()
    }

    @Test
    fun moodsSwitchMarksTheDaysWithAMood() {
        val home = openCalendar()
        settle()
        home.findViewById<View>(R.id.emotion).performClick()
        settle()
        val moods = records(0, "Emotions").map { offset(it["EmotionDate"].asString) }
        // Switching to moods marks the days of the emotion records in place of the events.
        assertEquals(home.shownDays(moods), home.markedDays())
        screenshot(home.window.decorView, File("target/screenshots/calendar-moods.png"))
    }

    @Test
    fun detailScreensShowTheTappedItem() {
        val home = openCalendar()
        settle()
        // an event: full screen on a tap, back to the calendar; a dialog on a long press, closed by OK
        home.card(0).performClick()
        idle()
        // A tap opens the full screen as a navigation destination, not a dialog.
        assertEquals(R.id.nav_event_details, home.getNavController()!!.currentDestination!!.id)
        assertTrue(texts(home.screen().requireView()).containsAll(listOf("Event Details", "Music and memories", "Grace Obi")))
        // Back up to the calendar, which rebuilds its list, hence the wait.
        home.onSupportNavigateUp()
        waitUntil { "Music and memories" in home.dayList() }
        home.card(0).performLongClick()
        idle()
        // The event dialog lives in the calendar screen's child fragments, while the appointment
        // dialog further down is in the activity's own.
        val dialog = home.screen().childFragmentManager.findFragmentByTag(EventDetailsDialog.TAG) as EventDetailsDialog
        assertTrue(texts(dialog.requireView()).containsAll(listOf("Music and memories", "Lounge", "Grace Obi")))
        dialog.requireView().findViewById<View>(R.id.okEventDetails).performClick()
        idle()
        // OK dismisses the dialog, so it is no longer added.
        assertFalse(dialog.isAdded)

        // a meal: full screen titled as a meal, and back to the meals
        home.findViewById<View>(R.id.menu).performClick()
        waitUntil { "Breakfast" in home.dayList() }
        // Card 1, the second of the day's meals.
        home.card(1).performClick()
        idle()
        val meal = home.screen().requireView()
        // The first three texts, in order: title, meal name, meal type.
        assertEquals(listOf("Meal Details", "Fish pie with peas; apple crumble", "Lunch"), texts(meal).take(3))
        waitUntil { meal.findViewById<ImageView>(R.id.photoView).drawable is BitmapDrawable }
        screenshot(home.window.decorView, File("target/screenshots/meal-details.png"))
        home.onSupportNavigateUp()
        waitUntil { "Breakfast" in home.dayList() }

        // an appointment: its dialog
        settle()
        // One step further up, from the calendar, before the appointment tile is tapped.
        home.onSupportNavigateUp()
        idle()
        openTile(home, "Doctor Appointment")
        waitUntil { home.calendar().visibility == View.VISIBLE }
        // The first appointment in the shown month; first() throws if there is none.
        val appointment = records(0, "Appointments").first { home.shown(offset(it["AppointmentDateTime"].asString)) }
        home.tapDay(offset(appointment["AppointmentDateTime"].asString))
        home.card(0).performClick()
        idle()
        val details = home.supportFragmentManager.findFragmentByTag(AppointmentDetailsDialog.TAG) as AppointmentDetailsDialog
        assertTrue(texts(details.requireView()).containsAll(listOf(appointment["DoctorDisplayName"].asString, appointment["CareHomeRemark"].asString)))
        settle()
    }

    @Test
    fun activityDaysAreMarkedPagingLoadsThatMonthAndATappedDayListsItsActivities() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Activity Today")
        waitUntil { home.calendar().visibility == View.VISIBLE }
        // Activity items carry their own list of day offsets in "Days" instead of a date.
        val items = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject.getAsJsonArray("residents")[0]
            .asJsonObject.getAsJsonObject("DailyLife").getAsJsonArray("Items").map { it.asJsonObject }
        val days = items.flatMap { it.getAsJsonArray("Days").map { d -> d.asInt } }
        // The names of the items whose Days include [offset], in data file order.
        fun names(offset: Int) = items.filter { offset in it.getAsJsonArray("Days").map { d -> d.asInt } }.map { it["DailyLifeActivityItemName"].asString }
        assertEquals(home.shownDays(days), home.markedDays())
        assertEquals(names(0), home.dayList())
        home.findViewById<View>(R.id.info).performClick()
        idle()
        // The info button shows the calendar help text somewhere on screen.
        assertTrue(home.getString(R.string.info_calendar) in texts(home))

        home.findViewById<View>(com.applandeo.materialcalendarview.R.id.previousButton).performClick()
        waitUntil { home.calendar().visibility == View.VISIBLE && home.markedDays().isNotEmpty() }
        // On the 17th, an offset of -17 is the last day of the previous month, so this checks that
        // the page moved back one month.
        assertTrue(home.shown(-day(0)[Calendar.DAY_OF_MONTH]))
        assertEquals(home.shownDays(days), home.markedDays())
        // The day of that month with the most activities, so the list check compares as many names
        // as it can.
        val tapped = days.filter { home.shown(it) }.maxByOrNull { names(it).size }!!
        home.tapDay(tapped)
        assertEquals(names(tapped), home.dayList())
        screenshot(home.window.decorView, File("target/screenshots/activity-today.png"))
        settle()
    }

    @Test
    fun appointmentDaysAreMarkedAndATappedDayShowsItsAppointments() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Doctor Appointment")
        waitUntil { home.calendar().visibility == View.VISIBLE }
        val appointments = records(0, "Appointments")
        assertEquals(home.shownDays(appointments.map { offset(it["AppointmentDateTime"].asString) }), home.markedDays())

        val appointment = appointments.first { home.shown(offset(it["AppointmentDateTime"].asString)) }
        home.tapDay(offset(appointment["AppointmentDateTime"].asString))
        // A tapped appointment lists the doctor's name first, then the date and time label.
        assertEquals(listOf(appointment["DoctorDisplayName"].asString, "Date and time"), home.dayList().take(2))
        assertTrue(home.dayList().containsAll(listOf(appointment["Location"].asString, appointment["CareHomeRemark"].asString)))
        screenshot(home.window.decorView, File("target/screenshots/appointments.png"))

        // another resident: only theirs, though the server sends every resident's
        settle()
        // Switching resident while appointments are open reloads them for the new resident.
        pickResident(home, 1)
        waitUntil { home.calendar()?.visibility == View.VISIBLE }
        // Resident 1's own appointments are marked, not resident 0's, though the answer holds
        // every resident's.
        assertEquals(home.shownDays(records(1, "Appointments").map { offset(it["AppointmentDateTime"].asString) }), home.markedDays())
        settle()
    }

    @Test
    fun leavingTheCalendarActivityOrAppointmentsBeforeTheirAnswersCrashesNothing() {
        // Each tile gets a fresh home and login; the test passes if leaving before the answers and
        // letting them arrive throws nothing.
        for (tile in listOf("Calendar", "Activity Today", "Doctor Appointment")) {
            val home = startHome()
            pickResident(home, 0)
            openTile(home, tile, idleAfter = false)
            leaveBeforeAnswers(home.screen())
        }
    }
}
