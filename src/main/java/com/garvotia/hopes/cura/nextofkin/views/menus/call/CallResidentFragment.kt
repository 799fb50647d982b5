/*
 * Shows a grid of caregivers and a simulated booking flow for one resident, and opens call and
 * video-call dialogs. newInstance packs the permission and resident into arguments, which onCreate
 * reads back. onViewCreated then calls init to wire the grid click, chip group, book button and
 * video-call card, and shows a DialogWIP over the screen. loadData fetches the organization record
 * with Retrofit and on success replaces listStaff and the grid adapter together. A grid click
 * looks up that same list by position, so the list must hold at least as many entries as the
 * adapter shows rows. The setters change the stored result and list without touching the adapter.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.call

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.NotificationUtils
import com.garvotia.hopes.cura.nextofkin.common.helpers.DialogWIP
import com.garvotia.hopes.cura.nextofkin.common.helpers.ImageLoader
import com.garvotia.hopes.cura.nextofkin.common.views.recyclerview.ItemClickSupport
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.OrganizationRecordRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.OrganizationRecordResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse
import com.garvotia.hopes.cura.nextofkin.views.menus.call.adapter.CareGiverAdapter
import com.garvotia.hopes.cura.nextofkin.views.menus.call.dialog.CallActionsDialog
import com.garvotia.hopes.cura.nextofkin.views.menus.call.dialog.VideoCallDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallResidentFragment : Fragment() {
    private var menuPermission: UserPermissionResponse.permission? = null
    /**
     * Public, so other code can change which resident is passed to the dialogs and whose photo the
     * booking flow loads.
     */
    var selectedResident: ResidentRecordsResponse.resident? = null
    /**
     * Filled by a successful loadData or by setResult, and can be null after either.
     */
    private var result : OrganizationRecordResponse.Result? = null
    private var listStaff : ArrayList<OrganizationRecordResponse.User>? = null


    companion object {
        val TAG = CallResidentFragment::class.java.simpleName
        const val ARG_MENU_PERMISSION = "ARG_MENU_PERMISSION"
        const val ARG_RESIDENT = "ARG_RESIDENT"

        /**
         * Both parameters are non-null here, but onCreate reads them back as nullable, so the
         * fragment still copes with missing arguments.
         */
        fun newInstance(
            menuPermission: UserPermissionResponse.permission,
            selectedResident: ResidentRecordsResponse.resident
        ): CallResidentFragment {
            val fragment = CallResidentFragment()
            val args = Bundle()
            args.putSerializable(ARG_MENU_PERMISSION, menuPermission)
            args.putSerializable(ARG_RESIDENT, selectedResident)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are absent, both fields stay null, and every dialog opened from this
        // fragment receives null for them.
        if (arguments != null) {
            menuPermission =
                requireArguments().getSerializable(ARG_MENU_PERMISSION) as UserPermissionResponse.permission?
            selectedResident =
                requireArguments().getSerializable(ARG_RESIDENT) as ResidentRecordsResponse.resident?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_call_resident2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init finds every widget through the fragment's view, so it must run after onCreateView
        // has returned the layout.
        init()

        // A new DialogWIP is shown on the child manager each time the view is created, after all
        // listeners are in place.
        val dialog = DialogWIP.newInstance()
        dialog.show(childFragmentManager)
    }

    fun init() {
        view?.findViewById<RecyclerView>(R.id.careGiversRecycler)?.let {
            it.setHasFixedSize(true)
            // The grid lays out four caregivers per row.
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            // The position indexes listStaff because loadData builds the adapter from that same
            // list. If setListStaff replaces the list without rebuilding the adapter, positions
            // stop matching. A null listStaff throws here.
            ItemClickSupport.addTo(it)?.setOnItemClickListener { recyclerView, position, v ->
                val dialog = CallActionsDialog.newInstance(menuPermission,
                    selectedResident,
                    listStaff!![position]
                )
                dialog.show(childFragmentManager)
            }
        }

        view?.findViewById<ChipGroup>(R.id.chipGroup).let {
            // Together with isSelectionRequired below, exactly one chip stays checked: picking
            // another unchecks the first, and the last checked chip cannot be cleared.
            it?.setSingleSelection(true)
        }

        view?.findViewById<ChipGroup>(R.id.chipGroup).let {
            it?.isSelectionRequired = true
        }

        // Booking is simulated: pending after 1.5 s, confirmed 4 s later
        view?.findViewById<Button>(R.id.book)?.setOnClickListener {
            // Only the progress bar changes at once. The button stays enabled until the first
            // delay ends.
            view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
            // Handler() binds to the calling thread's looper, here the main thread of the click.
            // Each delay does nothing if the view is gone when it ends.
            Handler().postDelayed({
                if (view == null) return@postDelayed

                // Disabling the button here keeps the booked state from being started again once
                // pending is shown.
                view?.findViewById<Button>(R.id.book)?.isEnabled = false
                view?.findViewById<Button>(R.id.book)?.setText(R.string.booked)
                view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.INVISIBLE
                view?.findViewById<LinearLayout>(R.id.statusLayout)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.status)?.setText(R.string.pending)
                view?.findViewById<LinearLayout>(R.id.callingLayout)?.visibility = View.INVISIBLE
                view?.findViewById<TextView>(R.id.status)
                    ?.setTextColor(resources.getColor(R.color.status_pending))
                // requireView cannot throw here, because the null check above has already returned
                // when the view is gone.
                ImageLoader.loadImage(selectedResident?.residentPhoto,requireView().findViewById<ShapeableImageView>(R.id.residentImage))

                Handler().postDelayed({
                    if (view == null) return@postDelayed
                    // The confirmation notification is posted only if the view still exists when
                    // the second delay ends.
                    NotificationUtils.showConfirmedBooking(requireContext())
                    view?.findViewById<TextView>(R.id.status)?.setText(R.string.confirmed)
                    view?.findViewById<TextView>(R.id.status)
                        ?.setTextColor(resources.getColor(R.color.status_confirmed))
                    view?.findViewById<LinearLayout>(R.id.callingLayout)?.visibility = View.VISIBLE
                }, 4000)
            }, 1500)

        }

        view?.findViewById<CardView>(R.id.startVideoCallLayout)?.setOnClickListener {

            // The third argument is null here, whereas the grid click passes the tapped caregiver
            // to CallActionsDialog.
            val dialog = VideoCallDialog.newInstance(menuPermission, selectedResident, null)
            dialog.show(childFragmentManager)

        }
    }

    /**
     * These accessors expose or replace the stored data. setListStaff leaves the grid's adapter
     * unchanged.
     */
    fun getResult():OrganizationRecordResponse.Result?{
        return result
    }

    fun setResult(result: OrganizationRecordResponse.Result?){
        this.result = result
    }

    fun getListStaff():ArrayList<OrganizationRecordResponse.User>?{
        return listStaff
    }

    fun setListStaff(list: ArrayList<OrganizationRecordResponse.User>?){
        listStaff = list
    }

    /**
     * The grid is hidden while the request runs, and the progress bar takes its place. The request
     * uses the app-wide token and organization ID.
     */
    fun loadData(){
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(R.id.careGiversRecycler)?.visibility = View.GONE
        val organizationRecord=Api
            .getClient().getOrganizationRecord(
                OrganizationRecordRequest(
                    CuraKinApp.tokenID, MyConstants.SECURITY.CLIENT_TYPE_ID_INT,
                    CommonUtils.convertString(CuraKinApp.organizationID)
                )
            )
        // If the call object is null, nothing is enqueued and the progress bar stays visible. Each
        // view?. lookup in the callbacks does nothing once the view is gone.
        organizationRecord?.enqueue(object : Callback<OrganizationRecordResponse?> {
            override fun onResponse(
                call: Call<OrganizationRecordResponse?>,
                response: Response<OrganizationRecordResponse?>
            ) {
                // The grid is shown again for any HTTP response, even one whose status is not
                // successful.
                view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                view?.findViewById<RecyclerView>(R.id.careGiversRecycler)?.visibility = View.VISIBLE
                // When there is no body or success is not true, the list is shown with whatever
                // adapter it already had.
                if (response.body()?.status?.success == true) {
                    // result is overwritten even when the body's result is null. In that case
                    // listStaff and the adapter keep their earlier values.
                    result = response.body()?.result
                    // listStaff and the adapter are replaced together, keeping click positions
                    // aligned with adapter rows.
                    result?.let {
                        listStaff = result?.listStaff
                        view?.findViewById<RecyclerView>(R.id.careGiversRecycler)?.adapter =
                            CareGiverAdapter(listStaff)
                    }
                }
            }

            override fun onFailure(call: Call<OrganizationRecordResponse?>, t: Throwable) {
                // On a network failure the grid stays hidden, and result and listStaff keep
                // whatever they held before.
                view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                view?.findViewById<RecyclerView>(R.id.careGiversRecycler)?.visibility = View.GONE
            }
        })
    }
}
