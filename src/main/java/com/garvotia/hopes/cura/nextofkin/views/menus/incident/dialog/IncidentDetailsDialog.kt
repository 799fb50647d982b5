/*
 * Shows an incident report's history entries in a full-screen bottom sheet. Callers build it with
 * newInstance, which packs the permission, the resident and the history list into the arguments
 * Bundle, and then call show(manager). onCreate copies those arguments back into fields.
 * onViewCreated renders one content block per history entry into dynamicLayout, shows a DialogWIP
 * as a child dialog and wires the close button. onResume stretches the window to fill the screen
 * and lets a touch outside cancel it.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.incident.dialog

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
import com.garvotia.hopes.cura.nextofkin.common.helpers.DialogWIP
import com.garvotia.hopes.cura.nextofkin.common.views.dialogs.FullScreenBottomSheetDialog
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.IncidentReportDetailsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse

class IncidentDetailsDialog : FullScreenBottomSheetDialog() {
    companion object {
        /**
         * Used as the fragment tag when show(manager) adds this dialog.
         */
        val TAG = IncidentDetailsDialog::class.java.simpleName

        private const val ARG_MENU_PERMISSION = "ARG_MENU_PERMISSION"
        private const val ARG_RESIDENT = "ARG_RESIDENT"
        private const val ARG_DATA = "ARG_DATA"

        /**
         * All three inputs may be null; a null is stored in the Bundle and read back as null in
         * onCreate.
         */
        fun newInstance(
            menuPermission: UserPermissionResponse.permission?,
            selectedResident: ResidentRecordsResponse.resident?,
            data: ArrayList<IncidentReportDetailsResponse.history>?
        ): IncidentDetailsDialog {
            val frag = IncidentDetailsDialog()
            val args = Bundle()
            // putSerializable accepts only Serializable values, so these response types must
            // implement it. Keeping the values in arguments lets a recreated fragment read them
            // again.
            args.putSerializable(ARG_MENU_PERMISSION, menuPermission)
            args.putSerializable(ARG_RESIDENT, selectedResident)
            args.putSerializable(ARG_DATA, data)
            frag.arguments = args
            return frag
        }
    }

    private var expense: Boolean = false

    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null
    private var data: ArrayList<IncidentReportDetailsResponse.history>? = null
    private var receiveMoney: Boolean = false
    private var currency: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field stays null, and onViewCreated then skips init.
        arguments?.let { args ->
            menuPermission = args.getSerializable(ARG_MENU_PERMISSION) as UserPermissionResponse.permission?
            selectedResident = args.getSerializable(ARG_RESIDENT) as ResidentRecordsResponse.resident?
            data = args.getSerializable(ARG_DATA) as ArrayList<IncidentReportDetailsResponse.history>?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_incident_report_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When data is null, dynamicLayout keeps whatever the inflated layout already holds.
        if (data != null) {
            init()
        }

        // The child fragment manager ties this dialog to this fragment rather than to the host
        // activity.
        val wait = DialogWIP.newInstance()
        wait.show(childFragmentManager)

        // Close Click
        requireView().findViewById<ImageView>(R.id.close)?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Lets callers show the dialog without passing a tag, by supplying TAG.
     */
    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }

    override fun onResume() {
        super.onResume()
        // The dialog's window exists by the time onResume runs, so the full-screen size is set
        // here. It is applied again on every resume.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun init() {
        // Clearing dynamicLayout first means calling init again replaces the entries rather than
        // adding a second copy.
        requireView().findViewById<LinearLayout>(R.id.dynamicLayout).removeAllViews()

        data?.forEach {
            // With a null parent, the root layout attributes of the content layout are ignored.
            // addView then gives the block default LinearLayout parameters.
            val item = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_incident_report_details_content, null)
            // Blocks are appended in list order, so three history entries produce three stacked
            // blocks, the first entry at the top.
            requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(item)

            val refNo = item.findViewById<TextView>(R.id.refNo)
            val dateTime = item.findViewById<TextView>(R.id.dateTime)
            val branch = item.findViewById<TextView>(R.id.branch)
            val incidentType = item.findViewById<TextView>(R.id.incidentType)
            val incidentLocation = item.findViewById<TextView>(R.id.incidentLocation)
            val details = item.findViewById<TextView>(R.id.details)
            val diagnosis = item.findViewById<TextView>(R.id.diagnosis)
            val confidential = item.findViewById<TextView>(R.id.confidential)
            val personInvolved = item.findViewById<TextView>(R.id.personInvolved)
            val witnessedBy = item.findViewById<TextView>(R.id.witnessedBy)
            val immediateResponse = item.findViewById<TextView>(R.id.immediateResponse)
            val hasCarePlanReviewed = item.findViewById<TextView>(R.id.hasCarePlanReviewed)
            val requireMedical = item.findViewById<TextView>(R.id.requireMedical)
            val hasFamilyInformed = item.findViewById<TextView>(R.id.hasFamilyInformed)
            val resultInjury = item.findViewById<TextView>(R.id.resultInjury)
            val postFallComponents = item.findViewById<TextView>(R.id.postFallComponents)

            // Each field goes through convertString. The branch, type and location fields are the
            // record's ID values, shown as they arrive.
            refNo.text = CommonUtils.convertString(it.incidentRefNo)
            // The date and time use the same server-to-client conversion as the date in the report
            // list rows.
            dateTime.text = CommonUtils.convertServerToClientString(it.incidentDateTime)
            branch.text = CommonUtils.convertString(it.branchID)
            incidentType.text = CommonUtils.convertString(it.IncidentTypeID)
            incidentLocation.text = CommonUtils.convertString(it.incidentLocationID)
            details.text = CommonUtils.convertString(it.incidentDetail)
            diagnosis.text = CommonUtils.convertString(it.initialDiagnosis)
            confidential.text = CommonUtils.convertString(it.isConfidential)
            immediateResponse.text = CommonUtils.convertString(it.immediateResponse)
            hasCarePlanReviewed.text = CommonUtils.convertString(it.hasCarePlanReviewed)
            requireMedical.text = CommonUtils.convertString(it.hasRequiredMedicalTreatment)
            hasFamilyInformed.text = CommonUtils.convertString(it.hasFamilyInformed)
            resultInjury.text = CommonUtils.convertString(it.isInjury)
        }
    }
}
