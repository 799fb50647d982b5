/*
 * Shows a bottom sheet of call actions for a resident and user, and opens a VideoCallDialog when
 * the video call row is tapped. newInstance stores the permission, resident and user as
 * Serializable arguments. onViewCreated copies them back into fields and then wires the click
 * listener, which passes those fields on. The video dialog is shown through childFragmentManager,
 * which ties it to this sheet.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.call.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.OrganizationRecordResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse

class CallActionsDialog : BottomSheetDialogFragment() {
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null
    private var user: OrganizationRecordResponse.User? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_call_actions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        restoreValue(savedInstanceState)
        init()
    }

    /**
     * The fixed TAG lets callers find the shown sheet with findFragmentByTag.
     */
    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }

    /**
     * Reads only from arguments, not savedInstanceState. Fragment arguments survive recreation, so
     * the fields are refilled after a rotation. Null arguments leave all three fields null.
     */
    private fun restoreValue(savedInstanceState: Bundle?) {
        val bundle = arguments
        if (bundle != null) {
            // The casts target nullable types, so a missing or null entry becomes null instead of
            // throwing.
            menuPermission = bundle.getSerializable(ARG_MENU_PERMISSION) as UserPermissionResponse.permission?
            selectedResident = bundle.getSerializable(ARG_RESIDENT) as ResidentRecordsResponse.resident?
            user = bundle.getSerializable(ARG_DATA) as OrganizationRecordResponse.User?
        }
    }

    fun init() {
        // view is set here because init runs from onViewCreated. If the layout has no
        // videoCallLayout, nothing is wired and taps do nothing.
        val videoCallLayout = view?.findViewById<LinearLayout>(R.id.videoCallLayout)
        if (videoCallLayout != null) {
            videoCallLayout.setOnClickListener {
                VideoCallDialog.newInstance(menuPermission, selectedResident, user).show(childFragmentManager)
            }
        }
    }

    companion object {
        val TAG: String = CallActionsDialog::class.java.simpleName

        private const val ARG_MENU_PERMISSION = "ARG_MENU_PERMISSION"
        private const val ARG_RESIDENT = "ARG_RESIDENT"
        private const val ARG_DATA = "ARG_DATA"

        fun newInstance(
            menuPermission: UserPermissionResponse.permission?,
            selectedResident: ResidentRecordsResponse.resident?,
            user: OrganizationRecordResponse.User?,
        ): CallActionsDialog {
            val dialog = CallActionsDialog()

            val bundle = Bundle()

            // Null values may be stored; restoreValue reads them back as null.
            bundle.putSerializable(ARG_MENU_PERMISSION, menuPermission)
            bundle.putSerializable(ARG_RESIDENT, selectedResident)
            bundle.putSerializable(ARG_DATA, user)
            dialog.arguments = bundle
            return dialog
        }
    }
}
