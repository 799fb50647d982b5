/*
 * Shows one resident's doctor appointments on a month calendar and lists the appointments of a
 * chosen day below it. newInstance stores the permission and resident in the arguments, and
 * onCreate reads them back. Each onStart sends a request through Api, and a successful response
 * goes to bindData. bindData keeps only the selected resident's entries, rebuilds dataMap, marks
 * the calendar days and then shows today's list. A day click sets selectedDay and redraws the list
 * from dataMap, and tapping a row passes that appointment to the hosting activity's listener.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.appointment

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
import com.garvotia.hopes.cura.nextofkin.common.security.CryptHelper
import com.garvotia.hopes.cura.nextofkin.common.views.collapsingtoolbar.AppBarStateChangeListener
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.DoctorAppointmentRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DoctorAppointmentResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse
import java.util.ArrayList
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppointmentFragment : Fragment() {
    companion object {
        val TAG = AppointmentFragment::class.java.simpleName
        private const val ARG_MENU_PERMISSION = "ARG_MENU_PERMISSION"
        private const val ARG_RESIDENT = "ARG_RESIDENT"
        /**
         * Both objects are put into the arguments Bundle as Serializable, so they are still there
         * when the system recreates the fragment; onCreate reads them back under the same keys.
         */
        fun newInstance(
            menuPermission: UserPermissionResponse.permission,
            selectedResident: ResidentRecordsResponse.resident
        ): AppointmentFragment {
            return AppointmentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_MENU_PERMISSION, menuPermission)
                    putSerializable(ARG_RESIDENT, selectedResident)
                }
            }
        }

        interface AppointmentFragmentListener {
            fun onItemClick(item: DoctorAppointmentResponse.history)
        }
    }
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null

    /**
     * Set in onAttach only when the host activity implements the interface; if it stays null,
     * tapping a row does nothing.
     */
    private var listener: AppointmentFragmentListener? = null

    /**
     * The day whose appointments are listed, and the source of the collapsed-toolbar title;
     * showTodayData resets it to now after every load.
     */
    private var selectedDay: Calendar? = null

    /**
     * Maps a "day-month-year" key to that date's appointments. Calendar.MONTH is zero-based, so
     * DATE 5 with MONTH 2 gives "5-3-" followed by the year, with no zero padding; every key
     * builder in this class must use this exact format for lookups to match.
     */
    private val dataMap = mutableMapOf<String, ArrayList<DoctorAppointmentResponse.history>>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            listener = activity as AppointmentFragmentListener
        } catch (e: ClassCastException) {
            MyLogger.d(TAG,"Activity must implement $TAG.AppointmentFragmentListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The nullable casts leave a field null when its argument is absent, and a null
            // resident means onStart loads nothing.
            menuPermission = it.getSerializable(ARG_MENU_PERMISSION) as UserPermissionResponse.permission?
            selectedResident = it.getSerializable(ARG_RESIDENT) as ResidentRecordsResponse.resident?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_appointment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Runs on every start, so returning to the fragment fetches the appointments again and
     * rebuilds the calendar.
     */
    override fun onStart() {
        super.onStart()
        selectedResident?.let {
            loadData(it.referenceNo, true)
        }
    }

    fun init() {
        // The toolbar title shows the selected date only when the app bar is fully collapsed and
        // is blank in the expanded and idle states.
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout)?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when (state) {
                    State.COLLAPSED -> {
                        // Toolbar Collapsed !!
                        showCalendarToolBarText()
                    }
                    State.EXPANDED -> {
                        // Toolbar Expanded
                        requireView().findViewById<TextView>(R.id.calendarToolBarText)?.text = ""
                    }
                    State.IDLE -> {
                        // Toolbar Idle
                        requireView().findViewById<TextView>(R.id.calendarToolBarText)?.text = ""
                    }
                    else -> {}
                }
            }
        })

        requireView().findViewById<FloatingActionButton>(R.id.info).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                Snackbar.make(requireView().findViewById<CoordinatorLayout>(R.id.rootAppointment), R.string.info_appointment_calendar, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun showCalendarToolBarText() {
        // Clearing first means no earlier title is left when selectedDay is null.
        requireView().findViewById<TextView>(R.id.calendarToolBarText)?.text = ""
        selectedDay?.let {
            requireView().findViewById<TextView>(R.id.calendarToolBarText)?.text = CommonUtils.convertCalendarTitleDate(it)
        }
    }

    private fun loadData(residentID: String?, forceLoad: Boolean) {
        // The calendar stays hidden while the request runs; onResponse shows it again, and
        // onFailure leaves it hidden.
        requireView().findViewById<CalendarView>(R.id.calendarView)?.visibility = View.INVISIBLE
        // The request carries only the token and the client type, not the resident, so filtering
        // happens on the device in filterByResident.
        val service = Api.getClient().getDoctorsAppointmentRecord(DoctorAppointmentRequest(CuraKinApp.tokenID, MyConstants.SECURITY.CLIENT_TYPE_ID_CURA_TABLET))

        service?.enqueue(object : Callback<DoctorAppointmentResponse> {
            override fun onResponse(
                call: Call<DoctorAppointmentResponse>,
                response: Response<DoctorAppointmentResponse>
            ) {
                // The reply can arrive after the view is destroyed, and requireView would then
                // throw, so the callback stops early.
                if (view == null) return
                requireView().findViewById<CalendarView>(R.id.calendarView)?.visibility = View.VISIBLE
                // A missing body or result leaves the calendar visible with whatever it showed
                // before.
                response.body()?.result?.let {
                    bindData(residentID, it)
                }
            }
            override fun onFailure(call: Call<DoctorAppointmentResponse>, t: Throwable) {
                if (view == null) return
                requireView().findViewById<CalendarView>(R.id.calendarView)?.visibility = View.INVISIBLE
            }
        })
    }

    fun bindData(residentID: String?, list: ArrayList<DoctorAppointmentResponse.history>) {
        requireView().findViewById<CalendarView>(R.id.calendarView)?.let {calendarView ->

            val earlierCalendar = Calendar.getInstance()
            // Navigation is limited to three months before and two months after the current
            // moment.
            earlierCalendar.add(Calendar.MONTH, -3)
            calendarView.setMinimumDate(earlierCalendar)
            val laterCalendar = Calendar.getInstance()
            laterCalendar.add(Calendar.MONTH, 2)
            calendarView.setMaximumDate(laterCalendar)

            calendarView.setOnDayClickListener(object : OnDayClickListener {
                override fun onDayClick(eventDay: EventDay) {
                    val cal = eventDay.calendar
                    selectedDay = eventDay.calendar
                    // Builds the key in the same format as addToMap so that displayData finds the
                    // clicked date's list.
                    val clickedDayKey = "${cal?.get(Calendar.DATE).toString()}-${cal?.get(Calendar.MONTH)!! + 1}-${cal?.get(Calendar.YEAR).toString()}"
                    displayData(clickedDayKey)
                    // Moves the calendar to the clicked day 300 ms later, posted to the view's
                    // message queue.
                    calendarView.postDelayed({
                        calendarView.setDate(cal)
                    }, 300)
                }
            })
        }

        // generateCalendarData also rebuilds dataMap, so it must run before showTodayData reads
        // the map.
        requireView().findViewById<CalendarView>(R.id.calendarView)?.setEvents(generateCalendarData(filterByResident(residentID, list)))

        showTodayData()
    }
    /**
     * A null list gives an empty result, and an entry is kept only when its patientRefNo matches
     * residentID according to CommonUtils.isStringSame.
     */
    private fun filterByResident(residentID: String?, list: ArrayList<DoctorAppointmentResponse.history>?): List<DoctorAppointmentResponse.history> {
        val resultList = ArrayList<DoctorAppointmentResponse.history>()
        list?.forEach{
            if(CommonUtils.isStringSame(it.patientRefNo, residentID)){
                resultList.add(it)
            }
        }
        return resultList
    }
    private fun generateCalendarData(list: List<DoctorAppointmentResponse.history>?): List<EventDay> {
        val resultList = ArrayList<EventDay>()
        // Clearing the map drops entries from the previous load, so a rebuilt calendar never lists
        // stale appointments.
        dataMap.clear()
        // Each appointment with a convertible date gets its own dot event, so a date with two
        // appointments gets two EventDays. An entry whose date converts to null gets no dot and no
        // place in the map.
        list?.forEach {
            val key: Calendar?
            key = CommonUtils.convertServerToClient(it.appointmentDateTime)

            addToMap(key, it)

            val drawable: Drawable? = resources?.getDrawable(R.drawable.ic_round_dot_calendar)
            // Each dot is tinted with the calendar_selected_day_bg colour.
            drawable?.setTintList(resources.getColorStateList(R.color.calendar_selected_day_bg, null))
            key?.let{ it1 -> EventDay(it1, drawable!!) }?.let { it2 -> resultList.add(it2)
            }
        }
        return resultList
    }

    /**
     * Appointments are grouped under a "day-month-year" key so a click can list every appointment
     * on that date in arrival order. An appointment whose date does not convert (null key) is left
     * out.
     */
    private fun addToMap(key: Calendar?, value: DoctorAppointmentResponse.history) {
        if (key == null) return
        val clickedDayKey = "${key?.get(Calendar.DATE).toString()}-${key?.get(Calendar.MONTH)!! + 1}-${key?.get(
            Calendar.YEAR).toString()}"
        // The first appointment on a date creates that date's list, and later ones are appended to
        // it in list order.
        if(!dataMap.containsKey(clickedDayKey)) {
            dataMap.put(clickedDayKey, ArrayList<DoctorAppointmentResponse.history>())
        }
        dataMap.get(clickedDayKey)?.add(value)
    }

    /**
     * Because this always runs after bindData, each reload lists today's appointments even if
     * another day was clicked before.
     */
    private fun showTodayData() {
        selectedDay = Calendar.getInstance()
        val clickedDayKey = "${selectedDay?.get(Calendar.DATE).toString()}-${selectedDay?.get(Calendar.MONTH)!! + 1}-${selectedDay?.get(Calendar.YEAR).toString()}"
        displayData(clickedDayKey)
    }

    internal fun displayData(key: String) {
        // The old rows are removed first, so a date with no key in dataMap shows an empty list.
        requireView().findViewById<LinearLayout>(R.id.dynamicLayout)?.removeAllViews()
        val list = dataMap.get(key)
        list?.forEach {
            // With a null parent, the row's root layout attributes are ignored, and the
            // LinearLayout's defaults apply when the row is added.
            val v = layoutInflater.inflate(R.layout.item_appointment, null)
            requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(v)
            bindItemLayout(v, it)
            // Each row's click sends its own appointment to the host through the listener.
            v.setOnClickListener { _ -> listener?.onItemClick(it) }
        }
    }

    /**
     * The doctor name and care-home remark are decrypted through CryptHelper.cryptLibObj before
     * display. The location is shown as received, and the date is converted from the server's
     * format for display.
     */
    private fun bindItemLayout(v: View, it: DoctorAppointmentResponse.history?) {
        val doctorView = v.findViewById<TextView>(R.id.doctor)
        val appointmentView = v.findViewById<TextView>(R.id.appointment)
        val locationView = v.findViewById<TextView>(R.id.location)
        val remarksView = v.findViewById<TextView>(R.id.remarks)
        val statusView = v.findViewById<TextView>(com.garvotia.hopes.cura.nextofkin2.staging.R.id.status)

        doctorView.text = CommonUtils.convertString(CryptHelper.cryptLibObj?.decrypt(it?.doctorDisplayName))
        appointmentView.text = CommonUtils.convertServerToClientString(it?.appointmentDateTime)
        locationView.text = CommonUtils.convertString(it?.location)
        remarksView.text = CommonUtils.convertString(CryptHelper.cryptLibObj?.decrypt(it?.careHomeRemark))
        statusView.text = ""

    }

}
