/*
 * Loads one resident's vital-sign history from the web service and shows it as a flat vertical
 * list, forwarding row clicks to the host activity. onCreate reads the resident and menu
 * permission from the arguments. onViewCreated then starts the asynchronous fetch and sets up the
 * RecyclerView. A successful response is flattened by generateViewData, stored in viewDataList and
 * handed to a new adapter by bindData. The click handler indexes that same stored list, so clicks
 * do nothing until data has arrived.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.vitalsigns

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
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.MyLogger
import com.garvotia.hopes.cura.nextofkin.common.views.recyclerview.ItemClickSupport
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.VitalSignsListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse.resident
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse.permission
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.VitalSignsListResponse
import com.garvotia.hopes.cura.nextofkin.views.menus.dailyreport.DailyReportListFragment
import com.garvotia.hopes.cura.nextofkin.views.menus.vitalsigns.adapter.VitalSignsAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VitalSignsFragment : Fragment() {

    /**
     * Set in onAttach only when the host activity implements VitalSignsListener; stays null
     * otherwise, and clicks are then ignored.
     */
    private var listener: VitalSignsListener? = null

    private var menuPermission: permission?=null
    private var selectedResident: resident? = null
    /**
     * Null until the first successful response; holds exactly the list given to the adapter, so
     * click positions line up with rows.
     */
    private var viewDataList : List<VitalSignsListResponse.ViewData>?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments exist, both keys must hold values of these types, because the
            // non-null casts throw on a missing or mismatched value.
            menuPermission = requireArguments().getSerializable("ARG_MENU_PERMISSION") as permission
            selectedResident = requireArguments().getSerializable("ARG_RESIDENT") as resident
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_vital_signs, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()

    }

    fun init() {
        // Without a selected resident no request is made and the list stays empty.
        selectedResident?.let { loadData(it?.referenceNo) }
        // Running this after starting loadData is fine, because the response arrives later through
        // the callback, after the layout manager and click handler are in place.
        initRecycler()
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is only logged, not rethrown, so the fragment still shows data but row
        // clicks have no receiver.
        try {
            listener = activity as VitalSignsListener
        }
        catch (e: ClassCastException) {
            MyLogger.d(DailyReportListFragment.TAG, "Activity must implement " + TAG + ".VitalSignsListener")
        }
    }

    /**
     * Each history record becomes ten rows in a fixed order: respiration, SpO2, supplemental O2,
     * temperature, heart rate, consciousness, NEWS score, blood sugar, pain score and urine
     * output. For example, two records give twenty rows, with positions 0 to 9 from the first
     * record. A null result gives an empty list.
     */
    fun generateViewData(result: ArrayList<VitalSignsListResponse.history>?): List<VitalSignsListResponse.ViewData> {
        val itemList = mutableListOf<VitalSignsListResponse.ViewData>()


        if (result != null) {
            for (history1 in result) {
                val vitalSign = VitalSignsListResponse.ViewData()
                vitalSign.id = VitalSignsHelper.VitalSignsReadingNameIDs.RESPIRATIONRATE
                vitalSign.label = getString(R.string.label_vital_signs_respiration_rate)
                // The reading and its unit string resource are joined with no separator, and each
                // timestamp goes through CommonUtils.convertServerToClientString before display.
                vitalSign.value = "${history1.respiratory}${getString(R.string.vital_signs_bpm)}"
                vitalSign.time = CommonUtils.convertServerToClientString(history1.respiratoryDateTime)
                itemList.add(vitalSign)

                // Inside each apply block the local vitalSign shadows the outer one, so a fresh
                // ViewData is filled and added while the first row is left unchanged.
                vitalSign.apply {
                    val vitalSign = VitalSignsListResponse.ViewData()
                    vitalSign.id = VitalSignsHelper.VitalSignsReadingNameIDs.SP02
                    vitalSign.label = getString(R.string.label_vital_signs_sp02)
                    vitalSign.value = "${history1.oxygenStaturation}${getString(R.string.vital_signs_sp02)}"
                    vitalSign.time = CommonUtils.convertServerToClientString(history1.oxygenStaturationDateTime)
                    itemList.add(vitalSign)
                }

                vitalSign.apply {
                    val vitalSign = VitalSignsListResponse.ViewData()
                    vitalSign.id = VitalSignsHelper.VitalSignsReadingNameIDs.SUPPLEMENTALO2
                    vitalSign.label = getString(R.string.label_vital_signs_supplementalo2)
                    // Supplemental O2, consciousness level, NEWS score and pain score are shown
                    // without a unit suffix.
                    vitalSign.value = "${history1.supplementalOxygen}"
                    vitalSign.time = CommonUtils.convertServerToClientString(history1.supplementalOxygenDateTime)
                    itemList.add(vitalSign)
                }

                vitalSign.apply {
                    val vitalSign = VitalSignsListResponse.ViewData()
                    vitalSign.id = VitalSignsHelper.VitalSignsReadingNameIDs.TEMPERATURE
                    vitalSign.label = getString(R.string.label_vital_signs_temperature)
                    vitalSign.value = "${history1.temperature}${getString(R.string.vital_signs_temperature)}"
                    vitalSign.time = CommonUtils.convertServerToClientString(history1.temperatureDateTime)
                    itemList.add(vitalSign)
                }

                vitalSign.apply {
                    val vitalSign = VitalSignsListResponse.ViewData()
                    vitalSign.id = VitalSignsHelper.VitalSignsReadingNameIDs.HEARTRATE
                    vitalSign.label = getString(R.string.label_vital_signs_heart_rate)
                    vitalSign.value = "${history1.pulse}${getString(R.string.vital_signs_bpm)}"
                    vitalSign.time = CommonUtils.convertServerToClientString(history1.pulseDateTime)
                    itemList.add(vitalSign)
                }


                vitalSign.apply {
                    val vitalSign = VitalSignsListResponse.ViewData()
                    vitalSign.id = VitalSignsHelper.VitalSignsReadingNameIDs.CONSCIOUSLEVEL
                    vitalSign.label = getString(R.string.label_vital_signs_conscious_level)
                    vitalSign.value = "${history1.consciousLevel}"
                    vitalSign.time = CommonUtils.convertServerToClientString(history1.consciousLevelDateTime)
                    itemList.add(vitalSign)
                }

                vitalSign.apply {
                    val vitalSign = VitalSignsListResponse.ViewData()
                    vitalSign.id = VitalSignsHelper.VitalSignsReadingNameIDs.NEWSCORE
                    vitalSign.label = getString(R.string.label_vital_signs_new_score)
                    vitalSign.value = "${history1.finalNewScore}"
                    vitalSign.time = CommonUtils.convertServerToClientString(history1.finalNewScoreDateTime)
                    itemList.add(vitalSign)
                }

                vitalSign.apply {
                    val vitalSign = VitalSignsListResponse.ViewData()
                    vitalSign.id = VitalSignsHelper.VitalSignsReadingNameIDs.BLOODSUGAR
                    vitalSign.label = getString(R.string.label_vital_signs_blood_sugar)
                    vitalSign.value = "${history1.bloodSugar}${getString(R.string.vital_signs_blood_sugar)}"
                    vitalSign.time = CommonUtils.convertServerToClientString(history1.bloodSugarDateTime)
                    itemList.add(vitalSign)
                }


                vitalSign.apply {
                    val vitalSign = VitalSignsListResponse.ViewData()
                    vitalSign.id = VitalSignsHelper.VitalSignsReadingNameIDs.PAINSCORE
                    vitalSign.label = getString(R.string.label_vital_signs_pain_score)
                    vitalSign.value = "${history1.PainScore}"
                    vitalSign.time = CommonUtils.convertServerToClientString(history1.painScoreDateTime)
                    itemList.add(vitalSign)
                }

                vitalSign.apply {
                    val vitalSign = VitalSignsListResponse.ViewData()
                    vitalSign.id = VitalSignsHelper.VitalSignsReadingNameIDs.URINEOUTPUT
                    vitalSign.label = getString(R.string.label_vital_signs_urine_output)
                    vitalSign.value = "${history1.urineOutput}${getString(R.string.vital_signs_urine_output)}"
                    vitalSign.time = CommonUtils.convertServerToClientString(history1.urineOutputDateTime)
                    itemList.add(vitalSign)
                }

            }
        }

        return itemList
    }

    fun initRecycler() {
        // Only reached from init, after onViewCreated, so the view exists at this point.
        val recycler = view!!.findViewById<RecyclerView>(R.id.vitalSignsRecycler)
        if (recycler != null){
            recycler.setHasFixedSize(true)
            recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)

            // The position is used directly as an index into viewDataList, which matches the
            // adapter because bindData builds the adapter from that same list.
            ItemClickSupport.addTo(recycler)
                    .setOnItemClickListener { recyclerView, position, v ->
                        viewDataList?.let { itemList->
                            val item = itemList[position]
                            item?.let {
                                // The permission read from the arguments is passed through
                                // unchanged so the host can decide what the tapped reading allows.
                                listener?.onVitalSignsItemClick(menuPermission, it)
                            }

                        }
                    }


        }
    }

    fun loadData(resident_refID: String?) {
        // The request carries the app's session token, the client type constant, the resident
        // reference and the fixed string "All".
        val request = VitalSignsListRequest(CuraKinApp.tokenID, MyConstants.SECURITY.CLIENT_TYPE_ID_INT, resident_refID, "All")

        val vitalSignsCall = Api.getClient().getVitalSignsRecord(request = request)
        vitalSignsCall?.enqueue(object : Callback<VitalSignsListResponse> {
            override fun onResponse(call: Call<VitalSignsListResponse>?, response: Response<VitalSignsListResponse>) {
                // The response can arrive after the fragment's view is destroyed, and bindData
                // would then fail on view!!, so late responses are dropped.
                if (view == null) return

                // Only an explicit true counts as success; a missing body or status leaves the
                // list as it was.
                val success = response.body()?.status?.success

                if(success == true) {
                    val result: ArrayList<VitalSignsListResponse.history>? = response.body()?.result
                    if (result != null ){
                        val list = generateViewData(result)
                        if (list != null){
                            // The list is stored before binding so the click handler and the
                            // adapter read the same data.
                            viewDataList = list
                            bindData(viewDataList!!)
                        }
                    }
                }
            }


            // Network failures change nothing; the list keeps whatever was last bound.
            override fun onFailure(call: Call<VitalSignsListResponse>?, t: Throwable) {
            }
        })


    }



    /**
     * Each call replaces the adapter outright instead of updating the existing one.
     */
    fun bindData(list: List<VitalSignsListResponse.ViewData>) {
        val recycler = view!!.findViewById<RecyclerView>(R.id.vitalSignsRecycler)
        if (recycler != null) {
            recycler.adapter =  VitalSignsAdapter(list)
        }

    }

    companion object {
        val TAG = VitalSignsFragment::class.java.simpleName


        /**
         * The host activity implements this to receive taps; the fragment never checks the
         * permission itself.
         */
        interface VitalSignsListener {
            fun onVitalSignsItemClick(menuPermission: permission?, viewData: VitalSignsListResponse.ViewData)
        }
    }

}
