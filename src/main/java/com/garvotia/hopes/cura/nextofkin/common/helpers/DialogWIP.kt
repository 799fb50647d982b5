/*
 * Shows a bottom sheet that displays the dialog_working_in_progress layout. Callers get an
 * instance from newInstance, then pass a FragmentManager to show, which adds the sheet under the
 * class's simple name as its tag.
 */
package com.garvotia.hopes.cura.nextofkin.common.helpers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garvotia.hopes.cura.nextofkin.R

class DialogWIP : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_working_in_progress, container, false)
    }
    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }
    companion object {
        val TAG = DialogWIP::class.java.simpleName
        fun newInstance(): DialogWIP {
            val fragment = DialogWIP()
            val args = Bundle()
            // The arguments Bundle stays empty, and nothing in this class reads it.
            fragment.arguments = args
            return fragment
        }
    }
}
