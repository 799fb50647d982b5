/*
 * Shows this device's ID and activation state, and lets the user ask the backend to activate it.
 * Status is fetched through Api on every resume and on each tap of the refresh icon. The returned
 * status strings are mapped to a label and to whether the request button is enabled, and the host
 * activity is told through iDeviceLicenseFragment once the device reads as activated. A request
 * tap disables the button, shows the progress bar and sends a save-activation call; a positive
 * result leads to a fresh status check, otherwise the button is re-enabled with a retry message.
 */
package com.garvotia.hopes.cura.nextofkin.views.login

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.MyLogger
import com.garvotia.hopes.cura.nextofkin.common.helpers.DeviceHelper
import com.garvotia.hopes.cura.nextofkin.common.security.DataHelperDeviceRegistration
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.DeviceActivationRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.SaveDeviceActivationRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DeviceActivationResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.SaveDeviceActivationResponse
import com.garvotia.hopes.cura.nextofkin.views.menus.home.fragments.HomeFragment

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bundle keys written by newInstance(param1, param2) and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class DeviceActivationFragment : Fragment() {

    private var param1: String? = null
    private var param2: String? = null

    companion object {
        val TAG: String = DeviceActivationFragment::class.java.simpleName

        @JvmStatic
        fun newInstance() = DeviceActivationFragment().apply {
            arguments = Bundle().apply {

            }
        }

        fun newInstance(param1: String, param2: String) =
            DeviceActivationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Stays null when the host activity does not implement the interface, and the call site uses
     * ?., so status checks still update the UI but nobody is notified.
     */
    var listener: iDeviceLicenseFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try{
            // The cast throws ClassCastException when the activity lacks the interface; it is
            // caught and logged rather than rethrown, so attaching still succeeds.
            listener = requireActivity() as iDeviceLicenseFragment
        }
        catch (e: ClassCastException){
            MyLogger.d(HomeFragment.TAG, "Activity must implement ${TAG}.iDeviceLicenseFragment")
        }
    }

    interface iDeviceLicenseFragment{
        fun onDeviceActivated()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_device_activation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init looks up views with requireView, which throws before a view exists, so it has to
        // run here rather than in onCreate.
        init()
    }

    override fun onResume() {
        super.onResume()
        // The first status check happens here, not in init, and it repeats on every return to this
        // screen.
        checkActivationStatus()
    }

    private fun init(){
        restoreData()
        requireView().findViewById<Button>(R.id.requestActivation)?.setOnClickListener{
            // Disabling the button blocks duplicate submissions while the call is in flight. Only
            // the failure paths below or a status check turn it back on.
            it.isEnabled = false
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            doRequestActivation()
        }
        requireView().findViewById<ImageView>(R.id.refreshStatus)?.setOnClickListener{
            checkActivationStatus()
        }
    }

    private fun doRequestActivation(){

        // requestSentByUserType is the string "2" here but the number 2 in the status request,
        // matching each request class's field type.
        val request: Call<SaveDeviceActivationResponse>? = Api.getClient().saveDeviceActivationRequestRecord(
            SaveDeviceActivationRequest(
                curaDeviceID = DataHelperDeviceRegistration.curaDeviceID,
                deviceOSName = Build.VERSION.BASE_OS?:"Android",
                deviceModelName = DeviceHelper.getDeviceName(),
                deviceModelNo = DeviceHelper.getModelNo(),
                deviceSerialNo = null,
                deviceOSVersion = DeviceHelper.getOSVersionCodeName(),
                deviceOSAPIVersion = CommonUtils.convertString(DeviceHelper.getOSVersionApi()),
                appVersion = DeviceHelper.getInstalledCuraVersionCodeName(),
                tokenID = CuraKinApp.tokenID,
                requestSentByUserType = "2"
            )
        )

        request?.enqueue(object : Callback<SaveDeviceActivationResponse> {
            override fun onResponse(
                call: Call<SaveDeviceActivationResponse>,
                response: Response<SaveDeviceActivationResponse>
            ) {
                // Retrofit delivers these callbacks asynchronously, so the fragment may have lost
                // its view by then; requireView would throw, hence the early return.
                if (view == null) return
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

                // The button stays off here on purpose. A result of 5 goes to
                // checkActivationStatus, which decides whether to enable it. A result of 0 or -1
                // shows the retry snackbar and re-enables it. A null body or result leaves it
                // disabled with no message.
                requireView().findViewById<Button>(R.id.requestActivation).isEnabled = false
                response.body()?.result?.let { output ->

                    if(output>0){
                        checkActivationStatus()
                    }
                    else{
                        Snackbar.make(requireView().findViewById<LinearLayout>(R.id.rootDeviceActivation), R.string.msg_try_again, Snackbar.LENGTH_SHORT).show()
                        requireView().findViewById<Button>(R.id.requestActivation).isEnabled = true
                    }
                }
            }

            // Network or parsing failures re-enable the button so the user can retry, without
            // showing a message.
            override fun onFailure(call: Call<SaveDeviceActivationResponse>, t: Throwable) {
                if (view == null) return
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<Button>(R.id.requestActivation).isEnabled = true
            }
        })

    }

    private fun restoreData(){
        // This is the same ID that both requests send as curaDeviceID.
        requireView().findViewById<TextView>(R.id.deviceID)?.text = DataHelperDeviceRegistration.curaDeviceID
    }

    private fun checkActivationStatus(){
        // The button starts disabled on every check; only the NotActivated and Locked branches
        // turn it back on.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.requestActivation).isEnabled = false
        Api.getClient().getDeviceActivationStatusRecord(
            DeviceActivationRequest(
                curaDeviceID = DataHelperDeviceRegistration.curaDeviceID,
                deviceOSVersion = DeviceHelper.getOSVersionCodeName(),
                deviceOSAPIVersion = CommonUtils.convertString(DeviceHelper.getOSVersionApi()),
                appVersion = DeviceHelper.getInstalledCuraVersionCodeName(),
                tokenID = CuraKinApp.tokenID,
                requestSentByUserType = 2
            )
        )?.enqueue(object : Callback<DeviceActivationResponse>{
            override fun onResponse(call: Call<DeviceActivationResponse>,
                                    response: Response<DeviceActivationResponse>) {
                if (view == null) return
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                // When the body is null or success is false, the label keeps its old text and the
                // button stays disabled.
                response.body()?.status?.let {
                    if(it.success){
                        val deviceStatus = response.body()?.result?.deviceActivationStatus
                        val deviceRequestStatus = response.body()?.result?.deviceActivationRequestStatus
                        // "Activated" gives the active label and notifies the listener.
                        // "NotActivated" with "Requested" gives pending, and "NotActivated" with
                        // any other request status gives activation required. "Locked" gives the
                        // locked label. Any other string changes nothing.
                        if(CommonUtils.isStringSame("Activated", deviceStatus)){
                            requireView().findViewById<TextView>(R.id.deviceStatus).setText(R.string.device_status_active)
                            // This runs on every check that finds the device activated, so each
                            // resume or refresh notifies the host again.
                            listener?.onDeviceActivated()
                        } else if(CommonUtils.isStringSame("NotActivated", deviceStatus)){
                            if(CommonUtils.isStringSame("Requested", deviceRequestStatus)){
                                requireView().findViewById<TextView>(R.id.deviceStatus).setText(R.string.device_status_pending)
                            }
                            else{
                                requireView().findViewById<TextView>(R.id.deviceStatus).setText(R.string.device_status_required_activation)
                            }
                            // The button is re-enabled even in the pending case, so a second
                            // request can be sent while one is outstanding.
                            requireView().findViewById<Button>(R.id.requestActivation).isEnabled = true

                        } else if(CommonUtils.isStringSame("Locked", deviceStatus)) {
                            requireView().findViewById<TextView>(R.id.deviceStatus).setText(R.string.device_status_locked)

                            requireView().findViewById<Button>(R.id.requestActivation).isEnabled = true
                        }
                    }
                }
            }

            // The button stays disabled after a failed check, but the refresh icon still works, so
            // the user can retry from there.
            override fun onFailure(call: Call<DeviceActivationResponse>, t: Throwable) {
                if (view == null) return
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }

        })
    }
}
