/*
 * Shows a resident's money history: each time the fragment starts it requests the history from the
 * web service, then fills three summary texts, picks one of three column header layouts and builds
 * a list adapter from the records that match the spinner filter. The permission and resident
 * arrive as arguments written by newInstance and are passed on to the request and the detail
 * dialogs. The fetched result and historyList are state shared by every bind and calculate method,
 * so the summary and list are only filled once a response has arrived. Changing the spinner
 * rebinds from that state without a new request, and tapping a row opens a receive or expense
 * detail dialog chosen by the record's transaction type.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.residentmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.views.recyclerview.ItemClickSupport
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.ResidentMoneyHistoryRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentMoneyHistoryResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse
import com.garvotia.hopes.cura.nextofkin.views.menus.residentmoney.adapter.ResidentMoneyAdapter
import com.garvotia.hopes.cura.nextofkin.views.menus.residentmoney.dialogs.ResidentMoneyDetailsDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResidentMoneyFragment : Fragment() {

    /**
     * Both fields are read back from the arguments in onCreate and stay null if no arguments were
     * set.
     */
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null

    /**
     * Holds the latest response result, including the currency symbol used for every displayed
     * amount; it becomes null when a response has no body.
     */
    var result: ResidentMoneyHistoryResponse.Result? = null
    /**
     * Starts empty but is replaced by the response's list, which may be null; bindHistoryList then
     * leaves the current adapter in place.
     */
    var historyList: ArrayList<ResidentMoneyHistoryResponse.history>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, loadData sends a null resident reference.
        if (arguments != null) {
            menuPermission =
                requireArguments().getSerializable(ARG_MENU_PERMISSION) as UserPermissionResponse.permission?
            selectedResident =
                requireArguments().getSerializable(ARG_RESIDENT) as ResidentRecordsResponse.resident?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_resident_money, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so the history is fetched again when the
        // fragment returns to the foreground.
        loadData(selectedResident?.referenceNo, false)
    }

    fun init() {
        requireView().findViewById<ImageView>(R.id.moneyHistoryInfo).setOnClickListener(object :View.OnClickListener {
            override fun onClick(p0: View?) {
                val snackbar =
                    Snackbar.make(requireView().findViewById(R.id.rootResidentMoney), R.string.info_resident_money_data, Snackbar.LENGTH_LONG)
                snackbar.setAction(R.string.ok, null)
                snackbar.show()
            }
        })

        initHistoryRecycler()

        // Changing the filter only re-filters the already fetched historyList; no new request is
        // made.
        requireView().findViewById<Spinner>(R.id.residentMoneyFilter).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                bindColumnLayout()
                bindHistoryList()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }
    }

    fun initHistoryRecycler() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.residentMoneyRecycler)
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        // Positions refer to the filtered list the adapter was built from, and that list is
        // rebuilt here from the current spinner position. The two agree because every filter
        // change rebuilds the adapter straight away.
        val itemClickSupport = ItemClickSupport.addTo(requireView().findViewById<RecyclerView>(R.id.residentMoneyRecycler))
        itemClickSupport.setOnItemClickListener(object : ItemClickSupport.OnItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
                // A transaction type other than 1 or 2, or a missing record, opens no dialog.
                when (getFilteredList()?.get(position)?.transactionTypeID) {
                    1 -> {
                        val dialogFragment =
                            ResidentMoneyDetailsDialog.newInstanceReceiveMoney(menuPermission, selectedResident, getFilteredList()?.get(position), result?.currencySymbol)
                        dialogFragment.show(childFragmentManager)
                    }

                    2 -> {
                        val dialogFragment =
                            ResidentMoneyDetailsDialog.newInstanceExpense(menuPermission, selectedResident, getFilteredList()?.get(position), result?.currencySymbol)
                        dialogFragment.show(childFragmentManager)
                    }
                }
            }
        })
    }

    fun loadData(residentID: String?, forceLoad: Boolean) {
        // The content stays hidden behind the progress bar until one of the callbacks runs.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.contentLayout).visibility = View.GONE

        val call: Call<ResidentMoneyHistoryResponse>? =
            Api.getClient().getPettyCashHistory(ResidentMoneyHistoryRequest(CuraKinApp.tokenID, MyConstants.SECURITY.CLIENT_TYPE_ID_INT, residentID))
        call?.enqueue(object : Callback<ResidentMoneyHistoryResponse> {
            override fun onResponse(
                call: Call<ResidentMoneyHistoryResponse>,
                response: Response<ResidentMoneyHistoryResponse>
            ) {
                // The response can arrive after the view has been destroyed; returning early keeps
                // requireView from throwing IllegalStateException.
                if (view == null) return
                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.contentLayout)?.visibility = View.VISIBLE

                // A response without a body sets both fields to null, so bindSummary and
                // bindHistoryList then leave the previous texts and adapter unchanged.
                result = response.body()?.result
                historyList = response.body()?.result?.historyList
                bindSummary()
                bindColumnLayout()
                bindHistoryList()
            }

            override fun onFailure(call: Call<ResidentMoneyHistoryResponse>, t: Throwable) {
                if (view == null) return
                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                // On failure the content stays hidden and no message is shown.
                requireView().findViewById<RelativeLayout>(R.id.contentLayout)?.visibility = View.GONE
            }
        })
    }

    fun bindSummary() {
        if (result != null) {
            // Both totals are summed over the whole historyList whatever the filter, while the
            // balance is the server's balanceAmount, not received minus expenses.
            requireView().findViewById<TextView>(R.id.totalReceived).text =  "${result?.currencySymbol} ${CommonUtils.convertString(calculateTotalReceived())}"
            requireView().findViewById<TextView>(R.id.totalExpenses).text =  "${result?.currencySymbol} ${CommonUtils.convertString(calculateTotalExpenses())}"
            requireView().findViewById<TextView>(R.id.balance).text =  "${result?.currencySymbol} ${CommonUtils.convertString(result?.balanceAmount)}"
        }
    }

    /**
     * Adds receivedAmount over type 1 records only. For example, records of type 1 with 50.0, type
     * 2 with 20.0 and type 1 with 30.0 give 80.0. Every type 1 record must carry a receivedAmount,
     * or the !! throws.
     */
    fun calculateTotalReceived(): Double {
        var total = 0.0
        historyList?.forEach { history ->
            if (history.transactionTypeID == 1) {
                total += history.receivedAmount!!
            }
        }
        return total
    }

    /**
     * Adds paymentAmount over type 2 records only; the same three records give 20.0. Every type 2
     * record must carry a paymentAmount, or the !! throws.
     */
    fun calculateTotalExpenses(): Double {
        var total = 0.0
        historyList?.forEach { history ->
            if (history.transactionTypeID == 2) {
                total += history.paymentAmount!!
            }
        }
        return total
    }

    fun bindColumnLayout() {
        // Exactly one header layout is shown for positions 0 to 2; any other position leaves the
        // visibilities as they were.
        when(requireView().findViewById<Spinner>(R.id.residentMoneyFilter)?.selectedItemPosition) {
            0 -> { // ALL
                requireView().findViewById<LinearLayout>(R.id.columnAllLayout).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.columnReceiveLayout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.columnExpenseLayout).visibility = View.GONE
            }

            1 -> { // Received
                requireView().findViewById<LinearLayout>(R.id.columnAllLayout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.columnReceiveLayout).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.columnExpenseLayout).visibility = View.GONE
            }

            2 -> { // Expenses
                requireView().findViewById<LinearLayout>(R.id.columnAllLayout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.columnReceiveLayout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.columnExpenseLayout).visibility = View.VISIBLE
            }
        }
    }

    fun bindHistoryList() {
        if (historyList != null) {
            // The adapter receives the filter as position plus one, so All is 1, Received is 2 and
            // Expenses is 3. A fresh adapter replaces the old one on every call.
            requireView().findViewById<RecyclerView>(R.id.residentMoneyRecycler).adapter =
                ResidentMoneyAdapter(getFilteredList(), (requireView().findViewById<Spinner>(R.id.residentMoneyFilter)?.selectedItemPosition!! + 1), result?.currencySymbol)
        }
    }

    /**
     * Builds a new list on each call, keeping the order of historyList and reading the spinner for
     * each record. With filter 1 and types [1, 2, 1], it returns the first and third records. The
     * result is empty when historyList is null or the position is outside 0 to 2.
     */
    private fun getFilteredList(): List<ResidentMoneyHistoryResponse.history> {
        val filteredHistoryList :MutableList<ResidentMoneyHistoryResponse.history> = arrayListOf()

        historyList?.forEach { history ->
            when(requireView().findViewById<Spinner>(R.id.residentMoneyFilter)?.selectedItemPosition) {
                0 -> filteredHistoryList.add(history)
                1 -> {
                    if(history.transactionTypeID == 1) {
                        filteredHistoryList.add(history)
                    }
                }
                2 -> {
                    if(history.transactionTypeID == 2) {
                        filteredHistoryList.add(history)
                    }
                }
            }
        }
        return filteredHistoryList
    }

    companion object {
        const val ARG_MENU_PERMISSION = "ARG_MENU_PERMISSION"

        const val ARG_RESIDENT = "ARG_RESIDENT"

        /**
         * Stores both objects under the keys that onCreate reads back, so the values survive the
         * fragment being recreated from its arguments.
         */
        fun newInstance(menuPermission: UserPermissionResponse.permission, selectedResident: ResidentRecordsResponse.resident): ResidentMoneyFragment {
            val fragment = ResidentMoneyFragment()
            val arguments = Bundle()
            arguments.putSerializable(ARG_MENU_PERMISSION, menuPermission)
            arguments.putSerializable(ARG_RESIDENT, selectedResident)
            fragment.arguments = arguments

            return fragment
        }

        /**
         * The simple class name, "ResidentMoneyFragment".
         */
        val TAG: String = ResidentMoneyFragment::class.java.simpleName
    }
}
