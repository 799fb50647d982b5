/*
 * Shows a full-screen dialog that lists calendar events, one inflated row for each entry in the
 * list passed to newInstance. newInstance stores the list, permission and resident in the argument
 * Bundle, and onCreate reads them back under the same keys. onViewCreated then calls init, which
 * sets the title and builds the rows. If the list is null, init is skipped: the layout's own title
 * text stays and no rows are added. onResume stretches the window to the whole screen on every
 * resume.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.calendar.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.security.CryptHelper
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CalendarEventListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse

class EventDetailsDialog : DialogFragment() {
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null
    /**
     * Each element becomes one row in init. An empty list still sets the title but adds no rows.
     */
    private var data: ArrayList<CalendarEventListResponse.history>? = null
    private var currency: String? = null
    private var receiveMoney = false
    private var expense = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, as when built by the constructor rather than newInstance, all three
        // fields stay null and the dialog shows no rows.
        arguments?.let {
            menuPermission =
                it.getSerializable("ARG_MENU_PERMISSION") as UserPermissionResponse.permission?
            selectedResident =
                it.getSerializable("ARG_RESIDENT") as ResidentRecordsResponse.resident?
            data = it.getSerializable("ARG_DATA") as ArrayList<CalendarEventListResponse.history>?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_calendar_event_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init reads views through the fragment's view, so it has to run here, after onCreateView
        // has returned the layout.
        if (data != null) {
            init()
        }
        // The OK listener is attached even when data is null, so the dialog can always be
        // dismissed with the button.
        view.findViewById<Button>(R.id.okEventDetails)?.setOnClickListener {
            dismiss()
        }
    }

    fun show(manager: FragmentManager) {
        // TAG becomes the fragment tag in the manager, so callers can find the dialog again by
        // that name.
        super.show(manager, TAG)
    }

    override fun onResume() {
        super.onResume()
        // The window size is set here because the dialog's window exists by onResume. MATCH_PARENT
        // in both directions makes it fill the screen.
        val dialog: Dialog? = dialog
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun init() {
        view?.findViewById<TextView>(R.id.title).let {
            if (it != null) {
                it.text = getString(R.string.event_details)
            }
        }
        val inflater: LayoutInflater = LayoutInflater.from(requireContext())

        data?.forEach {
            // With a null root, the item layout's own layout_ attributes are dropped, and addView
            // gives the row the container's default layout params.
            val v = inflater.inflate(R.layout.dialog_calendar_event_details_item, null)
            // Rows are appended in list order. Each call to init appends a full set, and each
            // onCreateView returns a fresh container.
            view?.findViewById<LinearLayout>(R.id.dynamicLayout)?.addView(v)

            val eventDate = v.findViewById<TextView>(R.id.eventDate)
            val eventName = v.findViewById<TextView>(R.id.eventName)
            val eventDetails = v.findViewById<TextView>(R.id.eventDetails)
            val startTime = v.findViewById<TextView>(R.id.startTime)
            val endTime = v.findViewById<TextView>(R.id.endTime)
            val location = v.findViewById<TextView>(R.id.location)
            val eventOwner = v.findViewById<TextView>(R.id.eventOwner)
            // Date and time fields go through convertServerToClientString, and free-text fields go
            // through convertString.
            eventDate.text = CommonUtils.convertServerToClientString(it.eventDate)
            eventName.text = CommonUtils.convertString(it.eventName)
            eventDetails.text = CommonUtils.convertString(it.eventDetail)
            startTime.text = CommonUtils.convertServerToClientString(it.startTime)
            endTime.text = CommonUtils.convertServerToClientString(it.endTime)
            location.text = CommonUtils.convertString(it.location)
            // The owner name arrives encrypted from the server
            eventOwner.text = CryptHelper.cryptLibObj?.decrypt(it.eventOwner)

        }
    }

    companion object {
        val TAG = EventDetailsDialog::class.java.simpleName

        /**
         * Null values are stored as they are and read back as null in onCreate. The keys here must
         * stay identical to those read in onCreate.
         */
        fun newInstance(
            menuPermission: UserPermissionResponse.permission?,
            selectedResident: ResidentRecordsResponse.resident?,
            data: ArrayList<CalendarEventListResponse.history>?
        ): EventDetailsDialog {
            val fragment = EventDetailsDialog()
            val args = Bundle()
            args.putSerializable("ARG_MENU_PERMISSION", menuPermission)
            args.putSerializable("ARG_RESIDENT", selectedResident)
            args.putSerializable("ARG_DATA", data)
            fragment.arguments = args
            return fragment
        }
    }
}
