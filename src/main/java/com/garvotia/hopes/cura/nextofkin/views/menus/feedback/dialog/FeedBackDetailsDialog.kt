/*
 * Shows one comment or feedback record in a full-screen bottom sheet. newInstance puts the
 * permission, resident and record into the fragment arguments, and onCreate reads them back. Once
 * the view exists, onViewCreated calls init only if a record is present. init sets the title from
 * the record's category, inflates a content layout into dynamicLayout and fills its fields.
 * onResume stretches the dialog window to fill the screen.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.feedback.dialog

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
import com.garvotia.hopes.cura.nextofkin.common.views.dialogs.FullScreenBottomSheetDialog
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CommentFeedbackDetailsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse

class FeedBackDetailsDialog : FullScreenBottomSheetDialog {

    companion object {

        val TAG: String = FeedBackDetailsDialog::class.java.simpleName

        /**
         * Arguments go into a Bundle rather than fields so they survive when the framework
         * recreates the fragment. The keys here must match the ones read in onCreate.
         */
        fun newInstance(
            menuPermission: UserPermissionResponse.permission?,
            selectedResident: ResidentRecordsResponse.resident?,
            data: CommentFeedbackDetailsResponse.history?
        ): FeedBackDetailsDialog {
            val dialog = FeedBackDetailsDialog()

            val args = Bundle()
            args.putSerializable("ARG_MENU_PERMISSION", menuPermission)
            args.putSerializable("ARG_RESIDENT", selectedResident)
            args.putSerializable("ARG_DATA", data)
            dialog.arguments = args

            return dialog
        }
    }

    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null
    private var data: CommentFeedbackDetailsResponse.history? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there are no arguments, all three fields stay null, and onViewCreated then skips
        // filling the content.
        arguments?.let {
            menuPermission =
                it.getSerializable("ARG_MENU_PERMISSION") as UserPermissionResponse.permission?

            selectedResident =
                it.getSerializable("ARG_RESIDENT") as ResidentRecordsResponse.resident?

            data =
                it.getSerializable("ARG_DATA") as CommentFeedbackDetailsResponse.history?
        }
    }

    /**
     * A no-argument constructor is required, because the framework instantiates fragments
     * reflectively on recreation.
     */
    constructor()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.dialog_feedback_details,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no record, dynamicLayout keeps whatever the dialog_feedback_details layout defines.
        data?.let {
            init()
        }

        // The close icon only dismisses the sheet. Tapping outside it also cancels, through the
        // setting made in onResume.
        requireView().findViewById<ImageView>(R.id.close)?.let {
            it.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Shows the sheet with the class's simple name as its fragment tag.
     */
    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }

    override fun onResume() {
        super.onResume()

        // The size is set in onResume because the dialog window exists by then. MATCH_PARENT in
        // both directions makes the sheet fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun init() {
        // Clearing dynamicLayout first means a repeated call replaces the content instead of
        // stacking a second copy.
        requireView()
            .findViewById<LinearLayout>(R.id.dynamicLayout)
            .removeAllViews()

        data?.let {

            // Only the exact strings "Feedback" and "Complaint" change the title. "Complaint" maps
            // to R.string.comment_details, and any other category leaves the title from the
            // layout.
            when (it.complaintFeedbackCategory) {
                "Feedback" -> {
                    requireView().findViewById<TextView>(R.id.title)?.let {
                        it.setText(R.string.feedback_details)
                    }
                }
                "Complaint" -> {
                    requireView().findViewById<TextView>(R.id.title)?.let {
                        it.setText(R.string.comment_details)
                    }
                }
            }

            // The content view is inflated without a parent and then added to dynamicLayout by
            // hand.
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_feedback_details_content, null)
            requireView()
                .findViewById<LinearLayout>(R.id.dynamicLayout)
                .addView(view)

            val refNo: TextView = view.findViewById(R.id.refNo)
            val date: TextView = view.findViewById(R.id.date)
            val location: TextView = view.findViewById(R.id.location)
            val category: TextView = view.findViewById(R.id.category)
            val type: TextView = view.findViewById(R.id.type)
            val priority: TextView = view.findViewById(R.id.priority)
            val detail: TextView = view.findViewById(R.id.detail)

            refNo.text = CommonUtils.convertString(it.complaintFeedbackReferenceNo)
            date.text = CommonUtils.convertServerToClientString(it.complaintFeedbackDateTime)
            // The location field shows the record's branchID as it comes, passed only through
            // convertString.
            location.text = CommonUtils.convertString(it.branchID)
            category.text = CommonUtils.convertString(it.complaintFeedbackCategory)
            // Type and priority use the description fields CFTypeDesc and priorityDesc.
            type.text = CommonUtils.convertString(it.CFTypeDesc)
            priority.text = CommonUtils.convertString(it.priorityDesc)
            detail.text = CommonUtils.convertString(it.complaintFeedbackDetail)
        }
    }
}
