/*
 * Shows a resident's care plan consents as two lists, pending and history, loaded from a web
 * service and opened in dialogs when a row is tapped. newInstance stores the permission and
 * resident as serialized arguments, onCreate reads them back, onViewCreated sets up both recyclers
 * with click handlers, and onStart calls loadData. The response callback replaces the shared lists
 * and builds the adapters from them, and the click handlers read those same lists by adapter
 * position. A click then resolves the row's carePlanID back to a plan in carePlanList before
 * showing SaveConsentDialog or ConsentDetailsDialog.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.careplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.views.recyclerview.ItemClickSupport
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.DynamicCarePlanListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DynamicCarePlanListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse
import com.garvotia.hopes.cura.nextofkin.views.menus.careplan.adapter.CarePlanHistoryAdapter
import com.garvotia.hopes.cura.nextofkin.views.menus.careplan.adapter.CarePlanPendingAdapter
import com.garvotia.hopes.cura.nextofkin.views.menus.careplan.dialog.ConsentDetailsDialog
import com.garvotia.hopes.cura.nextofkin.views.menus.careplan.dialog.SaveConsentDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CarePlanListFragment : Fragment() {
    /**
     * Read from the arguments in onCreate and passed unchanged to both dialogs; both stay null
     * when the fragment has no arguments.
     */
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null

    /**
     * Replaced on every successful response and used only as the lookup source for
     * getCarePlanItem.
     */
    var carePlanList: ArrayList<DynamicCarePlanListResponse.CarePlan>? = null
    var carePlanConsentAuthorityList: ArrayList<DynamicCarePlanListResponse.ConsentAuthority>? = null
    /**
     * Each of these lists backs both the adapter and the click handler of its section, so a row's
     * position indexes the same list the adapter was built from.
     */
    var pendingList: ArrayList<DynamicCarePlanListResponse.History>? = null
    var historyList: ArrayList<DynamicCarePlanListResponse.History>? = null

    companion object {
        val TAG: String = CarePlanListFragment::class.java.simpleName

        const val ARG_MENU_PERMISSION = "ARG_MENU_PERMISSION"
        const val ARG_RESIDENT = "ARG_RESIDENT"

        /**
         * Both objects go in through putSerializable, so they must be Serializable for the
         * fragment to be created and restored.
         */
        fun newInstance(menuPermission:UserPermissionResponse.permission, selectedResident: ResidentRecordsResponse.resident): CarePlanListFragment {
            val fragment = CarePlanListFragment()
            val args = Bundle()
            args.putSerializable(ARG_MENU_PERMISSION, menuPermission)
            args.putSerializable(ARG_RESIDENT, selectedResident)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both fields stay null, and loadData then sends a null resident
        // reference in its request.
        if (arguments != null) {
            menuPermission = requireArguments().getSerializable(ARG_MENU_PERMISSION) as UserPermissionResponse.permission?
            selectedResident = requireArguments().getSerializable(ARG_RESIDENT)  as ResidentRecordsResponse.resident?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_care_plan_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Runs each time the fragment starts, so the lists are fetched again whenever the screen comes
     * back into view.
     */
    override fun onStart() {
        super.onStart()
        loadData(selectedResident?.referenceNo, false)
    }

    fun init(){
        initRecyclers()
    }

    fun initRecyclers(){
        // If the layout has no view with this id, the section gets no layout manager and no click
        // listener.
        requireView().findViewById<RecyclerView>(R.id.pendingConsentRecycler)?.let { recyclerView ->
            recyclerView.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = layoutManager

            ItemClickSupport.addTo(requireView().findViewById<RecyclerView>(R.id.pendingConsentRecycler))
                .setOnItemClickListener(object: ItemClickSupport.OnItemClickListener{
                    override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
                        // The row position picks the pending entry, and its carePlanID is matched
                        // against carePlanList. When no plan matches, the tap opens nothing.
                        val selectedCarePlan = getCarePlanItem(pendingList!![position].carePlanID)
                        selectedCarePlan?.let { plan ->
                            SaveConsentDialog.newInstance(menuPermission, selectedResident, pendingList!![position], plan, carePlanConsentAuthorityList).show(childFragmentManager)
                        }
                    }
                })
        }

        requireView().findViewById<RecyclerView>(R.id.historyConsentRecycler)?.let { recyclerView ->
            recyclerView.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = layoutManager

            ItemClickSupport.addTo(requireView().findViewById<RecyclerView>(R.id.historyConsentRecycler))
                .setOnItemClickListener(object: ItemClickSupport.OnItemClickListener{
                    override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
                        val selectedCarePlan = getCarePlanItem(historyList!![position].carePlanID)

                        // This writes the history entry's date onto the shared CarePlan object in
                        // carePlanList. Tapping two history rows of the same plan leaves the
                        // second row's date on it until the next load replaces the list.
                        selectedCarePlan?.lastCarePlanDate = historyList!![position].carePlanDate
                        selectedCarePlan?.let { plan ->
                            ConsentDetailsDialog.newInstance(menuPermission, selectedResident, historyList!![position], plan).show(childFragmentManager)
                        }
                    }
                })
        }

    }

    /**
     * Scans carePlanList in order and returns the first plan with an equal id, or null if the list
     * is null or holds no match. For ids [3, 5, 5], a lookup of 5 returns the element at index 1.
     * Kotlin's == treats two nulls as equal, so a null id matches the first plan whose id is also
     * null.
     */
    fun getCarePlanItem(carePlanID: Int?): DynamicCarePlanListResponse.CarePlan?{
        var selectedCarePlanItem: DynamicCarePlanListResponse.CarePlan? = null
        carePlanList?.let {
            for(plan in it) {
                if(carePlanID == plan.carePlanID) {
                    selectedCarePlanItem = plan
                    break
                }
            }
        }
        return selectedCarePlanItem
    }

    /**
     * Hides the content, both recyclers and both empty markers, shows the progress bar, and then
     * sends the request asynchronously. Only the callbacks below restore visibility.
     */
    fun loadData(residentID: String?, forceLoad: Boolean){

        requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.contentLayout)?.visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.pendingConsentRecycler)?.visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.historyConsentRecycler)?.visibility = View.GONE
        requireView().findViewById<View>(R.id.emptyPending)?.visibility = View.GONE
        requireView().findViewById<View>(R.id.emptyHistory)?.visibility = View.GONE

        // The request carries the app token held in CuraKinApp, the client type constant and the
        // resident reference passed in.
        var request = DynamicCarePlanListRequest(CuraKinApp.tokenID, MyConstants.SECURITY.CLIENT_TYPE_ID_INT, residentID)
        var apiInterface = Api.getClient()
        // Because of the safe call, no callback runs when getDynamicCarePlanRecord returns null,
        // and the progress bar stays visible.
        apiInterface.getDynamicCarePlanRecord(request)?.enqueue(object : Callback<DynamicCarePlanListResponse>{

            override fun onResponse(call: Call<DynamicCarePlanListResponse>, response: Response<DynamicCarePlanListResponse>) {
                // The view may be destroyed before the response arrives. Without this check,
                // requireView would throw.
                if (view == null) return
                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.contentLayout)?.visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.pendingConsentRecycler)?.visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.historyConsentRecycler)?.visibility = View.VISIBLE

                // When the status is not successful or the result is null, the progress bar is
                // hidden and the recyclers are shown, but the adapters and lists from the previous
                // load stay as they were.
                if (response.body()?.status?.success == true) {
                    if (response.body()?.result != null) {
                        carePlanList = response.body()?.result?.carePlanList
                        // An empty or missing care plan list skips building the lists, clears both
                        // sections' rows and marks both sections as empty.
                        if(carePlanList != null && carePlanList?.size!! > 0) {
                            // Kept so a pending row's click can pass the consent authorities to
                            // SaveConsentDialog.
                            carePlanConsentAuthorityList = response.body()?.result?.carePlanConsentMaster?.carePlanConsentAuthorityList
                            // CarePlanListHelper derives the pending entries from the consent
                            // master fields and the plan list, and separately derives the history
                            // entries from the plan list alone.
                            pendingList = CarePlanListHelper.getPendingCarePlanList(response.body()?.result?.carePlanConsentMaster?.consentOptionFlag,
                                                                response.body()?.result?.carePlanConsentMaster?.nextReviewEffectiveDate,
                                                                response.body()?.result?.carePlanConsentMaster?.isPatientAuthorityGiveConsent,
                                                                response.body()?.result?.carePlanConsentMaster?.carePlanConsentAuthorityList,
                                                                carePlanList)
                            historyList = CarePlanListHelper.getCarePlanHistoryByCuraKin(carePlanList)

                            requireView().findViewById<RecyclerView>(R.id.pendingConsentRecycler)?.adapter = CarePlanPendingAdapter(pendingList)
                            requireView().findViewById<RecyclerView>(R.id.historyConsentRecycler)?.adapter = CarePlanHistoryAdapter(historyList)

                            // An empty marker appears only for a non-null, empty list. A null list
                            // leaves its marker hidden, as loadData set it.
                            if(pendingList != null){
                                if(pendingList!!.size == 0) {
                                    requireView().findViewById<View>(R.id.emptyPending)?.visibility = View.VISIBLE
                                }
                            }
                            if(historyList != null){
                                if(historyList!!.size == 0) {
                                    requireView().findViewById<View>(R.id.emptyHistory)?.visibility = View.VISIBLE
                                }
                            }

                        } else {
                            // Clearing the adapters keeps rows from an earlier load from showing
                            // under the empty markers.
                            requireView().findViewById<RecyclerView>(R.id.pendingConsentRecycler)?.adapter = null
                            requireView().findViewById<RecyclerView>(R.id.historyConsentRecycler)?.adapter = null
                            requireView().findViewById<View>(R.id.emptyPending)?.visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.emptyHistory)?.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // On failure the content layout is shown with both recyclers hidden. The empty markers
            // are still hidden from the start of loadData, so neither section shows rows or an
            // empty marker.
            override fun onFailure(call: Call<DynamicCarePlanListResponse>, t: Throwable) {
                if (view == null) return
                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.contentLayout)?.visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.pendingConsentRecycler)?.visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.historyConsentRecycler)?.visibility = View.GONE
            }
        })
    }
}
