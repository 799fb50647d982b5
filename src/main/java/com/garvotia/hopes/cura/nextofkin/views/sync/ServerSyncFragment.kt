/*
 * Shows the fragment_server_sync_dialog layout as a bottom sheet dialog. newInstance creates the
 * fragment with an empty argument bundle. TAG holds the class's simple name. Once the view has
 * been inflated, onViewCreated calls init.
 */
package com.garvotia.hopes.cura.nextofkin.views.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garvotia.hopes.cura.nextofkin.R

class ServerSyncFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_server_sync_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init()
    }

    fun init() {
    }

    fun startStep1() {
    }

    companion object {
        val TAG: String = ServerSyncFragment::class.java.simpleName

        fun newInstance(): ServerSyncFragment {
            val fragment = ServerSyncFragment()
            // Setting an empty Bundle means arguments is non-null from the start.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
