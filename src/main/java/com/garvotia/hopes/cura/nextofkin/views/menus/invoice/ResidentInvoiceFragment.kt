/*
 * Shows a resident's invoice history in a vertical list, with three chips acting as tabs and a
 * details dialog for each row. The permission and resident arrive as serializable arguments from
 * newInstance, are read in onCreate, and are passed on unchanged to each InvoiceDetailsDialog.
 * Views are wired once per view creation in init, while onStart fetches invoices each time the
 * fragment starts. The response callback stores the fetched list in invoiceList and builds an
 * InvoiceAdapter over that same list, so the row positions reported by clicks index it directly.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.helpers.DialogWIP
import com.garvotia.hopes.cura.nextofkin.common.views.recyclerview.ItemClickSupport
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.ResidentInvoiceRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentInvoiceResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse
import com.garvotia.hopes.cura.nextofkin.views.menus.invoice.adapter.InvoiceAdapter
import com.garvotia.hopes.cura.nextofkin.views.menus.invoice.dialogs.InvoiceDetailsDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResidentInvoiceFragment : androidx.fragment.app.Fragment() {
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null
    /**
     * Shared between the response callback, which replaces it, and the row click listener, which
     * reads it by position. It is null until a response arrives, or when a response has no body or
     * result.
     */
    private var invoiceList: ArrayList<ResidentInvoiceResponse.history>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match those written by newInstance. An instance created without arguments keeps
        // both fields null, and onStart then requests nothing.
        if (arguments != null) {
            menuPermission = requireArguments().getSerializable(ARG_MENU_PERMISSION) as UserPermissionResponse.permission?
            selectedResident = requireArguments().getSerializable(ARG_RESIDENT) as ResidentRecordsResponse.resident?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_resident_invoice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only after inflation, because init and its helpers look views up through
        // requireView, which needs the view to exist.
        init()
    }

    fun init() {
        // DialogWIP is shown on every view creation, before the tabs and the list are set up.
        DialogWIP.newInstance().show(childFragmentManager)
        initTabs()
        initHistoryRecycler()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so coming back to the fragment fetches the invoices again. Without
        // a resident nothing is requested and the list stays without an adapter.
        if (selectedResident != null) {
            loadData(selectedResident?.referenceNo,false);
        }
    }

    /**
     * These listeners only change which chip is checked; none of them filters or reloads the list.
     * The billing plan chip also shows DialogWIP before switching.
     */
    fun initTabs() {
        requireView().findViewById<Chip>(R.id.tabUnPaid).setOnClickListener {
            showUnPaidTab()
        }
        requireView().findViewById<Chip>(R.id.tabPaid).setOnClickListener {
            showPaidTab()
        }
        requireView().findViewById<Chip>(R.id.tabBillingPlan).setOnClickListener {
            DialogWIP.newInstance().show(childFragmentManager)
            showBillingPlanTab()
        }
    }

    /**
     * Each of the three show methods checks one chip and unchecks the other two, so exactly one
     * chip reads as selected.
     */
    private fun showUnPaidTab() {
        val tabUnPaid = requireView().findViewById<Chip>(R.id.tabUnPaid)
        tabUnPaid?.isChecked = true
        val tabPaid = requireView().findViewById<Chip>(R.id.tabPaid)
        tabPaid?.isChecked = false
        val tabBillingPlan = requireView().findViewById<Chip>(R.id.tabBillingPlan)
        tabBillingPlan?.isChecked = false
    }

    private fun showPaidTab() {
        val tabUnPaid = requireView().findViewById<Chip>(R.id.tabUnPaid)
        tabUnPaid?.isChecked = false
        val tabPaid = requireView().findViewById<Chip>(R.id.tabPaid)
        tabPaid?.isChecked = true
        val tabBillingPlan = requireView().findViewById<Chip>(R.id.tabBillingPlan)
        tabBillingPlan?.isChecked = false

    }

    private fun showBillingPlanTab() {
        val tabUnPaid = requireView().findViewById<Chip>(R.id.tabUnPaid)
        tabUnPaid?.isChecked = false
        val tabPaid = requireView().findViewById<Chip>(R.id.tabPaid)
        tabPaid?.isChecked = false
        val tabBillingPlan = requireView().findViewById<Chip>(R.id.tabBillingPlan)
        tabBillingPlan?.isChecked = true
    }

    fun initHistoryRecycler() {
        requireView().findViewById<RecyclerView>(R.id.invoicesRecycler)?.apply {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        // The click listener is attached once here, while the adapter itself is swapped in later
        // by loadData.
        ItemClickSupport.addTo(requireView().findViewById<RecyclerView>(R.id.invoicesRecycler))
            .setOnItemClickListener(object : ItemClickSupport.OnItemClickListener {
                override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
                    // Every row opens the dialog with the same permission and resident, and its own invoice.
                    InvoiceDetailsDialog.newInstance(menuPermission, selectedResident, invoiceList?.get(position)).show(childFragmentManager, InvoiceDetailsDialog.TAG)
                }
            })
    }

    fun loadData(residentID: String?, forceLoad: Boolean) {
        // The list stays hidden while the request is in flight. It reappears on any HTTP response,
        // even one with no body, and stays hidden on failure, which a message tells.
        requireView().findViewById<RecyclerView>(R.id.invoicesRecycler)?.visibility = View.GONE
        // The request carries the app-wide token, the client type constant and the reference
        // number passed in as residentID.
        val callInvoices = Api.getClient().getResidentInvoices(
            ResidentInvoiceRequest(CuraKinApp.tokenID, MyConstants.SECURITY.CLIENT_TYPE_ID, residentID)
        )
        // The safe call skips the request entirely when no call object is returned, which leaves
        // the list hidden.
        callInvoices?.enqueue(object : Callback<ResidentInvoiceResponse> {
            override fun onResponse(
                call: Call<ResidentInvoiceResponse>,
                response: Response<ResidentInvoiceResponse>
            ) {
                // The fragment's view may already be gone when the response arrives
                view?.findViewById<RecyclerView>(R.id.invoicesRecycler)?.visibility = View.VISIBLE
                // A missing body or result leaves invoiceList null, so the new adapter reports
                // zero rows. The field is assigned before the adapter is built so that click
                // positions stay in step with the rows shown.
                invoiceList = response.body()?.result?.InvoiceHistory
                view?.findViewById<RecyclerView>(R.id.invoicesRecycler)?.adapter = InvoiceAdapter(invoiceList)
            }

            override fun onFailure(call: Call<ResidentInvoiceResponse>, t: Throwable) {
                // Once the view is destroyed, both the hide and the toast are skipped.
                if (view == null) return
                view?.findViewById<RecyclerView>(R.id.invoicesRecycler)?.visibility = View.GONE
                CommonUtils.toast(requireContext(), R.string.failed_try_again)
            }
        })
    }


    companion object {
        val TAG: String = ResidentInvoiceFragment::class.java.simpleName
        const val ARG_MENU_PERMISSION = "ARG_MENU_PERMISSION"
        const val ARG_RESIDENT = "ARG_RESIDENT"

        /**
         * Both values are stored under the same keys that onCreate reads back.
         */
        fun newInstance(menuPermission: UserPermissionResponse.permission, selectedResident: ResidentRecordsResponse.resident) =
            ResidentInvoiceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_MENU_PERMISSION, menuPermission)
                    putSerializable(ARG_RESIDENT, selectedResident)
                }
            }
    }
}
