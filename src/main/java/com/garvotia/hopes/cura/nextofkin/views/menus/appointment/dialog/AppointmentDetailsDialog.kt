/*
 * Shows a resident's appointment history in a full-screen bottom sheet, with one inflated row
 * followed by one divider for each entry. Callers create it through newInstance, which stores the
 * permission, resident and history list in the arguments bundle under fixed string keys. onCreate
 * reads those values back under the same keys, and onViewCreated builds the rows only when a
 * history list is present. The doctor name and care home remark pass through CryptHelper
 * decryption before display, and the appointment time goes through the server-to-client
 * conversion. onResume stretches the window to fill the screen and lets a tap outside dismiss it.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.appointment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.security.CryptHelper
import com.garvotia.hopes.cura.nextofkin.common.views.dialogs.FullScreenBottomSheetDialog
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DoctorAppointmentResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse

class AppointmentDetailsDialog : FullScreenBottomSheetDialog() {
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null

    /**
     * History entries read from the arguments. When this is null, init is skipped and the
     * container keeps whatever its layout declares.
     */
    private var data: ArrayList<DoctorAppointmentResponse.history>? = null

    private var currency: String? = null

    private var expense: Boolean = false

    private var receiveMoney: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // These keys must match the ones written in newInstance. A missing entry gives null,
            // which the nullable cast accepts. A stored value of a different type throws
            // ClassCastException here.
            this@AppointmentDetailsDialog.menuPermission = getSerializable("ARG_MENU_PERMISSION") as UserPermissionResponse.permission?
            this@AppointmentDetailsDialog.selectedResident = getSerializable("ARG_RESIDENT") as ResidentRecordsResponse.resident?
            this@AppointmentDetailsDialog.data = getSerializable("ARG_DATA") as ArrayList<DoctorAppointmentResponse.history>?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.dialog_appointment_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty list still runs init. That clears the container and adds no rows.
        if (data != null) {
            init()
        }

        // The safe call means a layout without a close view simply gets no dismiss button.
        view.findViewById<ImageView>(R.id.close)?.setOnClickListener { dismiss() }
    }

    fun show(manager: FragmentManager) {
        // Registering under TAG lets the fragment manager find this dialog again with
        // findFragmentByTag.
        super.show(manager, TAG)
    }

    override fun onResume() {
        super.onResume()
        // The window exists by onResume. Setting MATCH_PARENT in both directions overrides the
        // sheet's default size each time the dialog resumes.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun init() {

        // Clearing first means a second call to init on the same view replaces the rows instead of
        // appending duplicates.
        requireView().findViewById<LinearLayout>(R.id.dynamicLayout).removeAllViews()

        // For two entries the container ends as row, divider, row, divider. A divider also follows
        // the last row.
        data?.forEach { data ->
            val theLayout = LayoutInflater.from(requireContext()).inflate(
                R.layout.dialog_appointment_details_content, null
            )

            // The row was inflated with a null parent, so the root layout_ attributes in its XML
            // are dropped. The LinearLayout gives it default layout params when it is added.
            requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(theLayout)

            val doctorTextView = theLayout.findViewById<TextView>(R.id.doctor)
            val appointmentTextView = theLayout.findViewById<TextView>(R.id.appointment)
            val locationTextView = theLayout.findViewById<TextView>(R.id.location)
            val careHomeRemarkTextView = theLayout.findViewById<TextView>(R.id.remarks)
            val statusTextView = theLayout.findViewById<TextView>(R.id.status)

            // If cryptLibObj is null, the safe call passes null on to convertString instead of
            // decrypting.
            doctorTextView.text =
                CommonUtils.convertString(CryptHelper.cryptLibObj?.decrypt(data.doctorDisplayName))
            appointmentTextView.text = CommonUtils.convertServerToClientString(data.appointmentDateTime)
            locationTextView.text = CommonUtils.convertString(data.location)
            careHomeRemarkTextView.text =
                CommonUtils.convertString(CryptHelper.cryptLibObj?.decrypt(data.careHomeRemark))
            // The status field is always blanked. No entry value is shown in it.
            statusTextView.text = ""

            requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(
                LayoutInflater.from(
                    requireContext()
                ).inflate(R.layout.divider_horizontal, null)
            )
        }
    }

    companion object {
        val TAG: String = AppointmentDetailsDialog::class.java.simpleName

        fun newInstance(
            menuPermission: UserPermissionResponse.permission?,
            selectedResident: ResidentRecordsResponse.resident?,
            data: ArrayList<DoctorAppointmentResponse.history>?
        ): AppointmentDetailsDialog {
            // Values travel in the arguments bundle because the fragment manager keeps arguments
            // when it recreates the fragment. onCreate can therefore restore the fields after
            // recreation.
            val fragment = AppointmentDetailsDialog()
            fragment.arguments = Bundle().apply {
                putSerializable("ARG_MENU_PERMISSION", menuPermission)
                putSerializable("ARG_RESIDENT", selectedResident)
                putSerializable("ARG_DATA", data)
            }

            return fragment
        }
    }
}
