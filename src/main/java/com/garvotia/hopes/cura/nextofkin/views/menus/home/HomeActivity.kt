/*
 * Hosts the home screen: a horizontal strip of the next of kin's residents, plus menu navigation
 * for whichever resident is chosen. onCreate sets up the strip, requests the resident records over
 * Retrofit and watches the navigation controller. Three fields carry the state: residentList feeds
 * the strip, a tap sets selectedResident, and onClickMenu records selectedMenuPermission before
 * checking for a resident, so a menu tapped first opens once a resident is picked. Menu and
 * sub-menu actions navigate with a bundle holding the permission and the resident, while
 * appointments open a dialog instead.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CuraKinAnimUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.anim.TextViewFactory
import com.garvotia.hopes.cura.nextofkin.common.helpers.DialogWIP
import com.garvotia.hopes.cura.nextofkin.common.security.CryptHelper
import com.garvotia.hopes.cura.nextofkin.common.views.recyclerview.ItemClickSupport
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.ResidentRecordsRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse.resident
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse.permission
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.VitalSignsListResponse.ViewData
import com.garvotia.hopes.cura.nextofkin.views.menus.calendar.CalendarFragment
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CalendarEventListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CalendarMenuListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DoctorAppointmentResponse
import com.garvotia.hopes.cura.nextofkin.views.menus.appointment.AppointmentFragment.Companion.AppointmentFragmentListener
import com.garvotia.hopes.cura.nextofkin.views.menus.appointment.dialog.AppointmentDetailsDialog
import com.garvotia.hopes.cura.nextofkin.views.menus.calendar.CalendarFragment.Companion.CalendarFragmentListener
import com.garvotia.hopes.cura.nextofkin.views.menus.home.adapter.ResidentAdapter
import com.garvotia.hopes.cura.nextofkin.views.menus.home.fragments.HomeFragment.Companion.HomeFragmentListener
import com.garvotia.hopes.cura.nextofkin.views.menus.vitalsigns.VitalSignsFragment.Companion.VitalSignsListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeActivity : HomeBaseActivity(), HomeFragmentListener, VitalSignsListener, CalendarFragmentListener, AppointmentFragmentListener {

    companion object {
        fun getInstance(context: Context) = Intent(context, HomeActivity::class.java)
    }

    /**
     * The resident whose records menus open. It is null until a card is tapped, and onClickMenu
     * and onClickSubMenu do nothing while it is null.
     */
    var selectedResident: resident? = null
    /**
     * Starts empty and is replaced by the server's result. The strip's adapter is built from this
     * same list, so click positions index it directly.
     */
    var residentList: ArrayList<resident>? = ArrayList<resident>()

    /**
     * The menu last chosen. It is kept so that picking another resident can reopen it, and the
     * destination listener in onCreate clears it on return to the start destination.
     */
    var selectedMenuPermission: permission? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initResidentRecycler()
        loadResidentList()
        // Back at home no menu is open any more, so picking a resident there opens nothing.
        getNavController()?.addOnDestinationChangedListener { controller, destination, _ ->
            if (destination.id == controller.graph.startDestination) selectedMenuPermission = null
        }
    }

    fun initResidentRecycler() {
        // The switcher builds its text views with TextViewFactory and animates each name change,
        // using the first animV entry for the incoming text and the second for the outgoing one.
        // It starts with the select-a-resident prompt.
        val textSwitcher = findViewById<TextSwitcher>(R.id.selectedName)
        textSwitcher?.apply {
            setFactory(TextViewFactory(R.style.TextStyleResidentName, true, this@HomeActivity))
            setInAnimation(this@HomeActivity, CuraKinAnimUtils.animV[0])
            setOutAnimation(this@HomeActivity, CuraKinAnimUtils.animV[1])

            setText(getString(R.string.msg_select_resident))
        }

        findViewById<RecyclerView>(R.id.residentsRecycler).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@HomeActivity, LinearLayoutManager.HORIZONTAL, false)
        }

        ItemClickSupport.addTo(findViewById<RecyclerView>(R.id.residentsRecycler)).setOnItemClickListener(
            object : ItemClickSupport.OnItemClickListener {
                override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
                    // The previous resident is unmarked first so only one card stays highlighted.
                    // On the first tap selectedResident is null and nothing is unmarked.
                    selectedResident?.isSelected = false
                    residentList!![position].isSelected = true
                    // Names arrive encrypted and are decrypted only for display. A null
                    // residentName leaves the previous name showing, and a null cryptLibObj hands
                    // the switcher null text.
                    residentList!![position].residentName?.let {
                        findViewById<TextSwitcher>(R.id.selectedName)?.apply {
                            setText(CryptHelper.cryptLibObj?.decrypt(it))
                        }
                    }

                    selectedResident = residentList!![position]

                    // A full refresh redraws both the old and the new card, since both isSelected
                    // flags changed.
                    findViewById<RecyclerView>(R.id.residentsRecycler).adapter?.notifyDataSetChanged()

                    // Reopen the current menu for the newly selected resident
                    val openMenu = selectedMenuPermission
                    // The permission is copied into openMenu first because navigateUp, when it
                    // lands on the start destination, makes the listener in onCreate clear
                    // selectedMenuPermission. onClickMenu then stores it again and navigates with
                    // the new resident.
                    if (selectedMenuPermission != null) {
                        getNavController()?.navigateUp()
                        openMenu?.let {
                            onClickMenu(it)
                        }
                    }
                }
            }
        )
    }

    fun loadResidentList() {
        // The request carries the session token CuraKinApp.tokenID and the client type. If
        // getResidentRecordForNextOfKin returns null, nothing is sent.
        val retroRequest = Api.getClient().getResidentRecordForNextOfKin(
            ResidentRecordsRequest(
                CuraKinApp.tokenID,
                MyConstants.SECURITY.CLIENT_TYPE_ID_INT
            )
        )
        retroRequest?.enqueue(object: Callback<ResidentRecordsResponse> {
            override fun onResponse(
                call: Call<ResidentRecordsResponse>,
                response: Response<ResidentRecordsResponse>
            ) {
                response.body()?.let {
                    // Only a body whose status.success is true replaces the list. A null body, an
                    // unsuccessful status or a network failure (onFailure is empty) leaves the
                    // list and the strip as they were.
                    if(it.status?.success == true)
                    {
                        residentList = response.body()?.result

                        residentList?.let {
                            // The adapter is created only here, so the strip shows no cards and
                            // takes no clicks until the first successful response.
                            findViewById<RecyclerView>(R.id.residentsRecycler).adapter = ResidentAdapter(
                                it
                            )
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResidentRecordsResponse>, t: Throwable) {

            }
        })
    }

    override fun onClickMenu(menuPermission: permission) {
        // Stored before the resident check: a menu chosen with no resident selected opens nothing
        // now, but the strip's click handler reopens it once a resident is tapped.
        selectedMenuPermission = menuPermission

        if(selectedResident == null) {
            return
        }

        val copyrightInfo = findViewById<TextView>(R.id.copyrightInfo)
        copyrightInfo.visibility = View.GONE

        val bundle = Bundle()
        // Every navigation below passes this bundle, so the destination receives the chosen
        // permission and resident under these two keys.
        bundle.putSerializable("ARG_MENU_PERMISSION", menuPermission)
        bundle.putSerializable("ARG_RESIDENT", selectedResident)

        when (menuPermission.featureCode) {
            "CURAKIN_G_DNARSTATUS" -> {
                showToolBarDNAR()

                setBackButtonEnabled(true)
                getNavController()?.navigate(R.id.action_nav_home_to_nav_dnar, bundle)
            }
            "CURAKIN_G_DAILYREPORT" -> {
                setBackButtonEnabled(true)
                getNavController()?.navigate(R.id.action_nav_home_to_nav_daily_report, bundle)

                syncToolBarMenus(R.id.action_nav_home_to_nav_daily_report)
            }
            "CURAKIN_G_DISSCUSSIONS" -> {
                var dialog = DialogWIP.newInstance()
                dialog.show(supportFragmentManager)
            }
            "CURAKIN_G_CALENDAR" -> {
                setBackButtonEnabled(true)

                // The calendar also receives PARAM_EVENT set to true.
                bundle.putBoolean(CalendarFragment.PARAM_EVENT, true)
                getNavController()?.navigate(R.id.action_nav_home_to_nav_calendar, bundle)

                syncToolBarMenus(R.id.action_nav_home_to_nav_calendar)
            }
            "CURAKIN_G_GALLERY" -> {
                setBackButtonEnabled(true)

                getNavController()?.navigate(R.id.action_nav_home_to_nav_resident_gallery, bundle)

                syncToolBarMenus(R.id.action_nav_home_to_nav_resident_gallery)
            }
            "CURAKIN_G_DOCTOR_APPOINTMENTS" -> {
                setBackButtonEnabled(true)

                getNavController()?.navigate(R.id.action_nav_home_to_nav_appointment, bundle)

                syncToolBarMenus(R.id.action_nav_home_to_nav_appointment)
            }
            "CURAKIN_G_VITALSIGNS" -> {
                setBackButtonEnabled(true)
                getNavController()?.navigate(R.id.action_nav_home_to_nav_vital_signs, bundle)

                syncToolBarMenus(R.id.action_nav_home_to_nav_vital_signs)
            }
            "CURAKIN_G_CAREPLANCONSENT" -> {
                setBackButtonEnabled(true)
                getNavController()?.navigate(R.id.action_nav_home_to_nav_care_plan_list, bundle)

                syncToolBarMenus(R.id.action_nav_home_to_nav_care_plan_list)
            }

            "CURAKIN_G_CALL" -> {
                setBackButtonEnabled(true)
                getNavController()?.navigate(R.id.action_nav_home_to_nav_call_resident, bundle)

                syncToolBarMenus(R.id.action_nav_home_to_nav_call_resident)
            }
            "CURAKIN_G_RESIDENT_MONEY" -> {
                setBackButtonEnabled(true)
                getNavController()?.navigate(R.id.action_nav_home_to_nav_resident_money, bundle)

                syncToolBarMenus(R.id.action_nav_home_to_nav_resident_money)
            }

            "CURAKIN_G_DAILY_LIFE" -> {
                setBackButtonEnabled(true)
                getNavController()?.navigate(R.id.action_nav_home_to_nav_activity_today, bundle)

                syncToolBarMenus(R.id.action_nav_home_to_nav_activity_today)
            }

            "CURAKIN_G_INCIDENT_REPORTS" -> {
                setBackButtonEnabled(true)
                getNavController()?.navigate(R.id.action_nav_home_to_nav_incident_report, bundle)

                syncToolBarMenus(R.id.action_nav_home_to_nav_incident_report)
            }
            "CURAKIN_G_COMMENTS_N_FEEDBACK" -> {
                setBackButtonEnabled(true)
                getNavController()?.navigate(R.id.action_nav_home_to_nav_feedback, bundle)

                syncToolBarMenus(R.id.action_nav_home_to_nav_feedback)
            }
            "CURAKIN_G_RESIDENT_INVOICE" -> {
                setBackButtonEnabled(true)
                getNavController()?.navigate(R.id.action_nav_home_to_nav_resident_invoice, bundle)

                syncToolBarMenus(R.id.action_nav_home_to_nav_resident_invoice)
            }

            else -> {

            }
        }
    }

    fun onClickSubMenu(navID: Int?, menuPermission: permission?, bundle: Bundle?) {
        if(selectedResident == null) {
            return
        }

        // Builds a fresh bundle with the permission and resident, then copies the caller's extras
        // into it. A caller key named ARG_MENU_PERMISSION or ARG_RESIDENT would therefore replace
        // these.
        val b = Bundle()
        b.putSerializable("ARG_MENU_PERMISSION", menuPermission)
        b.putSerializable("ARG_RESIDENT", selectedResident)
        b.putAll(bundle)

        // Only the vital signs graph and the calendar's details actions are handled. Any other navID is ignored.
        when(navID) {
            R.id.action_nav_calendar_to_nav_event_details, R.id.action_nav_calendar_to_nav_menu_details -> {
                setBackButtonEnabled(true)
                // Unlike top-level menus, sub-menu navigations also call setRequiredPop(true)
                // before navigating.
                setRequiredPop(true)
                getNavController()?.navigate(navID, b)
                syncToolBarMenus(navID)
            }
            R.id.action_nav_vital_signs_to_nav_vital_signs_graph -> {
                setBackButtonEnabled(true)
                setRequiredPop(true)

                getNavController()?.navigate(R.id.action_nav_vital_signs_to_nav_vital_signs_graph, b)

                syncToolBarMenus(R.id.action_nav_vital_signs_to_nav_vital_signs_graph)
            }
        }
    }


    override fun onVitalSignsItemClick(menuPermission: permission?, viewData: ViewData) {
        val bundle = Bundle()
        // The tapped reading travels under ARG_VITAL_SIGNS_VIEW_DATA, next to the permission and
        // resident that onClickSubMenu adds.
        bundle.putSerializable("ARG_VITAL_SIGNS_VIEW_DATA", viewData)
        onClickSubMenu(R.id.action_nav_vital_signs_to_nav_vital_signs_graph, menuPermission, bundle)
    }

    /** An event or a meal tapped on the calendar opens full screen; the back arrow returns to the calendar. */
    override fun onItemClick(item: CalendarEventListResponse.history) {
        // The single item is wrapped in a one-element list under ARG_DATA, and the current menu
        // permission is passed along. Nothing opens while selectedResident is null.
        onClickSubMenu(R.id.action_nav_calendar_to_nav_event_details, selectedMenuPermission, Bundle().apply { putSerializable("ARG_DATA", arrayListOf(item)) })
    }

    override fun onItemClick(item: CalendarMenuListResponse.history) {
        onClickSubMenu(R.id.action_nav_calendar_to_nav_menu_details, selectedMenuPermission, Bundle().apply { putSerializable("ARG_DATA", arrayListOf(item)) })
    }

    /**
     * Appointments open as AppointmentDetailsDialog over the current screen rather than as a new
     * destination. The dialog gets the current menu, the resident and the item wrapped in a
     * one-element list.
     */
    override fun onItemClick(item: DoctorAppointmentResponse.history) {
        AppointmentDetailsDialog.newInstance(selectedMenuPermission, selectedResident, arrayListOf(item)).show(supportFragmentManager)
    }
}
