/*
 * Shows one of three calendars for a resident (events, menus or emotions), picked by a boolean set
 * in the fragment's arguments. A button for each mode sends a Retrofit request for the selected
 * resident. The returned list is turned into dot markers on the CalendarView and grouped into that
 * mode's map under a "D-M-YYYY" day key. Binding the data or tapping a day looks up that key and
 * inflates one row per entry below the calendar. selectedDay is shared by all three modes and also
 * feeds the collapsed toolbar title. Arguments are read in onCreate, listeners are wired in
 * onViewCreated and data is loaded from onStart, and later steps rely on that order.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.calendar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.MyLogger
import com.garvotia.hopes.cura.nextofkin.common.helpers.DialogWIP
import com.garvotia.hopes.cura.nextofkin.common.helpers.ImageLoader
import com.garvotia.hopes.cura.nextofkin.common.security.CryptHelper
import com.garvotia.hopes.cura.nextofkin.common.views.collapsingtoolbar.AppBarStateChangeListener
import com.garvotia.hopes.cura.nextofkin.views.menus.calendar.dialog.EventDetailsDialog
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.CalendarEmotionListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.CalendarEventListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.CalendarMenuListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CalendarEmotionListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CalendarEventListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CalendarMenuListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DailyReportListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CalendarFragment : Fragment() {
    companion object {
        /**
         * Tag written into the log message when the host activity does not implement
         * CalendarFragmentListener.
         */
        val TAG = CalendarFragment::class.java.simpleName

        /**
         * Builds the fragment in event mode. Both objects go into the bundle through
         * putSerializable, so their types must be Serializable. PARAM_EVENT set to true makes
         * onStart click the toggle group's checked button.
         */
        fun newInstanceEvent(menuPermission: UserPermissionResponse.permission,selectedResident: ResidentRecordsResponse.resident) =
                CalendarFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("ARG_MENU_PERMISSION", menuPermission)
                        putSerializable("ARG_RESIDENT", selectedResident)
                        putBoolean(PARAM_EVENT, true)
                    }
                }

        /**
         * Builds the fragment in menu mode. onStart then clicks the menu button directly, whatever
         * the toggle group has checked.
         */
        fun newInstanceMenu(menuPermission: UserPermissionResponse.permission,selectedResident: ResidentRecordsResponse.resident) =
                CalendarFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("ARG_MENU_PERMISSION", menuPermission)
                        putSerializable("ARG_RESIDENT", selectedResident)
                        putBoolean(PARAM_MENU, true)
                    }
                }

        /**
         * Builds the fragment in emotion mode. onStart then clicks the emotion button, which ends
         * in the work-in-progress dialog rather than in rows.
         */
        fun newInstanceEmotion(menuPermission: UserPermissionResponse.permission,selectedResident: ResidentRecordsResponse.resident) =
                CalendarFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("ARG_MENU_PERMISSION", menuPermission)
                        putSerializable("ARG_RESIDENT", selectedResident)
                        putBoolean(PARAM_EMOTION, true)
                    }
                }

        /**
         * These names double as bundle keys. Each factory sets only one of them, and onStart
         * checks them in the order event, menu, emotion.
         */
        val PARAM_EVENT: String = "PARAM_EVENT"
        val PARAM_MENU: String = "PARAM_MENU"
        val PARAM_EMOTION: String = "PARAM_EMOTION"

        /**
         * The host activity must implement this, because onAttach casts the activity to it. Event
         * rows call the first overload and menu rows the second; emotion entries never reach
         * either.
         */
        interface CalendarFragmentListener {
            fun onItemClick(item: CalendarEventListResponse.history);
            fun onItemClick(item: CalendarMenuListResponse.history)
        }

    }

    /**
     * Filled from arguments in onCreate. The resident's referenceNo is the residentID sent with
     * every load, and it is sent as null when no resident is set.
     */
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null

    /**
     * All three stay false when the fragment has no arguments. In that case onStart loads nothing
     * and the calendar keeps whatever state its layout gives it.
     */
    private var isEvent = false;
    private var isMenu = false;
    private var isEmotion = false;


    /**
     * Each map takes a day key to that day's entries in list order. The month is one-based and not
     * zero-padded, so Calendar.DATE 7 with Calendar.MONTH 0 gives a key starting "7-1-". Each map
     * is cleared and rebuilt by its generate method on every successful load.
     */
    private val eventMap = HashMap<String, ArrayList<CalendarEventListResponse.history>>()
    private val menuMap = HashMap<String, ArrayList<CalendarMenuListResponse.history>>()
    private val emotionMap = HashMap<String, ArrayList<CalendarEmotionListResponse.history>>()
    /**
     * Set to now by the showToday methods and to the tapped day by the day-click listeners.
     * showCalendarToolBarText reads it, so the toolbar shows whichever of the two happened last.
     */
    var selectedDay: Calendar? = null
    /**
     * Stays null if the cast in onAttach fails, so row taps then do nothing because of the safe
     * call.
     */
    private var listener: Companion.CalendarFragmentListener? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // requireArguments returns the same bundle the let already checked for null. A boolean
            // key that was never put reads as false.
            menuPermission = requireArguments().getSerializable("ARG_MENU_PERMISSION") as UserPermissionResponse.permission?
            selectedResident = requireArguments().getSerializable("ARG_RESIDENT") as ResidentRecordsResponse.resident?
            isEvent = requireArguments().getBoolean(PARAM_EVENT)
            isMenu = requireArguments().getBoolean(PARAM_MENU)
            isEmotion = requireArguments().getBoolean(PARAM_EMOTION)

        }

    }



    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_calendar, container, false)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A ClassCastException is caught and only logged, which leaves listener null and the
            // rest of the fragment working.
            listener = activity as Companion.CalendarFragmentListener
        } catch (e: ClassCastException) {
            // The activity doesn't implement our interface, log it
            MyLogger.d(TAG,"Activity must implement $TAG.CalendarFragmentListener")
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init runs here because it needs view, which is non-null only after onCreateView has
        // returned a layout.
        init()
    }

    /**
     * onStart runs each time the fragment becomes started, so the current mode's data is fetched
     * again on every return to it.
     */
    override fun onStart() {
        super.onStart()
        if(isEvent){
            // The mode the switch shows: events at first, the last one chosen after a details screen.
            view!!.findViewById<Button>(view!!.findViewById<MaterialButtonToggleGroup>(R.id.buttonToggle).checkedButtonId).callOnClick()
        }else if(isMenu){
            // Menu mode ignores the toggle group and always reloads menus.
            view!!.findViewById<Button>(R.id.menu).callOnClick()
        }else if(isEmotion){
            view!!.findViewById<Button>(R.id.emotion).callOnClick()
        }
    }
    /**
     * Wires the three mode buttons, the app bar title behaviour and the info button. Each mode
     * button loads only its own data with forceLoad false; the previous mode's map is kept but is
     * no longer drawn.
     */
    fun init(){
        view!!.findViewById<Button>(R.id.event).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View) {
                v.isSelected=true
                loadEventData(selectedResident?.referenceNo, false)

            }

        })
        view!!.findViewById<Button>(R.id.menu).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View) {
                v.isSelected=true
                loadMenuData(selectedResident?.referenceNo, false)

            }

        })
        view!!.findViewById<Button>(R.id.emotion).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View) {
                v.isSelected=true
                loadEmotionData(selectedResident?.referenceNo, false)

            }

        })


        // get a reference to the AppBarLayout
        val appBarLayout:AppBarLayout? = view!!.findViewById(R.id.appBarLayout)
        // The title shows the selected day only while the app bar is collapsed. EXPANDED and IDLE
        // clear it, and a null state changes nothing.
        appBarLayout?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State?) {
                when (state) {
                    AppBarStateChangeListener.State.COLLAPSED -> showCalendarToolBarText()
                    AppBarStateChangeListener.State.EXPANDED -> view!!.findViewById<TextView>(R.id.calendarToolBarText)?.text = ""
                    AppBarStateChangeListener.State.IDLE -> view!!.findViewById<TextView>(R.id.calendarToolBarText)?.text = ""
                    else -> {}
                }
            }
        })
        // The info button shows a long Snackbar anchored to rootCalendar with the calendar help
        // text.
        view!!.findViewById<FloatingActionButton>(R.id.info).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Snackbar.make(
                    view!!.findViewById<RelativeLayout>(R.id.rootCalendar),
                    R.string.info_calendar, Snackbar.LENGTH_LONG
                ).show();
            }
        })
    }

    /**
     * The text is cleared first, so a null selectedDay leaves an empty title rather than a stale
     * one.
     */
    private fun showCalendarToolBarText() {
        view!!.findViewById<TextView>(R.id.calendarToolBarText)?.text = ""
        if (selectedDay != null) {
            view!!.findViewById<TextView>(R.id.calendarToolBarText)?.text = CommonUtils.convertCalendarTitleDate(selectedDay!!)
        }
    }


    /**
     * Hides the calendar while the request is in flight. The request carries the session token,
     * the client type and the residentID. forceLoad is accepted but does not change the request.
     */
    private fun loadEventData(residentID:String?,forceLoad:Boolean){
        view!!.findViewById<CalendarView>(R.id.calendarView)?.visibility=View.INVISIBLE;

        val service = Api.getClient().getResidentEventRecord(CalendarEventListRequest(CuraKinApp.tokenID,
            MyConstants.SECURITY.CLIENT_TYPE_ID_INT,residentID))
        service?.enqueue(object : Callback<CalendarEventListResponse> {
            override fun onFailure(call: Call<CalendarEventListResponse>, t: Throwable) {
                // Callbacks can arrive after the view is destroyed. Returning early avoids the
                // view!! calls below throwing in that case.
                if (view == null) return
                // On failure the calendar stays hidden and no message is shown.
                view!!.findViewById<CalendarView>(R.id.calendarView)?.visibility=View.INVISIBLE;
            }

            override fun onResponse(
                call: Call<CalendarEventListResponse>,
                response: Response<CalendarEventListResponse>
            ) {
                if (view == null) return
                // The calendar is shown on any response. Retrofit leaves body() null for non-2xx
                // replies, and with a null body or result nothing is bound, so the previous
                // markers and rows stay.
                view!!.findViewById<CalendarView>(R.id.calendarView)?.visibility=View.VISIBLE;
                response.body()?.result?.let { bindEventData(it) }
            }
        })
    }

    // @params list(history): list of all the event data to be displayed in calendar view
    fun bindEventData(list: ArrayList<CalendarEventListResponse.history>) {

        // bind the calendar view
        view!!.findViewById<CalendarView>(R.id.calendarView)?.let {
            // Limits selection to one month either side of the current moment, so older or later
            // events get dots but cannot be tapped.
            it.setMinimumDate(Calendar.getInstance().apply { add(Calendar.MONTH, -1) })
            it.setMaximumDate(Calendar.getInstance().apply { add(Calendar.MONTH, 1) })
            it.setOnDayClickListener(object : OnDayClickListener {
                override fun onDayClick(eventDay: EventDay) {
                    val cal = eventDay.calendar
                    selectedDay = eventDay.calendar
                    // Builds the same key as addToEventMap, adding 1 to the zero-based MONTH so
                    // the lookup matches. The !! throws if the library passes a null calendar.
                    displayDataEvent("${cal?.get(Calendar.DATE)}-${cal?.get(Calendar.MONTH)!! + 1}-${cal?.get(Calendar.YEAR)}")
                    // setDate runs 300 ms later through the view's message queue, after the click
                    // handling has returned, and moves the calendar's selection to the tapped day.
                    it.postDelayed(
                        Runnable { it.setDate(cal) },
                        300
                    );
                }
            })
        };

        // generates data for each of the days in calendar and renders into UI
        view!!.findViewById<CalendarView>(R.id.calendarView)?.setEvents(generateCalendarEventData(list));

        // show today's data
        showTodayDataEvent();
    }
    /**
     * The map is cleared before the loop, so it always mirrors the latest list. A null or empty
     * list yields no dots and an empty map. Two entries on the same day add two EventDay objects
     * for that date.
     */
    private fun generateCalendarEventData(list:ArrayList<CalendarEventListResponse.history>?): List<EventDay> {
        val arrayList = ArrayList<EventDay>()
        eventMap.clear();
        list?.forEach {
            // addToEventMap leaves out an entry whose date does not convert, as the null check
            // below leaves out its dot.
            val calendar = CommonUtils.convertServerToClient(it.eventDate)
            addToEventMap(calendar, it);
            // A drawable is fetched and tinted for each entry, so every EventDay gets its own
            // instance with the calendar's selected-day colour.
            val drawable = resources?.getDrawable(R.drawable.ic_round_dot_calendar, null);
            drawable!!.setTintList(resources.getColorStateList(R.color.calendar_selected_day_bg, null));
            calendar?.let { it1 -> EventDay(it1, drawable) }?.let { it2 -> arrayList.add(it2) };
        }

        return arrayList;
    }
    private fun addToEventMap(cal:Calendar?,value:CalendarEventListResponse.history){
        if (cal == null) return
        // Example: DATE 12 and MONTH 10 (zero-based) give a key starting "12-11-". The !! cannot
        // fire here because null was returned from above.
        val key = "${cal?.get(Calendar.DATE)}-${cal?.get(Calendar.MONTH)!! + 1}-${cal?.get(Calendar.YEAR)}"
        // The first entry for a day creates its list, and later entries for the same day are
        // appended to it.
        if (!eventMap.containsKey(key)) {
            eventMap[key] = ArrayList();
        }
        eventMap[key]?.add(value);
    }
    /**
     * Selects now without moving the calendar, so today's rows show below whatever month the
     * calendar displays.
     */
    private fun showTodayDataEvent(){
        selectedDay = Calendar.getInstance()
        displayDataEvent("${selectedDay?.get(Calendar.DATE)}-${selectedDay?.get(Calendar.MONTH)!! + 1}-${selectedDay?.get(Calendar.YEAR)}")
    }
    // renders a view for each of the events of a day on the bottom of the calendar
    // @Params {date} key for the Event Map
    fun displayDataEvent(key: String?){
        // Earlier rows are removed first. A key with no entries, including a null key, leaves the
        // area empty.
        view!!.findViewById<LinearLayout>(R.id.dynamicLayout)?.removeAllViews()
        if(eventMap.containsKey(key)){
            eventMap[key]?.forEach {
                // The row is inflated with a null root, so the layout parameters declared on its
                // root are dropped and addView applies LinearLayout defaults.
                var layout = layoutInflater?.inflate(R.layout.item_calendar_event_detail, null);
                view!!.findViewById<LinearLayout>(R.id.dynamicLayout).addView(layout);
                bindItemLayoutEvent(layout!!, it);
                // A tap opens the event full screen, a long press in a dialog.
                layout.setOnClickListener { _ -> listener?.onItemClick(it) }
                // Returning true consumes the long press, so the tap listener does not also fire.
                // The dialog gets a one-element list holding only this event.
                layout.setOnLongClickListener { _ -> EventDetailsDialog.newInstance(menuPermission, selectedResident, arrayListOf(it)).show(childFragmentManager); true }
            }
        }
    }

    // renders the view for each item of an event for the day
    private fun bindItemLayoutEvent(v:View,item:CalendarEventListResponse.history?){
        val eventDate = v.findViewById<TextView>(R.id.eventDate);
        val eventName = v.findViewById<TextView>(R.id.eventName)
        val eventDetails = v.findViewById<TextView>(R.id.eventDetails);
        val startTime = v.findViewById<TextView>(R.id.startTime);
        val endTime = v.findViewById<TextView>(R.id.endTime);
        val location = v.findViewById<TextView>(R.id.location)
        val eventOwner = v.findViewById<TextView>(R.id.eventOwner)
        eventDate.text = CommonUtils.convertServerToClientString(item?.eventDate)
        eventName.text = CommonUtils.convertString(item?.eventName)
        eventDetails.text = CommonUtils.convertString(item?.eventDetail);
        startTime.text = CommonUtils.convertServerToClientString(item?.startTime)
        endTime.text = CommonUtils.convertServerToClientString(item?.endTime)
        location.text = CommonUtils.convertString(item?.location)
        eventOwner.text=CryptHelper.cryptLibObj?.decrypt(item?.eventOwner)
    }

    /**
     * Same flow as loadEventData: hide, request menus for the resident, then show and bind on a
     * response that arrived while the view still existed.
     */
    private fun loadMenuData(residentID:String?,forceLoad:Boolean){
        view!!.findViewById<CalendarView>(R.id.calendarView)?.visibility=View.INVISIBLE;

        val service = Api.getClient().getResidentMenuRecord(
            CalendarMenuListRequest(
                CuraKinApp.tokenID,
                MyConstants.SECURITY.CLIENT_TYPE_ID_INT, residentID
            )
        )
        service?.enqueue(object : Callback<CalendarMenuListResponse> {
            override fun onFailure(call: Call<CalendarMenuListResponse>, t: Throwable) {
                if (view == null) return
                view!!.findViewById<CalendarView>(R.id.calendarView)?.visibility=View.INVISIBLE;
            }

            override fun onResponse(
                call: Call<CalendarMenuListResponse>,
                response: Response<CalendarMenuListResponse>
            ) {
                if (view == null) return
                view!!.findViewById<CalendarView>(R.id.calendarView)?.visibility=View.VISIBLE;
                response.body()?.result?.let { bindMenuData(it) }
            }
        })
    }
    // @params list(history): list of all the menu data to be displayed in calendar view
    fun bindMenuData(list: ArrayList<CalendarMenuListResponse.history>) {

        // bind the calendar view
        view!!.findViewById<CalendarView>(R.id.calendarView)?.let {
            // Menus reach six months back, a wider window than the one month that events and
            // emotions use; the forward limit is one month for all three.
            it.setMinimumDate(Calendar.getInstance().apply { add(Calendar.MONTH, -6) })
            it.setMaximumDate(Calendar.getInstance().apply { add(Calendar.MONTH, 1) })
            it.setOnDayClickListener(object : OnDayClickListener {
                override fun onDayClick(eventDay: EventDay) {
                    val cal = eventDay.calendar
                    selectedDay = eventDay.calendar;
                    // Uses the same day key format as addToMealMap, so a tap finds that day's
                    // meals.
                    displayDataMeal("${cal?.get(Calendar.DATE)}-${cal?.get(Calendar.MONTH)!! + 1}-${cal?.get(Calendar.YEAR)}")
                    it.postDelayed(
                        Runnable { it.setDate(cal) },
                        300
                    );
                }
            })
        };

        // generates data for each of the days in calendar and renders into UI
        view!!.findViewById<CalendarView>(R.id.calendarView)?.setEvents(generateCalendarMenuData(list));

        // show today's data
        showTodayDataMeal();
    }
    /**
     * Mirrors showTodayDataEvent for meals: now becomes the selected day and its meals are listed.
     */
    private fun showTodayDataMeal(){
        selectedDay = Calendar.getInstance()
        displayDataMeal("${selectedDay?.get(Calendar.DATE)}-${selectedDay?.get(Calendar.MONTH)!! + 1}-${selectedDay?.get(Calendar.YEAR)}")
    }
    // renders a view for each of the meals of a day on the bottom of the calendar
    // @Params {date} key for the Menu Map
    fun displayDataMeal(key: String?){
        // Rows use the meal layout. A tap calls the menu overload of the listener, and meal rows
        // have no long-press dialog.
        view!!.findViewById<LinearLayout>(R.id.dynamicLayout)?.removeAllViews()
        if(menuMap.containsKey(key)){
            menuMap[key]?.forEach {
                var layout = layoutInflater?.inflate(R.layout.item_calendar_meal_detail, null);
                view!!.findViewById<LinearLayout>(R.id.dynamicLayout).addView(layout);
                bindItemLayoutMeal(layout!!, it);
                layout.setOnClickListener { _ -> listener?.onItemClick(it) }
            }
        }
    }

    // renders the view for each meal of the day
    private fun bindItemLayoutMeal(v:View,item:CalendarMenuListResponse.history?){
        val menuName = v.findViewById<TextView>(R.id.menuName);
        val mealDate = v.findViewById<TextView>(R.id.mealDate)
        val mealType = v.findViewById<TextView>(R.id.mealType);
        val residentImage = v.findViewById<ImageView>(com.garvotia.hopes.cura.nextofkin2.staging.R.id.residentImage)
        val photoView = v.findViewById<ImageView>(R.id.photoView)

        mealDate.text = CommonUtils.convertServerToClientString(item?.mealDate)
        menuName.text = CommonUtils.convertString(item?.menuName)
        mealType.text = CommonUtils.convertString(item?.mealType)

        ImageLoader.loadImage(item?.imageURL,residentImage)
        ImageLoader.loadImage(item?.photoURL,photoView)
    }

    /**
     * Same as generateCalendarEventData but keyed by mealDate. An entry whose date does not
     * convert gets no dot and no map entry.
     */
    private fun generateCalendarMenuData(list:ArrayList<CalendarMenuListResponse.history>?): List<EventDay> {
        val arrayList = ArrayList<EventDay>()
        menuMap.clear();
        list?.forEach {
            val calendar = CommonUtils.convertServerToClient(it.mealDate)
            addToMealMap(calendar, it);
            val drawable = resources?.getDrawable(R.drawable.ic_round_dot_calendar, null);
            drawable!!.setTintList(resources.getColorStateList(R.color.calendar_selected_day_bg, null));
            calendar?.let { it1 -> EventDay(it1, drawable) }?.let { it2 -> arrayList.add(it2) };
        }

        return arrayList;
    }
    private fun addToMealMap(cal:Calendar?,value:CalendarMenuListResponse.history){
        // Same "D-M-YYYY" key with a zero-based month +1 as the event map. A null cal is left out.
        if (cal == null) return
        val key = "${cal?.get(Calendar.DATE)}-${cal?.get(Calendar.MONTH)!! + 1}-${cal?.get(Calendar.YEAR)}"
        if (!menuMap.containsKey(key)) {
            menuMap[key] = ArrayList();
        }
        menuMap[key]?.add(value);
    }

    /**
     * Same request flow as the other two modes, using the emotional status endpoint.
     */
    private fun loadEmotionData(residentID:String?,forceLoad:Boolean){
        view!!.findViewById<CalendarView>(R.id.calendarView)?.visibility=View.INVISIBLE;

        val service = Api.getClient().getResidentEmotionalStatusRecord(CalendarEmotionListRequest(CuraKinApp.tokenID,
            MyConstants.SECURITY.CLIENT_TYPE_ID_INT,residentID))
        service?.enqueue(object : Callback<CalendarEmotionListResponse> {
            override fun onFailure(call: Call<CalendarEmotionListResponse>, t: Throwable) {
                if (view == null) return
                view!!.findViewById<CalendarView>(R.id.calendarView)?.visibility=View.INVISIBLE;
            }

            override fun onResponse(
                call: Call<CalendarEmotionListResponse>,
                response: Response<CalendarEmotionListResponse>
            ) {
                if (view == null) return
                view!!.findViewById<CalendarView>(R.id.calendarView)?.visibility=View.VISIBLE;
                response.body()?.result?.let { bindEmotionData(it) }
            }
        })
    }
    // @params list(history): list of all the emotion data to be displayed in calendar view
    fun bindEmotionData(list: ArrayList<CalendarEmotionListResponse.history>) {

        // bind the calendar view
        view!!.findViewById<CalendarView>(R.id.calendarView)?.let {
            // Emotion selection is limited to one month either side of now.
            it.setMinimumDate(Calendar.getInstance().apply { add(Calendar.MONTH, -1) })
            it.setMaximumDate(Calendar.getInstance().apply { add(Calendar.MONTH, 1) })
            it.setOnDayClickListener(object : OnDayClickListener {
                override fun onDayClick(eventDay: EventDay) {
                    val cal = eventDay.calendar
                    selectedDay = eventDay.calendar;
                    // The key is built in the same format as the other modes, although the method
                    // it is passed to does not use it.
                    displayDataEmotion("${cal?.get(Calendar.DATE)}-${cal?.get(Calendar.MONTH)!! + 1}-${cal?.get(Calendar.YEAR)}")
                    it.postDelayed(
                        Runnable { it.setDate(cal) },
                        300
                    );
                }
            })
        };

        // generates data for each of the days in calendar and renders into UI
        view!!.findViewById<CalendarView>(R.id.calendarView)?.setEvents(generateCalendarEmotionsData(list));

        // show today's data
        showTodayDataEmotion();
    }

    /**
     * Because displayDataEmotion opens a dialog, binding emotion data opens one straight away for
     * today.
     */
    private fun showTodayDataEmotion(){
        selectedDay = Calendar.getInstance()
        displayDataEmotion("${selectedDay?.get(Calendar.DATE)}-${selectedDay?.get(Calendar.MONTH)!! + 1}-${selectedDay?.get(Calendar.YEAR)}")
    }
    // clears the day's views and shows the work-in-progress dialog
    // @Params {date} key for the Emotion Map
    fun displayDataEmotion(key: String?){

        // Whatever the key, each call clears the rows and shows a new DialogWIP through
        // childFragmentManager, so every day tap in this mode opens another dialog.
        view!!.findViewById<LinearLayout>(R.id.dynamicLayout)?.removeAllViews()
        val newFragment = DialogWIP.newInstance()
        newFragment.show(childFragmentManager)
    }

    // renders the view for each item of the day
    private fun bindItemLayoutEmotion(v:View,item:CalendarMenuListResponse.history?){
        val menuName = v.findViewById<TextView>(R.id.menuName);
        val mealDate = v.findViewById<TextView>(R.id.mealDate)
        val mealType = v.findViewById<TextView>(R.id.mealType);
        val residentImage = v.findViewById<ImageView>(com.garvotia.hopes.cura.nextofkin2.staging.R.id.residentImage)
        val photoView = v.findViewById<ImageView>(R.id.photoView)

        mealDate.text = CommonUtils.convertServerToClientString(item?.mealDate)
        menuName.text = CommonUtils.convertString(item?.menuName)
        mealType.text = CommonUtils.convertString(item?.mealType)

        ImageLoader.loadImage(item?.imageURL,residentImage)
        ImageLoader.loadImage(item?.photoURL,photoView)
    }
    /**
     * Same as the other generate methods but keyed by emotionDate. The dots still appear on the
     * calendar even though tapping a day lists no entries.
     */
    private fun generateCalendarEmotionsData(list:ArrayList<CalendarEmotionListResponse.history>?): List<EventDay> {
        val arrayList = ArrayList<EventDay>()
        emotionMap.clear();
        list?.forEach {
            val calendar = CommonUtils.convertServerToClient(it.emotionDate)
            addToEmotionMap(calendar, it);
            val drawable = resources?.getDrawable(R.drawable.ic_round_dot_calendar, null);
            drawable!!.setTintList(resources.getColorStateList(R.color.calendar_selected_day_bg, null));
            calendar?.let { it1 -> EventDay(it1, drawable) }?.let { it2 -> arrayList.add(it2) };
        }

        return arrayList;
    }
    private fun addToEmotionMap(cal:Calendar?,value:CalendarEmotionListResponse.history){
        // Same key format as the other two maps; a null cal is left out, as there.
        if (cal == null) return
        val key = "${cal?.get(Calendar.DATE)}-${cal?.get(Calendar.MONTH)!! + 1}-${cal?.get(Calendar.YEAR)}"
        if (!emotionMap.containsKey(key)) {
            emotionMap[key] = ArrayList();
        }
        emotionMap[key]?.add(value);
    }

}
