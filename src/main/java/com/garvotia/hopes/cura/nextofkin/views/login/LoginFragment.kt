/*
 * Drives a login screen in three asynchronous Retrofit steps, each started only from the success
 * path of the one before: credential login, then a device activation check, then an organization
 * config lookup. The form is filled from saved preferences when the view is created, and all four
 * fields are saved before the first request. Results go into CuraKinApp static fields and
 * preferences, and the host activity hears the outcome through iLoginFragment. The login button is
 * the shared busy flag: a click disables it, and the failure paths of the first two steps turn it
 * back on so the user can try again.
 */
package com.garvotia.hopes.cura.nextofkin.views.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.gms.common.util.Strings
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garvotia.giftbox.common.webservices.data.LoginResponse
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.MyLogger
import com.garvotia.hopes.cura.nextofkin.common.MySharedPreferenceUtils
import com.garvotia.hopes.cura.nextofkin.common.helpers.DeviceHelper
import com.garvotia.hopes.cura.nextofkin.common.helpers.DialogWIP
import com.garvotia.hopes.cura.nextofkin.common.helpers.LoginHelper
import com.garvotia.hopes.cura.nextofkin.common.security.CryptHelper
import com.garvotia.hopes.cura.nextofkin.common.security.DataHelperDeviceRegistration
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.ApiInterface
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.DeviceActivationRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.LoginRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.OrganizationConfigRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DeviceActivationResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.OrganizationConfigResponse
import com.garvotia.hopes.cura.nextofkin.views.menus.home.fragments.HomeFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bundle keys written by the two-argument newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [LoginFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LoginFragment : Fragment() {
    /**
     * Stays null when the no-argument factory was used, because its bundle carries neither key.
     */
    private var param1: String? = null
    private var param2: String? = null

    /**
     * The host activity must implement this; onAttach casts the activity to it.
     */
    interface iLoginFragment {
        /**
         * Called when the organization config request finishes, whether it succeeded or failed.
         */
        fun onLoginSuccess()
        /**
         * Called when the activation check returns NotActivated; the login button is left disabled
         * and the host takes over.
         */
        fun onRequireDeviceActivation()
    }
    /**
     * Set in onAttach; stays null if the activity does not implement iLoginFragment, and every
     * listener?. call then does nothing.
     */
    var listener: iLoginFragment? = null
    companion object {
        /**
         * Used in the log message written by onAttach when the cast fails.
         */
        val TAG: String = LoginFragment::class.java.simpleName

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment LoginFragment.
         */
        @JvmStatic
        fun newInstance() =
            LoginFragment().apply {
                // The empty bundle means onCreate finds no keys, so param1 and param2 stay null.
                arguments = Bundle().apply {
                }
            }
        fun newInstance(param1: String, param2: String) =
            LoginFragment().apply {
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
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // Throws ClassCastException if the activity lacks the interface; it is only logged
            // below, so the fragment still runs without a listener.
            listener = requireActivity() as iLoginFragment
        }
        catch (e: ClassCastException) {
            MyLogger.d(HomeFragment.TAG, "Activity must implement $TAG.iLoginFragment")
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ):

            View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init calls requireView throughout, so it can only run once the layout has been inflated,
        // which is why it is called here.
        init()
    }
    private fun init() {
        // Only user name, URL and care home code are read back; the password field always starts
        // empty.
        restoreData()

        // The URL field's end icon only opens a DialogWIP in the child fragment manager; it does
        // not change the field.
        requireView().findViewById<TextInputLayout>(R.id.urlLayout).setEndIconOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                val dialogWIP = DialogWIP.newInstance()
                dialogWIP.show(childFragmentManager)
            }

        })
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.login)?.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                // The button is disabled before the request so repeated taps cannot start a second
                // login while one is in flight.
                if(isValidData()) {
                    p0?.isEnabled = false
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                    // Saving happens before the network call, so the entered values are kept even
                    // if login fails.
                    saveData()
                    doLogin()
                }
            }

        })



    }


    /**
     * Checks the fields in a fixed order (user name, password, URL, code) and stops at the first
     * blank one, so only one Snackbar appears; for example, with both password and code blank,
     * only "Please enter Password" is shown. Text made only of whitespace counts as blank.
     */
    private fun isValidData(): Boolean {
        if (Strings.isEmptyOrWhitespace(requireView().findViewById<TextInputEditText>(R.id.username).text.toString())) {
            Snackbar.make(requireView().findViewById(R.id.rootLogin), "Please enter User Name", Snackbar.LENGTH_SHORT).show()
            return false
        }
        if (Strings.isEmptyOrWhitespace(requireView().findViewById<TextInputEditText>(R.id.password).text.toString())) {
            Snackbar.make(requireView().findViewById(R.id.rootLogin), "Please enter Password", Snackbar.LENGTH_SHORT).show()
            return false
        }
        if (Strings.isEmptyOrWhitespace(requireView().findViewById<TextInputEditText>(R.id.url).text.toString())) {
            Snackbar.make(requireView().findViewById(R.id.rootLogin), "Please enter URL", Snackbar.LENGTH_SHORT).show()
            return false
        }
        if (Strings.isEmptyOrWhitespace(requireView().findViewById<TextInputEditText>(R.id.code).text.toString())) {
            Snackbar.make(requireView().findViewById(R.id.rootLogin), "Please enter Care Home Code", Snackbar.LENGTH_SHORT).show()
            return false
        }
        return true
    }
    private fun doLogin() {
        // The same check runs again here, so doLogin returns without sending anything if a field
        // is blank.
        if(!isValidData())
            return
        LoginHelper.preparePreLogin()
        val apiInterface: ApiInterface = Api.getClient()
        // The user name and code are sent as typed, while the password is trimmed and then
        // encrypted. The !! operators throw NullPointerException if cryptLibObj or curaDeviceID is
        // null, so both must be set up before login.
        val loginRequest = LoginRequest(
            requireView().findViewById<TextInputEditText>(R.id.username).text.toString(),
            CryptHelper.cryptLibObj?.encrypt(requireView().findViewById<TextInputEditText>(R.id.password).text.toString().trim())!!,
            requireView().findViewById<TextInputEditText>(R.id.code).text.toString(),
            "NOK",
            DataHelperDeviceRegistration.curaDeviceID!!
        )
        val call: Call<LoginResponse> = apiInterface.loginMobileUserRecord(loginRequest)
        if (call != null) {
            call.enqueue(object : Callback<LoginResponse> {
                override fun onResponse(
                    call: Call<LoginResponse>,
                    response: Response<LoginResponse>
                ) {
                    // The view can be destroyed while the request is in flight; returning here
                    // stops requireView from throwing IllegalStateException.
                    if (view == null) return
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    // The button stays disabled after any HTTP response; validateLoginResponse
                    // and validateLicense re-enable it on their failure paths.
                    requireView().findViewById<ExtendedFloatingActionButton>(R.id.login).isEnabled = false
                    // The care home code is read from the field again when the response arrives
                    // and is carried down to the organization config request.
                    validateLoginResponse(
                        requireView().findViewById<TextInputEditText>(R.id.code).text.toString(),
                        response
                    )
                }

                // Runs when no HTTP response was received; HTTP error responses go to onResponse
                // and are rejected in validateLoginResponse.
                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    if (view == null) return
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    requireView().findViewById<ExtendedFloatingActionButton>(R.id.login).isEnabled = true
                    Snackbar.make(requireView().findViewById(R.id.rootLogin), R.string.msg_login_failed, Snackbar.LENGTH_SHORT).show()
                    requireView().findViewById<ExtendedFloatingActionButton>(R.id.login)?.isEnabled = true
                }
            })
        }
    }

    /**
     * The password is stored encrypted but untrimmed. If cryptLibObj is null, the ?. call hands
     * null to putString.
     */
    private fun saveData() {
        MySharedPreferenceUtils.putString("USER_NAME", requireView().findViewById<TextInputEditText>(R.id.username)?.text.toString())
        MySharedPreferenceUtils.putString("PASSWORD", CryptHelper.cryptLibObj?.encrypt(requireView().findViewById<TextInputEditText>(R.id.password)?.text.toString()))
        MySharedPreferenceUtils.putString("SERVICE_URL", requireView().findViewById<TextInputEditText>(R.id.url)?.text.toString())
        MySharedPreferenceUtils.putString("ORGANIZATION_CODE", requireView().findViewById<TextInputEditText>(R.id.code)?.text.toString())
    }

    /**
     * A key with no saved value gives null, and let then skips it, so that field keeps its current
     * text.
     */
    private fun restoreData() {
        MySharedPreferenceUtils.getString("USER_NAME")?.let {
            requireView().findViewById<TextInputEditText>(R.id.username)?.setText(
                it
            ) }
        MySharedPreferenceUtils.getString("SERVICE_URL")?.let {
            requireView().findViewById<TextInputEditText>(R.id.url)?.setText(
                it
            ) }
        MySharedPreferenceUtils.getString("ORGANIZATION_CODE")?.let {
            requireView().findViewById<TextInputEditText>(R.id.code)?.setText(
                it
            ) }
    }

    /**
     * Fails when there is no response, no body, no status, or status.success is false. A success
     * value of null passes. Retrofit gives a null body for non-2xx replies, so those end up here
     * as well.
     */
    private fun validateLoginResponse(organizationCode: String, response: Response<LoginResponse>?) {
        if (response == null || response.body() == null || response.body()?.status == null
            || response.body()?.status?.success == false
        ) {
            Snackbar.make(requireView().findViewById(R.id.rootLogin), R.string.msg_login_failed, Snackbar.LENGTH_SHORT).show()
            requireView().findViewById<ExtendedFloatingActionButton>(R.id.login)?.isEnabled = true
            return
        }
        // If result is null, both values become null, yet they are still stored and the license
        // check still runs.
        CuraKinApp.tokenID = response.body()?.result?.authenticatedTokenID
        CuraKinApp.loginUserID = response.body()?.result?.userID
        // The token is also saved to preferences, not just kept in memory.
        MySharedPreferenceUtils.putString("TokenID", CuraKinApp.tokenID)
        validateLicense(organizationCode)
    }

    private fun validateLicense(organizationCode: String) {
        val apiInterface: ApiInterface = Api.getClient()
        // The device ID, OS version name, API level as a string, installed app version and the
        // fresh login token are sent together.
        val deviceActivationRequest = DeviceActivationRequest(
            DataHelperDeviceRegistration.curaDeviceID,
            DeviceHelper.getOSVersionCodeName(),
            CommonUtils.convertString(DeviceHelper.getOSVersionApi()),
            DeviceHelper.getInstalledCuraVersionCodeName(),
            CuraKinApp.tokenID,
            2 // app type ID
        )
        val call: Call<DeviceActivationResponse> = apiInterface.getDeviceActivationStatusRecord(deviceActivationRequest)
        if (call != null) {
            call.enqueue(object : Callback<DeviceActivationResponse> {
                override fun onResponse(
                    call: Call<DeviceActivationResponse>,
                    response: Response<DeviceActivationResponse>
                ) {
                    // The same guard against a destroyed view as in the login callback.
                    if (view == null) return
                    // Retrofit always passes a non-null response here, so only the body and its
                    // status are checked.
                    if (response.body() == null || response.body()
                            ?.status == null || response.body()?.status?.success == false
                    ) {
                        Snackbar.make(requireView().findViewById(R.id.rootLogin), R.string.msg_login_failed, Snackbar.LENGTH_SHORT).show()
                        requireView().findViewById<ExtendedFloatingActionButton>(R.id.login)?.isEnabled = true
                        return
                    }
                    val deviceActivationStatus: String? =
                        response.body()?.result?.deviceActivationStatus
                    // Only these three statuses are handled; any other value, including null, ends
                    // the flow with no message and no listener call, and login can be tried again.
                    if (CommonUtils.isStringSame("Activated", deviceActivationStatus)) {
                        // The code typed on the form, passed on from the login step, picks which
                        // organization's config is loaded.
                        saveOrganizationConfig(organizationCode)
                    } else if (CommonUtils.isStringSame(
                            "NotActivated",
                            deviceActivationStatus
                        )
                    ) {
                        // Neither the button nor a message is touched here; the host decides what
                        // to show.
                        listener?.onRequireDeviceActivation()
                    } else if (CommonUtils.isStringSame("Locked", deviceActivationStatus)) {
                        // A locked device shows its own message and re-enables the button so the
                        // user can retry.
                        Snackbar.make(requireView().findViewById(R.id.rootLogin), R.string.error_msg_device_locked, Snackbar.LENGTH_SHORT).show()
                        requireView().findViewById<ExtendedFloatingActionButton>(R.id.login)?.isEnabled = true
                    } else {
                        requireView().findViewById<ExtendedFloatingActionButton>(R.id.login)?.isEnabled = true
                    }
                }

                override fun onFailure(call: Call<DeviceActivationResponse>, t: Throwable) {
                    if (view == null) return
                    Snackbar.make(requireView().findViewById(R.id.rootLogin), R.string.msg_login_failed, Snackbar.LENGTH_SHORT).show()
                    requireView().findViewById<ExtendedFloatingActionButton>(R.id.login)?.isEnabled = true
                }
            })
        }
    }

    /**
     * Last step of the chain. Both callbacks end in onLoginSuccess, so a failed config lookup does
     * not stop the login.
     */
    private fun saveOrganizationConfig(organizationCode: String) {
        val apiInterface: ApiInterface = Api.getClient()
        val request = OrganizationConfigRequest(organizationCode)
        val call: Call<OrganizationConfigResponse> = apiInterface.getOrganizationConfigByCode(request)
        if (call != null) {
            call.enqueue(object : Callback<OrganizationConfigResponse> {
                override fun onResponse(
                    call: Call<OrganizationConfigResponse>,
                    response: Response<OrganizationConfigResponse>
                ) {
                    // There is no status check here: a null body or result sets both organization
                    // fields to null before success is reported.
                    CuraKinApp.organizationName = response.body()?.result?.organizationName
                    CuraKinApp.organizationID = response.body()?.result?.organizationID
                    listener?.onLoginSuccess()
                }

                override fun onFailure(call: Call<OrganizationConfigResponse>, t: Throwable) {

                    // CuraKinApp organization fields are left as they were, and login is still
                    // reported as successful.
                    listener?.onLoginSuccess()
                }
            })
        }
    }
}
