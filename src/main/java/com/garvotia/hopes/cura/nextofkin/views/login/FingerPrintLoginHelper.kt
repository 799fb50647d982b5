/*
 * Replays a saved login without user input, then reports one outcome through a callback. The three
 * network steps are chained. Login stores the token and user ID on CuraKinApp. The device
 * activation check sends that stored token. The organization lookup then fills in the organization
 * name and ID. Each later request is started only from the success branch of the one before. Every
 * failure path in the first two steps ends the chain with onAutoLoginFailed.
 */
package com.garvotia.hopes.cura.nextofkin.views.login

import com.garvotia.giftbox.common.webservices.data.LoginResponse
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.MySharedPreferenceUtils
import com.garvotia.hopes.cura.nextofkin.common.helpers.DeviceHelper
import com.garvotia.hopes.cura.nextofkin.common.helpers.LoginHelper
import com.garvotia.hopes.cura.nextofkin.common.security.DataHelperDeviceRegistration
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.DeviceActivationRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.LoginRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.OrganizationConfigRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DeviceActivationResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.OrganizationConfigResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object FingerPrintLoginHelper {
    /**
     * Callers get at most one of these per attempt; errorCode is "NotActivated" for activation or
     * lock problems and "None" for every other failure.
     */
    interface FingerPrintLoginCallBack {
        fun onAutoLoginSuccess()
        fun onAutoLoginFailed(errorCode : String?, errorMsg : String?)
    }


    /**
     * Reads the stored username, password and organization code and starts the chain.
     * DataHelperDeviceRegistration.curaDeviceID must already be set, because it is asserted
     * non-null when the request is built.
     */
    fun doFingerPrintLogin(callback : FingerPrintLoginCallBack)  {
        val username = MySharedPreferenceUtils.getString("USER_NAME")
        val password = MySharedPreferenceUtils.getString("PASSWORD")
        val organizationCode = MySharedPreferenceUtils.getString("ORGANIZATION_CODE")

        LoginHelper.preparePreLogin()

        // The fixed "NOK" value is passed as the fourth LoginRequest argument alongside the stored
        // values.
        val call = Api.getClient().loginMobileUserRecord(LoginRequest(username,password, organizationCode, "NOK", DataHelperDeviceRegistration.curaDeviceID!!))

        // If getClient returns a null call, nothing is enqueued and the callback is never invoked.
        call?.enqueue(object : Callback<LoginResponse> {
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                callback.onAutoLoginFailed("None", CuraKinApp.context?.getString(R.string.error_msg_login_failed))
            }

            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                validateLoginResponse(organizationCode, response,callback)
            }
        })
    }

    /**
     * Treats the login as good only when the body's status.success is exactly true. A null
     * response, null body or null status all fall to the failure branch.
     */
    internal fun validateLoginResponse(organizationCode : String?, response : Response<LoginResponse>?, callback : FingerPrintLoginCallBack?) {
        if (response!=null && response.body()?.status?.success == true) {
            CuraKinApp.tokenID = response.body()?.result?.authenticatedTokenID
            CuraKinApp.loginUserID = response.body()?.result?.userID
            // The token is also persisted under "TokenID" so it outlives this in-memory CuraKinApp
            // field.
            MySharedPreferenceUtils.putString("TokenID", CuraKinApp.tokenID)

            // Must run after tokenID is assigned, since validateLicense reads CuraKinApp.tokenID
            // when building its request.
            validateLicense(organizationCode, callback)

        }else {
            callback?.onAutoLoginFailed("None", CuraKinApp.context?.getString(R.string.error_msg_login_failed))
        }
    }

    /**
     * Asks the server for this device's activation status and maps the answer to continue or fail.
     */
    private fun validateLicense(organizationCode : String?, callback : FingerPrintLoginCallBack?) {
        val call = Api.getClient().getDeviceActivationStatusRecord(
            DeviceActivationRequest(
                DataHelperDeviceRegistration.curaDeviceID, DeviceHelper.getOSVersionCodeName(),
                CommonUtils.convertString(DeviceHelper.getOSVersionApi()), DeviceHelper.getInstalledCuraVersionCodeName(),
                CuraKinApp.tokenID, 2
            )
        )
        call?.enqueue(object : Callback<DeviceActivationResponse> {
            override fun onFailure(call: Call<DeviceActivationResponse>, t: Throwable) {
                callback?.onAutoLoginFailed("None", CuraKinApp.context?.getString(R.string.error_msg_login_failed))
            }

            override fun onResponse(
                call: Call<DeviceActivationResponse>,
                response: Response<DeviceActivationResponse>
            ) {
                // A successful status is still not enough; the activation string decides. For
                // example, "Activated" continues to the organization lookup. "Locked" fails with
                // code "NotActivated" and the device-locked message. Any unrecognised or null
                // status fails with the generic login message.
                if (response.body()?.status?.success == true) {
                    val deviceActivationStatus = response.body()?.result?.deviceActivationStatus
                    if (CommonUtils.isStringSame(
                            "Activated",
                            deviceActivationStatus
                        )
                    ) {
                        saveOrganizationConfig(organizationCode, callback)
                    } else if (CommonUtils.isStringSame(
                            "NotActivated",
                            deviceActivationStatus
                        )
                    ) {
                        callback?.onAutoLoginFailed("NotActivated", CuraKinApp.context?.getString(R.string.error_msg_require_activation))
                    } else if (CommonUtils.isStringSame(
                            "Locked",
                            deviceActivationStatus
                        )
                    ) {
                        callback?.onAutoLoginFailed("NotActivated", CuraKinApp.context?.getString(R.string.error_msg_device_locked))
                    } else {
                        callback?.onAutoLoginFailed("None", CuraKinApp.context?.getString(R.string.error_msg_login_failed))
                    }
                } else {
                    callback?.onAutoLoginFailed("None", CuraKinApp.context?.getString(R.string.error_msg_login_failed))
                }
            }
        })
    }

    /**
     * Final step of the chain; internal, so it can also be called without the earlier steps.
     */
    internal fun saveOrganizationConfig(organizationCode : String?, callback : FingerPrintLoginCallBack?) {
        val call = Api.getClient().getOrganizationConfigByCode(
            OrganizationConfigRequest(
                organizationCode
            )
        )

        call?.enqueue(object : Callback<OrganizationConfigResponse> {
            override fun onFailure(call: Call<OrganizationConfigResponse>, t: Throwable) {
                callback?.onAutoLoginFailed("None", CuraKinApp.context?.getString(R.string.error_msg_login_failed))
            }

            override fun onResponse(
                call: Call<OrganizationConfigResponse>,
                response: Response<OrganizationConfigResponse>
            ) {
                // Any response reaches here, so with a null body both fields become null and
                // onAutoLoginSuccess is still called.
                CuraKinApp.organizationName = response.body()?.result?.organizationName
                CuraKinApp.organizationID = response.body()?.result?.organizationID
                callback?.onAutoLoginSuccess()
            }
        })
    }
}
