/*
 * Shows the details of calendar events inside a fragment, inflating one item view per event into
 * the dynamicLayout container. newInstance stores the permission, resident and event list in the
 * arguments under fixed keys, and onCreate casts them back. onViewCreated calls init only when the
 * event list is present. Dates and start and end times go through the server-to-client conversion,
 * and the owner name is decrypted with CryptHelper.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.security.CryptHelper
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CalendarEventListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse

class EventDetailsFragment : Fragment() {
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null

    private var data: ArrayList<CalendarEventListResponse.history>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check guards the following requireArguments calls, which would throw if no
        // bundle had been set.
        if (arguments != null) {
            this.menuPermission =
                requireArguments().getSerializable("ARG_MENU_PERMISSION") as UserPermissionResponse.permission?
            this.selectedResident =
                requireArguments().getSerializable("ARG_RESIDENT") as ResidentRecordsResponse.resident?
            this.data =
                requireArguments().getSerializable("ARG_DATA") as ArrayList<CalendarEventListResponse.history>?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_calendar_event_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a null list the title keeps its layout text, because init is where the title is
        // set.
        if (data != null) {
            init()
        }
    }

    private fun init() {

        // The safe call skips setting the title if the layout has no title view.
        requireView().findViewById<TextView>(R.id.title)?.apply {
            text = getString(R.string.event_details)
        }

        // Rows are appended without clearing dynamicLayout first and without dividers. Any
        // children declared in the layout stay above the event rows.
        data?.forEach { data ->
            val itemView = LayoutInflater.from(requireContext()).inflate(
                R.layout.dialog_calendar_event_details_item, null
            )

            // The item is inflated with a null parent, so its root layout_ attributes are ignored
            // and the container's default params apply.
            requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(itemView)

            val dateTextView = itemView.findViewById<TextView>(R.id.eventDate)
            val eventNameTextView = itemView.findViewById<TextView>(R.id.eventName)
            val eventDetailsTextView = itemView.findViewById<TextView>(R.id.eventDetails)
            val startTimeTextView = itemView.findViewById<TextView>(R.id.startTime)
            val endTimeTextView = itemView.findViewById<TextView>(R.id.endTime)
            val locationTextView = itemView.findViewById<TextView>(R.id.location)
            val ownerTextView = itemView.findViewById<TextView>(R.id.eventOwner)

            // The date, start time and end time all use the same server-to-client conversion. The
            // name, detail and location only pass through convertString.
            dateTextView.text = CommonUtils.convertServerToClientString(data.eventDate)
            eventNameTextView.text = CommonUtils.convertString(data.eventName)
            eventDetailsTextView.text = CommonUtils.convertString(data.eventDetail)
            startTimeTextView.text = CommonUtils.convertServerToClientString(data.startTime)
            endTimeTextView.text = CommonUtils.convertServerToClientString(data.endTime)
            locationTextView.text = CommonUtils.convertString(data.location)
            // The decrypted owner is assigned directly, without convertString. If cryptLibObj is
            // null, the text is set to null, which a TextView shows as empty.
            ownerTextView.text = CryptHelper.cryptLibObj?.decrypt(data.eventOwner)
        }
    }
    companion object {
        val TAG = EventDetailsFragment::class.java.simpleName

        val PARAM_EVENT = "PARAM_EVENT"
        val PARAM_MENU = "PARAM_MENU"
        val PARAM_EMOTION = "PARAM_EMOTION"

        fun newInstance(
            menuPermission: UserPermissionResponse.permission?,
            selectedResident: ResidentRecordsResponse.resident?,
            data: ArrayList<CalendarEventListResponse.history>?
        ): EventDetailsFragment {
            // The list is passed as an ArrayList because putSerializable needs a Serializable
            // value, and ArrayList is one.
            val fragment = EventDetailsFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("ARG_MENU_PERMISSION", menuPermission)
                putSerializable("ARG_RESIDENT", selectedResident)
                putSerializable("ARG_DATA", data)
            }

            return fragment
        }
    }
}
