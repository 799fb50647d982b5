/*
 * Shows one resident's daily-life activities on a month calendar, marking days with a dot and
 * listing the chosen day's activity names below it. onStart asks for the current month through a
 * Retrofit call in loadData, which first clears the view and records requestedMonth so that a late
 * answer for another month is dropped. bindData sets the allowed date range, installs the click
 * and paging listeners, and builds the markers through generateCalendarData, which also refills
 * dataMap. displayData then lists the names stored in dataMap for one day, first for today and
 * later for each clicked day, while each page turn goes back to loadData for the newly shown
 * month.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.activitytoday

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.MyLogger
import com.garvotia.hopes.cura.nextofkin.common.views.collapsingtoolbar.AppBarStateChangeListener
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.DailyLifeActivityRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DailyLifeActivityResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DoctorAppointmentResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityTodayFragment : Fragment() {

    /**
     * Set in onAttach only when the host activity implements ActivityTodayFragmentListener;
     * otherwise it stays null.
     */
    private var listener: ActivityTodayFragmentListener? = null

    private var menuPermission: UserPermissionResponse.permission? = null
    /**
     * Read from the arguments in onCreate; its referenceNo goes into every activity request.
     */
    internal var selectedResident: ResidentRecordsResponse.resident? = null
    /**
     * Cleared by loadData, set to today by showTodayData or to the clicked day, and read by
     * showCalendarToolBarText for the collapsed title.
     */
    internal var selectedDay: Calendar? = null
    /**
     * Keys are built as day-month-year with a one-based month and no zero padding, so the 7th of
     * November gives "7-11-" followed by the year; addToMap and both readers must build keys the
     * same way.
     */
    private val dataMap: MutableMap<String, ArrayList<String>> = mutableMapOf() //Key = Day, Value = Data
    private var requestedMonth = "" // the month of the last request; answers for another month are dropped

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The null check on arguments keeps requireArguments from throwing; the nullable casts
        // accept a missing entry as null.
        arguments?.let {
            menuPermission = requireArguments().getSerializable(ARG_MENU_PERMISSION) as UserPermissionResponse.permission?
            selectedResident = requireArguments().getSerializable(ARG_RESIDENT) as ResidentRecordsResponse.resident?
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_activity_today, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the interface is only logged, so the fragment still works
        // with listener left null.
        try {
            listener = activity as ActivityTodayFragmentListener
        } catch (e: ClassCastException) {
            MyLogger.d(
                TAG,
                "Activity must implement $TAG.ActivityTodayFragmentListener"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    override fun onStart() {
        super.onStart()

        // onStart runs each time the fragment becomes visible again, so the current month is
        // fetched anew; Calendar.MONTH is zero-based, so +1 turns January's 0 into the 1 the
        // request carries.
        selectedResident?.let {
            val year = Calendar.getInstance()[Calendar.YEAR]
            val month = Calendar.getInstance()[Calendar.MONTH]
            loadData(it.referenceNo, year, month + 1, true)
        }

    }

    /**
     * Called from onViewCreated because every lookup here goes through requireView, which throws
     * before the view exists.
     */
    fun init() {
        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
        appBarLayout?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: State
            ) {
                // The title shows only while the bar is collapsed and the calendar is out of
                // sight; expanding or moving the bar blanks it.
                when (state) {
                    State.COLLAPSED -> {
                        showCalendarToolBarText()
                    }
                    State.EXPANDED -> {
                        requireView().findViewById<TextView>(R.id.calendarToolBarText)?.text = ""
                    }
                    State.IDLE -> {
                        requireView().findViewById<TextView>(R.id.calendarToolBarText)?.text = ""
                    }
                }
            }
        })

        val info = requireView().findViewById<FloatingActionButton>(R.id.info)
        info?.setOnClickListener {
            // The message is anchored to the coordinator root so the snackbar sits above the
            // floating info button.
            Snackbar.make(requireView().findViewById<CoordinatorLayout>(R.id.rootActivityToday), R.string.info_calendar, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun showCalendarToolBarText() {
        // Blanked first so that while selectedDay is null, as during a load, no stale title stays
        // on screen.
        requireView().findViewById<TextView>(R.id.calendarToolBarText)?.text = ""
        selectedDay?.let {
            requireView().findViewById<TextView>(R.id.calendarToolBarText)?.text = CommonUtils.convertCalendarTitleDate(it)
        }
    }

    //Data
    fun loadData(residentID: String?, year: Int, month: Int, forceLoad: Boolean) {
        //Clear
        requireView().findViewById<CalendarView>(R.id.calendarView)?.visibility = View.INVISIBLE
        // Hides the calendar and empties the list until an answer for this month arrives.
        selectedDay = null
        requireView().findViewById<LinearLayout>(R.id.dynamicLayout)?.removeAllViews()
        // Updated before the call is queued, so an older call sees the change: paging from month 3
        // to month 4 sets "<year>-4", and the late month 3 answer compares "<year>-3" and is
        // ignored.
        requestedMonth = "$year-$month"

        // The call runs asynchronously and its callbacks run later; if the client returns null,
        // nothing is queued and the calendar stays hidden.
        Api.getClient().getCuraKinDailyLifeActivityRecords(DailyLifeActivityRequest(CuraKinApp.tokenID, MyConstants.SECURITY.CLIENT_TYPE_ID, residentID, year, month))?.enqueue(object : Callback<DailyLifeActivityResponse> {
            override fun onResponse(call: Call<DailyLifeActivityResponse>, response: Response<DailyLifeActivityResponse>) {
                // The view check comes first because requireView throws once the view is
                // destroyed.
                if (view == null || requestedMonth != "$year-$month") return
                requireView().findViewById<CalendarView>(R.id.calendarView)?.visibility = View.VISIBLE
                // With no body or no result the calendar becomes visible but gets no new events
                // and the list stays empty.
                if (response.body() != null && response.body()?.result != null) {
                    val myResponse = response.body()?.result!!

                    bindData(myResponse.dailyLifeDetails, myResponse.socialActivitySummary, year, month)
                }
            }

            override fun onFailure(call: Call<DailyLifeActivityResponse>, t: Throwable) {
                if (view == null || requestedMonth != "$year-$month") return
                // On failure the calendar stays hidden, and the user cannot page to retry.
                requireView().findViewById<CalendarView>(R.id.calendarView)?.visibility = View.INVISIBLE
            }

        })
    }

    fun bindData(dailyLifeDetails: ArrayList<DailyLifeActivityResponse.Detail>?, socialActivitySummary:String?, year: Int, month: Int) {
        requireView().findViewById<CalendarView>(R.id.calendarView)?.let {
            // The range runs from two months before now to one month after now, whatever month was
            // loaded; Calendar.add rolls the year, so January minus two gives the previous
            // November.
            val min = Calendar.getInstance()
            min.add(Calendar.MONTH, -2)
            it.setMinimumDate(min)

            val max = Calendar.getInstance()
            max.add(Calendar.MONTH, 1)
            it.setMaximumDate(max)

            // Reinstalled on every bindData, so each click uses the socialActivitySummary of the
            // latest load.
            it.setOnDayClickListener(object : OnDayClickListener {
                override fun onDayClick(eventDay: EventDay) {
                    val clickedDay: Calendar = eventDay.calendar
                    selectedDay = eventDay.calendar
                    displayData("${clickedDay.get(Calendar.DAY_OF_MONTH)}-${clickedDay.get(Calendar.MONTH) + 1}-${clickedDay.get(Calendar.YEAR)}", socialActivitySummary)
                    // No setDate here: it turns the pager to its first page, which the page
                    // listeners below take for paging, reloading the month and clearing this list.
                }
            })

            it.setOnPreviousPageChangeListener(object : OnCalendarPageChangeListener {
                override fun onChange() {
                    // Inside the listener, it is the CalendarView, whose currentPageDate is
                    // already the newly shown month; loadData then hides the calendar and
                    // refetches it.
                    val previousPageDate = it.currentPageDate
                    previousPageDate?.let {
                        loadData(selectedResident?.referenceNo, previousPageDate.get(Calendar.YEAR), previousPageDate.get(Calendar.MONTH) + 1, true)
                    }
                }
            })

            it.setOnForwardPageChangeListener(object : OnCalendarPageChangeListener {
                override fun onChange() {
                    val nextPageDate = it.currentPageDate
                    nextPageDate?.let {
                        loadData(selectedResident?.referenceNo, nextPageDate.get(Calendar.YEAR), nextPageDate.get(Calendar.MONTH) + 1, true)
                    }
                }
            })


            // generateCalendarData also rebuilds dataMap, so it must run before showTodayData
            // below reads the map.
            requireView().findViewById<CalendarView>(R.id.calendarView)?.setEvents(generateCalendarData(dailyLifeDetails, year, month))
        }

        // Today's key is only in dataMap when the current month was loaded; for any other month
        // the list comes out empty.
        showTodayData(socialActivitySummary)
    }

    private fun showTodayData(socialActivitySummary:String?) {
        val today = Calendar.getInstance()
        selectedDay = today
        displayData("${today.get(Calendar.DAY_OF_MONTH)}-${today.get(Calendar.MONTH) + 1}-${today.get(Calendar.YEAR)}", socialActivitySummary)
    }

    /**
     * daysInfo is split on ";" into "day:flag" entries; an entry that does not split into exactly
     * two parts on ":" is skipped, and only days whose flag CommonUtils.isTrue accepts get a
     * marker.
     */
    private fun generateCalendarData(dailyLifeDetails: ArrayList<DailyLifeActivityResponse.Detail>?, year: Int, month: Int): List<EventDay> {
        dataMap.clear()
        val events = ArrayList<EventDay>()
        dailyLifeDetails?.forEach { detail ->
            detail.daysInfo?.split(";")?.forEach {
                val data = it.split(":")
                if (data.count() == 2) {
                    val day = CommonUtils.convertInt(data[0])
                    val activity = CommonUtils.isTrue(data[1])
                    if (activity) {
                        // The time of day stays the current time; the one-based month from the
                        // request goes back to zero-based, so 4 becomes 3.
                        val calendar = Calendar.getInstance()
                        calendar[Calendar.DAY_OF_MONTH] = day
                        calendar[Calendar.MONTH] = (month - 1)
                        calendar[Calendar.YEAR] = year

                        // Several details on the same day add several names under one key and
                        // several EventDay objects for that date.
                        addToMap(calendar, detail.dailyLifeActivityItemName)

                        val iconDrawable: Drawable? = resources?.getDrawable(R.drawable.ic_round_dot_calendar)
                        iconDrawable?.setTintList(resources.getColorStateList(R.color.calendar_selected_day_bg, null))
                        // A drawable is fetched and tinted for every event; the !! throws if
                        // resources cannot supply it.
                        events.add(EventDay(calendar, iconDrawable!!))
                    }
                }
            }
        }
        return events
    }

    private fun addToMap(cal: Calendar, value: String?) {
        // Must stay in step with the key strings built in onDayClick and showTodayData, or clicks
        // find no entries.
        val key = "${cal.get(Calendar.DAY_OF_MONTH)}-${cal.get(Calendar.MONTH) + 1}-${cal.get(Calendar.YEAR)}"
        if (!dataMap.containsKey(key)) {
            dataMap.put(key, arrayListOf())
        }
        dataMap[key]?.add(CommonUtils.convertString(value))
    }

    //DataBinding
    internal fun displayData(key:String, remark:String?) {
        // Emptied first so that repeated clicks replace the list instead of adding to it.
        requireView().findViewById<LinearLayout>(R.id.dynamicLayout)?.removeAllViews()

        dataMap[key]?.forEach {
            // Inflated without a parent, then added to dynamicLayout before its text is set.
            val itemView: View? = layoutInflater?.inflate(R.layout.item_activity_today, null)
            requireView().findViewById<LinearLayout>(R.id.dynamicLayout)!!.addView(itemView)
            bindItemLayout(itemView!!, it)
        }

        addRemarkLayout(remark)
    }

    private fun bindItemLayout(v: View, dailyLifeName:String?) {
        v.findViewById<TextView>(R.id.textView)?.text = CommonUtils.convertString(dailyLifeName)
    }

    private fun addRemarkLayout(socialActivitySummary:String?) {
    }

    companion object {
        private const val ARG_MENU_PERMISSION = "ARG_MENU_PERMISSION"
        private const val ARG_RESIDENT = "ARG_RESIDENT"
        val TAG = ActivityTodayFragment::class.java.simpleName

        /**
         * Both objects go into the arguments Bundle as Serializable, so they survive recreation
         * and are read back in onCreate.
         */
        fun newInstance(menuPermission: UserPermissionResponse.permission,
                        selectedResident: ResidentRecordsResponse.resident) =
                ActivityTodayFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_MENU_PERMISSION, menuPermission)
                        putSerializable(ARG_RESIDENT, selectedResident)
                    }
                }

        /**
         * The host activity implements this, so onAttach can cast the activity to it.
         */
        interface ActivityTodayFragmentListener {
            fun onItemClick(history: DoctorAppointmentResponse.history)
        }
    }
}
