/*
 * Shows a read-only summary of one care plan history entry and lets the user approve consent for
 * it, optionally behind a biometric prompt. The care plan, history entry, resident and authority
 * list arrive as serialized fragment arguments, which restoreValue reads before init builds the
 * views. bindData fills one LinearLayout with rows: three date rows, then a header and the
 * matching questions for each of three category codes. Each answer comes from the history items
 * with the same questionID. Approving checks the discussion method spinner, then posts the
 * logged-in user's authority entry as JSON and dismisses the dialog after a successful save.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.careplan.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.google.android.gms.common.util.Strings
import com.google.gson.Gson
import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.MySharedPreferenceUtils
import com.garvotia.hopes.cura.nextofkin.common.security.CryptHelper
import com.garvotia.hopes.cura.nextofkin.common.views.dialogs.FullScreenBottomSheetDialog
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.SaveCarePlanConsentRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DynamicCarePlanListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.SaveCarePlanConsentResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse
import com.garvotia.hopes.cura.nextofkin.views.menus.careplan.CarePlanListFragment

import java.util.Calendar
import java.util.concurrent.Executor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveConsentDialog: FullScreenBottomSheetDialog() {
    companion object {
        val TAG: String = SaveConsentDialog::class.java.simpleName

        private const val ARG_HISTORY = "ARG_HISTORY"
        private const val ARG_CAREPLAN = "ARG_CAREPLAN"
        private const val ARG_AUTHORITY_LIST = "ARG_AUTHORITY_LIST"

        /**
         * Builds the dialog with all inputs packed into the arguments Bundle; every value must be
         * Serializable, and the keys must match the ones restoreValue reads.
         */
        fun newInstance(
            menuPermission: UserPermissionResponse.permission?,
            selectedResident: ResidentRecordsResponse.resident?,
            history: DynamicCarePlanListResponse.History,
            carePlan: DynamicCarePlanListResponse.CarePlan,
            carePlanConsentAuthorityList: java.util.ArrayList<DynamicCarePlanListResponse.ConsentAuthority>?,

            ) = SaveConsentDialog().apply {

            arguments = Bundle().apply {
                // These two keys are string literals rather than constants, so a rename here must
                // be repeated in restoreValue.
                putSerializable("ARG_MENU_PERMISSION", menuPermission)
                putSerializable("ARG_RESIDENT", selectedResident)

                putSerializable(ARG_HISTORY, history)
                putSerializable(ARG_CAREPLAN, carePlan)
                putSerializable(ARG_AUTHORITY_LIST, carePlanConsentAuthorityList)
            }
        }
    }

    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null

    private var history: DynamicCarePlanListResponse.History? = null
    private var careplan: DynamicCarePlanListResponse.CarePlan? = null
    /**
     * Entries of this list are changed in place by getSelectedAuthorityGson when the consent is
     * saved.
     */
    private var carePlanConsentAuthorityList: java.util.ArrayList<DynamicCarePlanListResponse.ConsentAuthority>? = null

    /**
     * Created only when the user taps approve on a device whose biometric sensor can be used.
     */
    private var biometricPrompt: BiometricPrompt? = null
    private var executor: Executor? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_consent_save, container, false)

    /**
     * restoreValue must run before init, because bindData reads careplan and history, which
     * restoreValue fills.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        restoreValue(savedInstanceState)
        init()
    }

    fun show(manager: FragmentManager) {
        super.show(manager, SaveConsentDialog.TAG)
    }

    /**
     * savedInstanceState is not read; every value comes from the arguments, which the fragment
     * keeps across recreation.
     */
    private fun restoreValue(savedInstanceState: Bundle?) {
        arguments?.let {
            menuPermission = it.getSerializable("ARG_MENU_PERMISSION") as UserPermissionResponse.permission?
            selectedResident = it.getSerializable("ARG_RESIDENT") as ResidentRecordsResponse.resident?

            history = it.getSerializable(ARG_HISTORY) as DynamicCarePlanListResponse.History?
            careplan = it.getSerializable(ARG_CAREPLAN) as DynamicCarePlanListResponse.CarePlan?
            carePlanConsentAuthorityList = it.getSerializable(ARG_AUTHORITY_LIST) as java.util.ArrayList<DynamicCarePlanListResponse.ConsentAuthority>?
        }
    }

    fun init(){
        // The close, discussion and approve handlers look up their views on each call, so init
        // needs the view created in onCreateView.
        requireView().findViewById<ImageView>(R.id.close)?.setOnClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.requestDiscussion)?.setOnClickListener {
            // With no resident or no referenceNo the tap does nothing.
            selectedResident?.referenceNo?.let { referenceNo ->
                saveRequestDiscussion(referenceNo)
            }
        }
        requireView().findViewById<Button>(R.id.approve)?.setOnClickListener {
            // Validation runs only when a referenceNo exists, so no toast appears for a missing
            // resident.
            selectedResident?.referenceNo?.let { referenceNo ->
                if (isValidData()) {
                    confirmApprove(referenceNo)
                }
            }
        }

        bindData()

        requireView().findViewById<TextView>(R.id.consentDate)?.let {
            val s = getString(R.string.consent_date)
            // The string resource holds the literal placeholder DDMMYY, which is replaced by
            // today's date in client format.
            it.text = s.replace("DDMMYY", CommonUtils.convertClientDateFormat(Calendar.getInstance())!!)
        }

        // The spinner entries come from a string array; isValidData treats position 0 as "nothing
        // chosen", and getSelectedAuthorityGson maps the position into a parallel int array.
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item_small, resources?.getStringArray(R.array.dummy_methods_of_discussion)!!)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.spinMethodOfDiscuss)?.adapter = adapter
    }
    fun delayDismiss(){
        // Posts to the calling thread's looper, or the main looper when that thread has none, so
        // dismiss runs 500 ms later.
        Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed({
            dismiss()
        }, 500)
    }

    fun bindData(){
        val dynamicLayout = requireView().findViewById<LinearLayout>(R.id.dynamicLayout) ?: return
        // Clearing first means a second call rebuilds the rows instead of appending duplicates;
        // with a null careplan the layout is left empty.
        dynamicLayout.removeAllViews()
        val item = careplan ?: return

        requireView().findViewById<TextView>(R.id.title)?.let{
            val s = getString(R.string.consent_for)
            it.text = s.replace("NAME", CommonUtils.convertString(item.carePlanName))
        }

        // The date rows are always added first, even when history is null, in which case their
        // answers are built from null values.
        addDateAndNextReview(history)

        // Answers are taken from the history entry being consented
        val historyList = history?.historyItems

        // Each header is followed at once by its questions, so the header and data calls must stay
        // paired in this order.
        addQandAHeaderAssessment(item.assessmentSectionHeader)
        addCategoryAssessmentData(item.questionList, historyList)

        addQandAHeaderObjective(item.aimsObjectiveSectionHeader)
        addCategoryObjectiveData(item.questionList, historyList)

        addQandAHeaderAction(item.carePlanSectionHeader)
        addCategoryActionData(item.questionList, historyList)
    }

    /**
     * Adds three label and value rows to dynamicLayout in a fixed order: assessment date, next
     * review date and next review by.
     */
    fun addDateAndNextReview(history: DynamicCarePlanListResponse.History?){
        // Assessment Date
        layoutInflater.inflate(R.layout.item_care_plan_q_n_a, null).let{
            requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(it)

            val question = it.findViewById<TextView>(R.id.description)
            val answer = it.findViewById<TextView>(R.id.answer)

            question?.let {
                it.text = getString(R.string.assessment_date)
            }
            answer?.let {
                // Server date strings are converted to the client display format before display.
                it.text = CommonUtils.convertServerToClientString(history?.carePlanDate)
            }
        }

        // Next Review Date
        layoutInflater.inflate(R.layout.item_care_plan_q_n_a, null).let{
            requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(it)

            val question = it.findViewById<TextView>(R.id.description)
            val answer = it.findViewById<TextView>(R.id.answer)

            question?.let {
                it.text = getString(R.string.next_review_date)
            }
            answer?.let {
                it.text = CommonUtils.convertServerToClientString(history?.nextReviewDate)
            }
        }

        // Next Review By
        layoutInflater.inflate(R.layout.item_care_plan_q_n_a, null).let{
            requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(it)

            val question = it.findViewById<TextView>(R.id.description)
            val answer = it.findViewById<TextView>(R.id.answer)

            question?.let {
                it.text = getString(R.string.next_review_by)
            }
            answer?.let {
                // The user ID is shown as given, with no lookup of a name.
                it.text = CommonUtils.convertString(history?.nextReviewByUserID)
            }
        }
    }

    /**
     * Adds a section title row; the same pattern is repeated below for the other two sections.
     */
    fun addQandAHeaderAssessment(s: String?) {
        layoutInflater.inflate(R.layout.item_care_plan_q_n_a_title, null).let {
            requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(it)

            val title = it.findViewById<TextView>(R.id.title)
            title?.let{
                it.text = CommonUtils.convertString(s)
            }
        }
    }
    /**
     * Keeps only questions whose categoryType matches "AS" and adds one row for each, in list
     * order; a null list adds nothing.
     */
    fun addCategoryAssessmentData(questionList: java.util.ArrayList<DynamicCarePlanListResponse.Question>?, historyItems: java.util.ArrayList<DynamicCarePlanListResponse.HistoryItem>?){
        questionList?.let {
            val filterList = it.filter {
                CommonUtils.isStringSame("AS", it.categoryType)
            }
            filterList.forEach{
                bindQandALayout(it, historyItems)
            }
        }
    }
    fun addQandAHeaderObjective(s: String?) {
        layoutInflater.inflate(R.layout.item_care_plan_q_n_a_title, null).let {
            requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(it)

            val title = it.findViewById<TextView>(R.id.title)
            title?.let{
                it.text = CommonUtils.convertString(s)
            }
        }
    }
    /**
     * Same as the assessment method but for categoryType "AG".
     */
    fun addCategoryObjectiveData(questionList: java.util.ArrayList<DynamicCarePlanListResponse.Question>?, historyItems: java.util.ArrayList<DynamicCarePlanListResponse.HistoryItem>?){
        questionList?.let {
            val filterList = it.filter {
                CommonUtils.isStringSame("AG", it.categoryType)
            }
            filterList.forEach{
                bindQandALayout(it, historyItems)
            }
        }
    }
    fun addQandAHeaderAction(s: String?) {
        layoutInflater.inflate(R.layout.item_care_plan_q_n_a_title, null).let {
            requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(it)

            val title = it.findViewById<TextView>(R.id.title)
            title?.let{
                it.text = CommonUtils.convertString(s)
            }
        }
    }
    /**
     * Same as the assessment method but for categoryType "CP".
     */
    fun addCategoryActionData(questionList: java.util.ArrayList<DynamicCarePlanListResponse.Question>?, historyItems: java.util.ArrayList<DynamicCarePlanListResponse.HistoryItem>?){
        questionList?.let {
            val filterList = it.filter {
                CommonUtils.isStringSame("CP", it.categoryType)
            }
            filterList.forEach{
                bindQandALayout(it, historyItems)
            }
        }
    }
    /**
     * Adds one question row to dynamicLayout and fills its answer from every history item with the
     * same questionID.
     */
    fun bindQandALayout(data: DynamicCarePlanListResponse.Question, historyItems:  java.util.ArrayList<DynamicCarePlanListResponse.HistoryItem>?){
        layoutInflater.inflate(R.layout.item_care_plan_q_n_a, null).let {
            requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(it)

            val question = it.findViewById<TextView>(R.id.description)
            val answer = it.findViewById<TextView>(R.id.answer)

            question?.let{
                it.text = CommonUtils.convertString(data.questionDescription)
            }

            historyItems?.let{
                val filterList = it.filter {
                    it.questionID == data.questionID
                }
                // When several history items match, each one overwrites the answer text, so the
                // last match is what is shown; with no match the answer stays as inflated.
                filterList.forEach{
                    answer?.text = CommonUtils.convertString(getAnswerDescription(data, it.selectedAnswer))
                }
            }
        }
    }

    /**
     * Turns a history item's selected answers into display text by matching answerID against the
     * question's options.
     */
    fun getAnswerDescription(questionItem: DynamicCarePlanListResponse.Question?, selectedAnswerList: ArrayList<DynamicCarePlanListResponse.selectedAnswer>?): String?{
        // A null question or answer list yields an empty string rather than null.
        if (questionItem == null || selectedAnswerList == null) { return "" }

        val sb = StringBuilder()
        selectedAnswerList?.let { answerList ->
            answerList.forEach { answerObj ->

                // A free-text answer takes precedence over the selected options
                if (!Strings.isEmptyOrWhitespace(answerObj.answerDescription)) {
                    // Returns at the first answer with non-blank free text, dropping any option
                    // text built from earlier answers.
                    return answerObj.answerDescription
                }

                questionItem?.options?.let { optionList ->
                    optionList.forEach { optionObj ->
                        if (answerObj.answerID == optionObj.answerID) {
                            var s = CommonUtils.convertString(optionObj.answerDescription)
                            if (!Strings.isEmptyOrWhitespace(answerObj.otherRemarksValue)) {
                                // Example: option "Other" with remarks "Walk" becomes
                                // "Other(Walk)".
                                s = s + "(" + answerObj.otherRemarksValue + ")"
                            }
                            sb.append(s)
                            // Every match ends with ", ", so options "Yes" and "No" build "Yes,
                            // No, " before trimming.
                            sb.append(", ")
                        }
                    }
                }
            }
        }
        // The space is trimmed before the comma because the comma is not the last character until
        // the space has gone; "Yes, No, " should end as "Yes, No".
        return CommonUtils.trimEnd(CommonUtils.trimEnd(sb.toString(), " ")!!, ",")
    }

    /**
     * Asks for biometric confirmation before saving the approval. Without a usable biometric
     * sensor the approval is saved at once.
     */
    private fun confirmApprove(referenceNo: String) {
        if (CommonUtils.canUseBioMetricSensor(requireContext())) {
            // When the sensor is usable, the prompt is shown only while a SERVICE_URL preference
            // is stored; otherwise the tap has no effect.
            if (MySharedPreferenceUtils.getString("SERVICE_URL") != null) {
                // The main executor runs the callbacks on the UI thread, so saveConsentApproved
                // can touch the views directly.
                executor = ContextCompat.getMainExecutor(requireContext())

                biometricPrompt = BiometricPrompt(this, executor!!, object : BiometricPrompt.AuthenticationCallback() {
                        // An error or a failed match leaves the dialog open with nothing saved;
                        // only success saves.
                        override fun onAuthenticationError(
                            errorCode: Int,
                            errString: CharSequence,
                        ) {
                            super.onAuthenticationError(errorCode, errString)
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            // Success is the only path from the prompt to the network save.
                            saveConsentApproved(referenceNo)
                        }

                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                        }
                    })
                promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.confirm_approve))
                    .setNegativeButtonText(" ")
                    .build()

                // The prompt is attached to this fragment, so it works only while the dialog is
                // added.
                biometricPrompt!!.authenticate(promptInfo!!)
            }
        } else {
            saveConsentApproved(referenceNo)
        }
    }
    private fun isValidData(): Boolean {
        // Position 0 of the method spinner counts as no selection, so a real method must be picked
        // before approval continues.
        if (requireView().findViewById<Spinner>(R.id.spinMethodOfDiscuss)?.selectedItemPosition == 0) {
            CommonUtils.toast(requireContext(), R.string.msg_select_discussion_method)
            return false
        }

        return true
    }

    /**
     * The discussion button reaches this method, which has an empty body.
     */
    fun saveRequestDiscussion(referenceNo: String){
        // No action is taken for a discussion request.
    }

    /**
     * Sends the consent record for the current care plan and history entry and handles the result
     * on Retrofit's callback.
     */
    fun saveConsentApproved(referenceNo: String){
        var carePlanID = CommonUtils.convertString(careplan?.carePlanID)
        var assessmentID = CommonUtils.convertString(history?.assessmentID)

        // The consent time is the device's current time in server date format;
        // getSelectedAuthorityGson stamps its entries with the same kind of value.
        var consentDateTime = CommonUtils.convertServerDateFormat(Calendar.getInstance())
        var consentDetailJSON = getSelectedAuthorityGson()

        // This value is always an empty JSON array.
        var deletedItemIDsJSON = getDeletedAuthorityGson()

        var carePlanName = CommonUtils.convertString(careplan?.carePlanName)

        // Any value that CommonUtils.isTrue rejects, null included, is sent as "N".
        var isRequireReview = if (CommonUtils.isTrue(careplan?.isRequireReview)) { "Y" } else { "N" }

        // The progress bar is shown and both action buttons are disabled while the request is in
        // flight, so the consent cannot be submitted twice. A failed save enables them again.
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.approve)?.isEnabled = false
        requireView().findViewById<Button>(R.id.requestDiscussion)?.isEnabled = false
        // enqueue is reached only when getClient returns a non-null call; otherwise the buttons
        // stay disabled and the progress bar stays visible.
        Api.getClient().saveDynamicCarePlanConsentRecord(
            SaveCarePlanConsentRequest(
                tokenID = CuraKinApp.tokenID,
                clientTypeID = MyConstants.SECURITY.CLIENT_TYPE_ID_INT,
                refNo = referenceNo,
                carePlanID = carePlanID,
                assessmentID = assessmentID,
                isRegret = "N",
                consentDateTime = consentDateTime,
                isApprovedJSON = consentDetailJSON,
                carePlanIsApprovedItemsIDDeletedJSON = deletedItemIDsJSON,
                carePlanTitle = carePlanName,
                isRequireReview = isRequireReview,
            )
        )?.enqueue(object : Callback<SaveCarePlanConsentResponse> {
            override fun onResponse(call: Call<SaveCarePlanConsentResponse>, response: Response<SaveCarePlanConsentResponse>
            ) {
                // The response can arrive after the dialog's view is destroyed; returning here
                // keeps requireView from throwing.
                if (view == null) return
                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                if (response.body()?.status?.success == true) {

                    // A success status alone is not enough; a result of 0 or a missing result goes
                    // down the failure path.
                    if ((response.body()?.result ?: 0) > 0) {
                        CommonUtils.toast(requireContext(), R.string.msg_saved_successfully)
                        (parentFragment as? CarePlanListFragment)?.loadData(referenceNo, true)
                        // The toast is shown and the parent reload started before the delayed
                        // dismiss.
                        delayDismiss()
                    } else {
                        CommonUtils.toast(requireContext(), R.string.msg_failed_to_save_data)
                        requireView().findViewById<Button>(R.id.approve)?.isEnabled = true
                        requireView().findViewById<Button>(R.id.requestDiscussion)?.isEnabled = true
                    }
                } else {
                    // A failed status re-enables both buttons so the user can try again.
                    CommonUtils.toast(requireContext(), R.string.msg_failed_to_save_data)
                    requireView().findViewById<Button>(R.id.approve)?.isEnabled = true
                    requireView().findViewById<Button>(R.id.requestDiscussion)?.isEnabled = true
                }
            }

            override fun onFailure(call: Call<SaveCarePlanConsentResponse>, t: Throwable) {
                // Same guard as in onResponse, for a network or parsing failure.
                if (view == null) return
                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                CommonUtils.toast(requireContext(), R.string.msg_failed_to_save_data)
                requireView().findViewById<Button>(R.id.approve)?.isEnabled = true
                requireView().findViewById<Button>(R.id.requestDiscussion)?.isEnabled = true
            }
        })
    }

    /**
     * Builds the JSON for the approved authority entries, keeping only entries whose userId equals
     * the logged-in user's ID.
     */
    private fun getSelectedAuthorityGson(): String{
        // An empty list serializes as "[]", which is what is sent when no entry matches the user.
        val list = arrayListOf<DynamicCarePlanListResponse.ConsentAuthority>()
        carePlanConsentAuthorityList?.let {
            it.forEach {
                // Only the logged-in user's authority entry is approved
                if (CuraKinApp.loginUserID == it.userId) {
                    // These assignments change the objects held in carePlanConsentAuthorityList,
                    // not copies of them.
                    it.clientIsSelected = true
                    // authorityName is replaced with its decrypted form before serialization; a
                    // null cryptLibObj sets it to null.
                    it.authorityName = CryptHelper.cryptLibObj?.decrypt(it.authorityName)
                    it.consentDateTime = CommonUtils.convertServerDateFormat(Calendar.getInstance())
                    it.isApproved = "Y"
                    val ids = resources?.getIntArray(R.array.dummy_methods_of_discussion_ids)
                    // The spinner position indexes the parallel int array, so position 2 sends
                    // ids[2]; both arrays must keep the same order and length.
                    it.methodOfDiscussionID = ids?.get(requireView().findViewById<Spinner>(R.id.spinMethodOfDiscuss)?.selectedItemPosition!!)
                    // Remarks are sent exactly as typed, and may be empty.
                    it.remarks = requireView().findViewById<EditText>(R.id.consentRemarks)?.text?.toString()
                    list.add(it)
                }
            }
        }
        return Gson().toJson(list)
    }
    /**
     * Always serializes an empty list of IDs, giving "[]".
     */
    private fun getDeletedAuthorityGson(): String{
        return Gson().toJson(arrayListOf<Int>())
    }
}
