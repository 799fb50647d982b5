/*
 * Shows one invoice's line items and its total in a dialog. newInstance puts the menu permission,
 * the resident and the invoice into the arguments bundle, and onCreate reads them back from there,
 * so they are still present if the fragment is recreated. onViewCreated then fills the list
 * through InvoiceDetailsAdapter and sets the total, and onResume sizes the dialog window. The only
 * way out of the dialog is closing it, either with OK or with a tap outside.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.invoice.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentInvoiceResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse
import com.garvotia.hopes.cura.nextofkin.views.menus.invoice.adapter.InvoiceDetailsAdapter

/**
 * Detail popup for one invoice: its line items and its total.
 */
class InvoiceDetailsDialog : DialogFragment() {

    companion object {
        val TAG: String = InvoiceDetailsDialog::class.java.simpleName

        fun newInstance(
            menuPermission: UserPermissionResponse.permission?,
            selectedResident: ResidentRecordsResponse.resident?,
            data: ResidentInvoiceResponse.history?
        ) =
            InvoiceDetailsDialog().apply {
                // These keys must match the ones onCreate reads. A null argument is stored as null
                // and comes back as null.
                arguments = Bundle().apply {
                    putSerializable("ARG_MENU_PERMISSION", menuPermission)
                    putSerializable("ARG_RESIDENT", selectedResident)
                    putSerializable("ARG_DATA", data)
                }
            }
    }

    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null
    private var data: ResidentInvoiceResponse.history? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Casting to a nullable type means a missing key gives null instead of throwing. A
            // stored value of some other type would still throw ClassCastException.
            menuPermission = it.getSerializable("ARG_MENU_PERMISSION") as UserPermissionResponse.permission?
            selectedResident = it.getSerializable("ARG_RESIDENT") as ResidentRecordsResponse.resident?
            data = it.getSerializable("ARG_DATA") as ResidentInvoiceResponse.history?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the DialogFragment places the returned view into its
        // dialog itself.
        return inflater.inflate(R.layout.dialog_invoice_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no invoice the list stays empty and the total blank; OK still closes the dialog.
        data?.let {
            // If the invoice's Detail list is null, the adapter reports no rows.
            requireView().findViewById<RecyclerView>(R.id.itemsRecycler).apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = InvoiceDetailsAdapter(it.Detail)
            }
            requireView().findViewById<TextView>(R.id.totalAmount).text = CommonUtils.convertString(it.invoiceAmount)
        }

        requireView().findViewById<Button>(R.id.ok).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Full width, with the height fitted to the content, once the dialog is showing.
     */
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This lets a tap outside the window close the dialog as well as the OK button.
        dialog?.setCanceledOnTouchOutside(true)
    }
}
