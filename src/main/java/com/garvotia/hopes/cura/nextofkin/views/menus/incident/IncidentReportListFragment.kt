/*
 * Shows a resident's incident reports in a vertical list and opens a details dialog when a row is
 * tapped. newInstance packs the permission and resident into the arguments, onCreate unpacks them,
 * and onStart calls loadData with the resident's reference number each time the fragment starts.
 * The list callback stores the returned records in incidentReportRecordList and builds an adapter
 * from that same list. A tap reads the list by position and passes the record's ID to loadDetails,
 * whose callback opens the dialog with the stored permission and resident. Every network callback
 * returns early once the fragment's view is gone.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.incident

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.views.recyclerview.ItemClickSupport
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.IncidentReportDetailsRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.IncidentReportListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.IncidentReportDetailsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.IncidentReportListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.IncidentReportListResponse.record
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse.resident
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse.permission
import com.garvotia.hopes.cura.nextofkin.views.menus.incident.adapter.IncidentReportAdapter
import com.garvotia.hopes.cura.nextofkin.views.menus.incident.dialog.IncidentDetailsDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IncidentReportListFragment : Fragment() {

    companion object {

        const val ARG_MENU_PERMISSION = "ARG_MENU_PERMISSION"
        const val ARG_RESIDENT = "ARG_RESIDENT"

        val TAG: String = IncidentReportListFragment::class.java.simpleName

        /**
         * Both values go into a Bundle as Serializable, so the framework can restore them when it
         * recreates the fragment.
         */
        fun newInstance(menuPermission: permission, selectedResident: resident): IncidentReportListFragment {
            val fragment = IncidentReportListFragment()
            val args = Bundle()
            args.putSerializable(ARG_MENU_PERMISSION, menuPermission)
            args.putSerializable(ARG_RESIDENT, selectedResident)
            fragment.arguments = args
            return fragment
        }
    }

    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: resident? = null
    /**
     * Holds the records from the last successful list response and stays null until then. The
     * adapter is built from this exact list, so a row's position is also its index here.
     */
    private var incidentReportRecordList: ArrayList<record>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no arguments were set, both fields stay null, and loadData then sends a null
        // reference number.
        arguments?.let {
            menuPermission = requireArguments().getSerializable(ARG_MENU_PERMISSION) as permission?
            selectedResident = requireArguments().getSerializable(ARG_RESIDENT) as resident?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_incident_report_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()
        // Because this runs in onStart, the list is fetched again every time the fragment becomes
        // visible, not just once.
        loadData(selectedResident?.referenceNo, false)
    }

    override fun onResume() {
        super.onResume()
    }


    fun init() {
        initHistoryRecycler()
    }


    fun initHistoryRecycler() {
        requireView().findViewById<RecyclerView>(R.id.incidentListRecycler)?.apply {

            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Row taps go through ItemClickSupport rather than the adapter. The tapped position is
            // resolved against the stored record list.
            ItemClickSupport.addTo(requireView().findViewById<RecyclerView>(R.id.incidentListRecycler)).setOnItemClickListener(object :
                ItemClickSupport.OnItemClickListener {
                override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
                    // Tapping the third row gives position 2, so the ID sent is
                    // incidentReportRecordList[2].incidentReportID.
                    loadDetails(getIncidentReportRecordList()!!.get(position).incidentReportID)
                }
            })
        }
    }

    fun setIncidentReportRecordList(incidentReportRecordList : ArrayList<record>?){
        this.incidentReportRecordList = incidentReportRecordList
    }

    fun getIncidentReportRecordList():ArrayList<record>?{
       return incidentReportRecordList
    }

    fun loadData(residentID: String?, forceLoad: Boolean) {

        // The spinner stays visible and the list stays hidden until one of the callbacks below
        // runs.
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.incidentListRecycler)?.visibility = View.GONE

        val callIncidentsList = Api.getClient().getIncidentReportsRecord(
            IncidentReportListRequest(
                tokenID = CuraKinApp.tokenID,
                clientTypeID = MyConstants.SECURITY.CLIENT_TYPE_ID_INT,
                referenceNo = residentID
            )
        )
        callIncidentsList?.enqueue(object : Callback<IncidentReportListResponse> {

            override fun onResponse(call: Call<IncidentReportListResponse>, response: Response<IncidentReportListResponse>) {
                // The response can arrive after the view has been destroyed. Without this check,
                // requireView would throw.
                if (view == null) return

                // The spinner is hidden and the list is shown before the status is checked. On an
                // unsuccessful status, whatever adapter was there before stays on screen.
                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.incidentListRecycler)?.visibility = View.VISIBLE

                if (response.body()?.status?.success == true) {

                    // A missing list leaves the previous records and adapter in place, so row
                    // positions still match the stored list.
                    if (response.body()?.result?.incidentReportRecordList != null) {
                        setIncidentReportRecordList(response.body()?.result?.incidentReportRecordList)

                        requireView().findViewById<RecyclerView>(R.id.incidentListRecycler)?.apply {
                            // A new adapter is created on every load instead of updating the old
                            // one. It shares the stored list, which keeps click positions and rows
                            // aligned.
                            adapter = IncidentReportAdapter(getIncidentReportRecordList())
                        }
                    }
                }
            }

            override fun onFailure(call: Call<IncidentReportListResponse>, t: Throwable) {
                if (view == null) return
                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                // On a network failure, both the spinner and the list are hidden, so the screen is
                // left blank.
                requireView().findViewById<RecyclerView>(R.id.incidentListRecycler)?.visibility = View.GONE
            }
        })
    }


    /**
     * Fetches one report by ID for the tapped row. Nothing is shown unless the response succeeds
     * and carries a result.
     */
    fun loadDetails(incidentID: String?) {
        val callIncidentsDetails = Api.getClient().getIncidentReportsDetails(
            IncidentReportDetailsRequest(
                tokenID = CuraKinApp.tokenID,
                clientTypeID = MyConstants.SECURITY.CLIENT_TYPE_ID_INT,
                incidentReportID = incidentID
            )
        )
        callIncidentsDetails?.enqueue(object : Callback<IncidentReportDetailsResponse> {

            override fun onResponse(call: Call<IncidentReportDetailsResponse>, response: Response<IncidentReportDetailsResponse>) {
                if (view == null) return

                // If the status is not successful or the result is null, the tap has no visible
                // effect.
                if (response.body()?.status?.success == true) {
                    if (response.body()?.result != null) {
                        val dialog = IncidentDetailsDialog.newInstance(menuPermission, selectedResident, response.body()?.result)
                        // Because the dialog is shown through childFragmentManager, it belongs to
                        // this fragment.
                        dialog.show(childFragmentManager)
                    }
                }
            }

            override fun onFailure(call: Call<IncidentReportDetailsResponse>, t: Throwable) {
                // Same guard as the list call: a late failure after the view is destroyed is
                // ignored.
                if (view == null) return
                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
            }
        })
    }
}
