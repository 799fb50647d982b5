/*
 * Lets the user type a daily report for one resident and send it to the server. newInstance packs
 * the permission and resident into the arguments, and onCreate reads them back. onViewCreated
 * wires the save button through init, which checks that the text is not blank and encrypts it
 * before saveData posts it asynchronously with the app token. The callbacks toast the outcome.
 * They return to the previous screen on success and re-enable save on failure.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.dailyreport

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.fragment.app.Fragment

import com.google.android.gms.common.util.Strings
import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.MyLogger
import com.garvotia.hopes.cura.nextofkin.common.security.CryptHelper
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.SaveDailyReportRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DailyReportListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.SaveDailyReportResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DailyReportEntryFragment : Fragment() {
    /**
     * Set in onAttach from the host activity. It stays null when the activity does not implement
     * DailyReportEntryListener, because the failed cast is only logged.
     */
    private var listener: DailyReportEntryListener? = null
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Both values come from the bundle built by newInstance. A missing key gives null, and
            // the nullable casts accept that instead of throwing.
            menuPermission = requireArguments().getSerializable(ARG_MENU_PERMISSION) as UserPermissionResponse.permission?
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
        return inflater.inflate(R.layout.fragment_daily_report_entry, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host without the interface makes this cast throw ClassCastException. The catch
            // below logs it and leaves listener null rather than crashing the attach.
            listener = activity as DailyReportEntryListener
        } catch (e: ClassCastException) {
            MyLogger.d(TAG, "Activity must implement $TAG.DailyReportEntryListener")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init looks up views with view!!, so it must run here, after onCreateView has returned
        // the inflated layout.
        init()
    }


    fun init() {

        // The handler checks isValidData first, so blank text never reaches the server and the
        // button is not disabled for it.
        view!!.findViewById<Button>(R.id.save).setOnClickListener {
            if (isValidData()) {
                // When cryptLibObj is null, the safe call yields null and saveData still runs with
                // a null message.
                val inputText =
                    CryptHelper.cryptLibObj?.encrypt(view!!.findViewById<EditText>(R.id.inputText).text.toString())
                // The resident's reference number identifies whose report this is, and the image
                // count is fixed at 0 for reports sent from this screen.
                saveData(selectedResident?.referenceNo,inputText,0)
            }
        }
    }

    fun isValidData(): Boolean {
        var inputText = view!!.findViewById<EditText>(R.id.inputText)
        // isEmptyOrWhitespace rejects text such as three spaces or a lone newline, while " a "
        // passes because it has one non-space character.
        if(!Strings.isEmptyOrWhitespace(inputText?.text.toString())) {

            return true
        }else{
            return false
        }
    }

    fun saveData(
        residentID: String?,
        message: String?,
        imageCount: Int?

    ) {

        val save = view!!.findViewById<Button>(R.id.save)
        // Disabling save stops a second tap from sending a duplicate report while the call is in
        // flight. Only a failure re-enables it, because a successful reply closes the screen.
        save.isEnabled = false

        // The request bundles the session token from CuraKinApp, the client type constant, the
        // resident reference, the encrypted message and the image count. If the client returns no
        // call, nothing is sent.
        val call: Call<SaveDailyReportResponse>? =
            Api.getClient().saveDailyReportRecord(SaveDailyReportRequest(CuraKinApp.tokenID, MyConstants.SECURITY.CLIENT_TYPE_ID_INT,residentID,message,imageCount))
        if (call != null) {
            call.enqueue(object : Callback<SaveDailyReportResponse?> {
                override fun onResponse(
                    call: Call<SaveDailyReportResponse?>,
                    response: Response<SaveDailyReportResponse?>
                ) {
                    // The reply can arrive after the view is destroyed, for example when the user
                    // has already left. Returning early keeps the lookups below from touching a
                    // null view.
                    if (view == null) return
                    // The save counts as a success only when the body, its Status and Success are
                    // all present and Success is true. A missing body, as on an HTTP error reply,
                    // takes the failure path.
                    if (response.body()?.Status?.Success != true) {
                        CommonUtils.toast(context,R.string.msg_failed_to_save_data)
                        view?.findViewById<Button>(R.id.save)?.isEnabled = true
                        return
                    }
                    CommonUtils.toast(context,R.string.msg_saved_successfully)

                    // Leaving by back press returns to the previous screen, which the activity's
                    // onBackPressed reloads.
                    activity?.onBackPressed()
                }

                // Called for network errors or when the reply cannot be read. Save is re-enabled
                // so the user can try again with the same text.
                override fun onFailure(call: Call<SaveDailyReportResponse?>, t: Throwable) {
                    if (view == null) return
                    CommonUtils.toast(context,R.string.msg_failed_to_save_data)
                    val save = view!!.findViewById<Button>(R.id.save)
                    save.isEnabled = true

                }
            })
        }
    }

    companion object {
        /**
         * The class's simple name, used as the log tag and inside the listener error message.
         */
        val TAG = DailyReportEntryFragment::class.java.simpleName
        const val ARG_MENU_PERMISSION = "ARG_MENU_PERMISSION"
        const val ARG_RESIDENT = "ARG_RESIDENT"

        /**
         * Stores both objects in the arguments so they survive re-creation, because the system
         * rebuilds the fragment through its no-argument constructor.
         */
        fun newInstance(menuPermission: UserPermissionResponse.permission,selectedResident: ResidentRecordsResponse.resident) =
            DailyReportEntryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_MENU_PERMISSION, menuPermission)
                    putSerializable(ARG_RESIDENT, selectedResident)
                }
            }

        /**
         * Declared inside the companion, so this type is distinct from the list fragment's
         * DailyReportListListener, and the host must implement this one.
         */
        interface DailyReportEntryListener {
            fun onItemClick(item: DailyReportListResponse.history?)
        }
    }
}
