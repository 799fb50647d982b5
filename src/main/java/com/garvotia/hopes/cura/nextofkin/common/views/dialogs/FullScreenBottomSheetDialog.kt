package com.garvotia.hopes.cura.nextofkin.common.views.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garvotia.hopes.cura.nextofkin.R

/**
 * Dialog fragment whose sheet opens at nearly the full height and cannot be dismissed by back
 * press or an outside touch; it must be closed from code.
 */
open class FullScreenBottomSheetDialog : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val dialog:BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The design_bottom_sheet view exists only once the dialog is shown, so the behaviour is
        // set up here; the !! throws if the layout lacks that id.
        dialog.setOnShowListener {d ->
            val bottomSheetDialog = d as BottomSheetDialog
            val parentLayout:FrameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)!!
            val behaviour:BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(parentLayout)
            behaviour.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            behaviour.isFitToContents = false
            // With isFitToContents false, the half-expanded height is this fraction of the parent,
            // e.g. a 2000 px parent gives a 1980 px sheet.
            behaviour.halfExpandedRatio = 0.99f

            // Snap back to the half-expanded state whenever the user starts dragging the sheet
            behaviour.addBottomSheetCallback(object:BottomSheetBehavior.BottomSheetCallback(){
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if(newState==BottomSheetBehavior.STATE_DRAGGING){
                        behaviour.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }

                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }

            })

            behaviour.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            behaviour.isFitToContents = false
            behaviour.halfExpandedRatio = 0.99f
        }
        // Both calls are needed: one blocks back press, the other blocks taps outside the sheet.
        // The fragment's own flag is cleared too, as the fragment sets it on the dialog when it starts.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false

        return dialog
    }
}
