/*
 * Shows a resident's daily report history in a vertical RecyclerView. newInstance passes the
 * permission and resident through the arguments, and onCreate restores them. onViewCreated sets up
 * the recycler, and every onStart fetches the history for the resident's reference number. The
 * list stays hidden while the request runs. A reply shows it with a fresh DailyReportAdapter over
 * the result, and a failure keeps it hidden.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.dailyreport

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.MyLogger
import com.garvotia.hopes.cura.nextofkin.common.views.recyclerview.ItemClickSupport
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.DailyReportListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DailyReportListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse
import com.garvotia.hopes.cura.nextofkin.views.menus.dailyreport.adapter.DailyReportAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DailyReportListFragment : Fragment() {
    /**
     * Assigned in onAttach. It stays null when the host activity does not implement
     * DailyReportListListener.
     */
    private var listener: DailyReportListListener? = null
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Read from the bundle written by newInstance. A missing key leaves the field null,
            // and loadData then sends a null resident ID.
            menuPermission =
                requireArguments().getSerializable(ARG_MENU_PERMISSION) as UserPermissionResponse.permission?
            selectedResident =
                requireArguments().getSerializable(ARG_RESIDENT) as ResidentRecordsResponse.resident?

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_daily_report_list, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws for a host without the interface. The catch only logs, so the
            // fragment still attaches with no listener.
            listener = activity as DailyReportListListener
        } catch (e: ClassCastException) {
            MyLogger.d(TAG, "Activity must implement $TAG.DailyReportListListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler setup needs the inflated view, so it runs after onCreateView and before
        // onStart triggers the first load.
        init()
    }

    /**
     * Loading in onStart fetches again every time the fragment starts. The entry screen is added
     * over the list, so returning from it reloads through the activity's onBackPressed.
     */
    override fun onStart() {
        super.onStart()
        // Uses the reference number of the resident from the arguments. A null resident sends a
        // null ID in the request.
        loadData(selectedResident?.referenceNo, false)
    }

    override fun onResume() {
        super.onResume()
    }

    fun init() {
        initHistoryRecycler()
    }

    fun initToolBar() {

    }

    fun initHistoryRecycler() {
        val historyRecycler = view!!.findViewById<RecyclerView>(R.id.historyRecycler)
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout when items change.
        historyRecycler.setHasFixedSize(true)


        historyRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // Attaches click handling to the same recycler. The handler body is empty, so tapping a
        // row has no effect.
        ItemClickSupport.addTo(view!!.findViewById<RecyclerView>(R.id.historyRecycler))
            .setOnItemClickListener(object : ItemClickSupport.OnItemClickListener {
                override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {


                }
            })
    }


    fun loadData(
        residentID: String?,
        forceLoad: Boolean
    ) {
        val historyRecycler = view!!.findViewById<RecyclerView>(R.id.historyRecycler)
        // The list is hidden at the start of every load. Only the callbacks below make it visible
        // again, so stale rows are not shown while the request runs.
        historyRecycler.visibility = View.GONE


        // The request carries the session token, the client type constant and the resident ID. If
        // no call is returned, nothing is sent and the list stays hidden.
        val call: Call<DailyReportListResponse>? =
            Api.getClient().getDailyReportRecord(DailyReportListRequest(CuraKinApp.tokenID, MyConstants.SECURITY.CLIENT_TYPE_ID_INT,residentID))
        if (call != null) {
            call.enqueue(object : Callback<DailyReportListResponse?> {
                override fun onResponse(
                    call: Call<DailyReportListResponse?>,
                    response: Response<DailyReportListResponse?>
                ) {
                    // The reply may land after the view is destroyed. Returning early keeps the
                    // view!! lookups below from failing.
                    if (view == null) return

                    val historyRecycler =
                        view!!.findViewById<RecyclerView>(R.id.historyRecycler)
                    historyRecycler.visibility = View.VISIBLE
                    // A new adapter is built on each reply and replaces the previous one. It
                    // receives the result list, which is null when the body is missing.
                    historyRecycler.adapter = DailyReportAdapter(response.body()?.result)

                }

                override fun onFailure(call: Call<DailyReportListResponse?>, t: Throwable) {
                    if (view == null) return

                    val historyRecycler =
                        view!!.findViewById<RecyclerView>(R.id.historyRecycler)
                    // On failure the list remains hidden rather than showing the rows from an
                    // earlier load.
                    historyRecycler.visibility = View.GONE

                }
            })
        }


    }

    companion object {
        val TAG = DailyReportListFragment::class.java.simpleName
        const val ARG_MENU_PERMISSION = "ARG_MENU_PERMISSION"
        const val ARG_RESIDENT = "ARG_RESIDENT"

        fun newInstance(
            menuPermission: UserPermissionResponse.permission,
            selectedResident: ResidentRecordsResponse.resident
        ) =
            DailyReportListFragment().apply {
                // The resident and permission are kept in the arguments so they survive when the
                // system re-creates the fragment.
                arguments = Bundle().apply {
                    putSerializable(ARG_MENU_PERMISSION, menuPermission)
                    putSerializable(ARG_RESIDENT, selectedResident)
                }
            }

        /**
         * Nested in the companion, so this is a separate type from the entry fragment's
         * DailyReportEntryListener. The host activity must implement this one specifically.
         */
        interface DailyReportListListener {
            /**
             * Receives the history item for a row. A host activity must implement it for listener
             * to be set.
             */
            fun onItemClick(item: DailyReportListResponse.history?)
        }
    }
}
