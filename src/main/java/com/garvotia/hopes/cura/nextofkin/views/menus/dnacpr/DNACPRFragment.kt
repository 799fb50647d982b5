/*
 * Shows a resident's DNACPR status, fetched from the server. newInstance puts a permission and a
 * resident into the arguments bundle, and onCreate reads them back. Once the view exists,
 * onViewCreated calls init, which requests the status using the resident's referenceNo. The
 * Retrofit callback then writes an activated or not-activated label, in a matching colour, into
 * dnarStatus and writes the last update time into updatedTime.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.dnacpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.DNARRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DNARResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A [Fragment] subclass [DNACPRFragment].
 * Use the [DNACPRFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DNACPRFragment : Fragment() {
    /**
     * Both fields stay null unless the fragment was created with arguments, stored under the
     * ARG_MENU_PERMISSION and ARG_RESIDENT keys from the companion object.
     */
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back what newInstance stored; a key that is absent gives null through the nullable
        // casts.
        if (arguments != null) {
            menuPermission = requireArguments().getSerializable(ARG_MENU_PERMISSION) as UserPermissionResponse.permission?
            selectedResident =
                requireArguments().getSerializable(ARG_RESIDENT) as ResidentRecordsResponse.resident?

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dnar_status, container, false)
    }

    /**
     * The request starts only after the view is created, so its result has views to write into.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        // With no resident, no request is made and the layout keeps its inflated content.
        if (selectedResident != null)
            loadData(selectedResident!!.referenceNo)
    }

    /**
     * Builds a DNARRequest from the app's token, the client type constant and the given id.
     * Enqueuing it makes the call run asynchronously, so this method returns at once and the
     * result arrives in the callback below.
     */
    fun loadData(residentID: String?) {

        // The resident's referenceNo is sent as residentRefNo.
        val requestObj =
            DNARRequest(
                tokenId = CuraKinApp.tokenID,
                clientTypeID = MyConstants.SECURITY.CLIENT_TYPE_ID_INT,
                residentRefNo = residentID
            )

        //api
        val callSubmit: Call<DNARResponse>? = Api.getClient().getPatientDNARStatusRecord(requestObj)
        // The call is enqueued only when getClient returned one.
        callSubmit?.let {
            callSubmit.enqueue(object : Callback<DNARResponse?> {
                override fun onResponse(
                    call: Call<DNARResponse?>,
                    response: Response<DNARResponse?>
                ) {
                    // Returning here keeps the requireView calls below from throwing
                    // IllegalStateException.
                    if (view == null) return

                    // Only a response whose status.success is true updates the view. A missing
                    // body or status leaves it as it is.
                    if (response.body()?.status?.success == true) {

                        // DNARIsEnabled, possibly null, goes through CommonUtils.isTrue. A true
                        // result shows the activated text in colorAccent; anything else shows the
                        // not-activated text in colorRed.
                        var dnarEnabled = response.body()?.result?.DNARIsEnabled
                        if (CommonUtils.isTrue(dnarEnabled)) {
                            // The callback runs after the request returns; it has returned above
                            // if the fragment's view is gone by then.
                            requireView().findViewById<TextView>(R.id.dnarStatus)
                                .setText(R.string.dnar_status_activated)
                            requireView().findViewById<TextView>(R.id.dnarStatus).setTextColor(
                                resources.getColor(
                                    R.color.colorAccent
                                )
                            )
                        } else {
                            requireView().findViewById<TextView>(R.id.dnarStatus)
                                .setText(R.string.dnar_status_not_activated)
                            requireView().findViewById<TextView>(R.id.dnarStatus).setTextColor(
                                resources.getColor(
                                    R.color.colorRed
                                )
                            )

                        }



                        // The update time is set in both branches, from DNARLastUpdateDate
                        // converted by CommonUtils.convertServerToClientString.
                        requireView().findViewById<TextView>(R.id.updatedTime).text =
                            CommonUtils.convertServerToClientString(response.body()?.result?.DNARLastUpdateDate)


                    }
                }

                // When the request fails, the view is left unchanged and no message is shown.
                override fun onFailure(call: Call<DNARResponse?>, t: Throwable) {

                }
            })
        }

    }

    companion object {
        val TAG: String = DNACPRFragment::class.java.simpleName
        const val ARG_MENU_PERMISSION = "ARG_MENU_PERMISSION"
        const val ARG_RESIDENT = "ARG_RESIDENT"
        /**
         * Stores both objects in the arguments bundle, which the framework keeps when it recreates
         * the fragment through its no-argument constructor; putSerializable needs both to be
         * Serializable.
         */
        fun newInstance(
            menuPermission: UserPermissionResponse.permission,
            selectedResident: ResidentRecordsResponse.resident
        ): DNACPRFragment {
            val fragment = DNACPRFragment()
            val args = Bundle()
            args.putSerializable(ARG_MENU_PERMISSION, menuPermission)
            args.putSerializable(ARG_RESIDENT, selectedResident)
            fragment.setArguments(args)
            return fragment
        }
    }
}
