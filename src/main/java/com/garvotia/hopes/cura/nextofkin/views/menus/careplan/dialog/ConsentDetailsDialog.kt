/*
 * Shows one care plan history entry as a full-screen, read-only sheet: a title with the plan name
 * and date, then three sections, each a header row followed by the questions of one category and
 * the answers stored in that history entry. newInstance packs the inputs into the fragment
 * arguments, restoreValue reads them back in onViewCreated, and init wires the OK button before
 * bindData builds the rows. Every header and question row is inflated and appended to the single
 * dynamicLayout container, so the on-screen order follows the order of the calls in bindData and
 * the order of questionList.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.careplan.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.gms.common.util.Strings.isEmptyOrWhitespace
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils.convertServerToClientString
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils.convertString
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils.isStringSame
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils.trimEnd
import com.garvotia.hopes.cura.nextofkin.common.views.dialogs.FullScreenBottomSheetDialog
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DynamicCarePlanListResponse.CarePlan
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DynamicCarePlanListResponse.History
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DynamicCarePlanListResponse.HistoryItem
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DynamicCarePlanListResponse.Question
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DynamicCarePlanListResponse.selectedAnswer
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse.resident
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse.permission

class ConsentDetailsDialog : FullScreenBottomSheetDialog() {
    /**
     * Only restoreValue sets these four fields, from the arguments, so they stay null until
     * onViewCreated runs.
     */
    private var careplan: CarePlan? = null
    private var history: History? = null
    private var menuPermission: permission? = null
    private var selectedResident: resident? = null
      companion object {
          /**
           * show passes this as the fragment tag.
           */
          val TAG = ConsentDetailsDialog::class.java.simpleName
          private const val ARG_HISTORY = "ARG_HISTORY"
          private const val ARG_CAREPLAN = "ARG_CAREPLAN"
          /**
           * The permission and resident go in under literal keys that restoreValue reads back with
           * the same strings, so renaming the key on only one side brings that field back as null.
           */
          fun newInstance(
            menuPermission: permission?,
            selectedResident: resident?,
              history: History,
              carePlan:CarePlan,
          ): ConsentDetailsDialog {
              val dialog = ConsentDetailsDialog()

              val args = Bundle()
              args.putSerializable("ARG_MENU_PERMISSION", menuPermission)
              args.putSerializable("ARG_RESIDENT", selectedResident)
              args.putSerializable(ARG_HISTORY, history)
              args.putSerializable(ARG_CAREPLAN, carePlan)

              dialog.arguments = args
              return dialog
          }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_consent_details, container, false)
    }

    /**
     * Arguments must be read before init, because bindData draws from careplan and history.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        restoreValue(savedInstanceState)
        init()
    }
    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }

    /**
     * savedInstanceState is not read; the values come from the fragment arguments, which the
     * fragment manager keeps across recreation, so a restored dialog rebinds the same entry.
     */
    private fun restoreValue(savedInstanceState: Bundle?) {
        this.arguments?.let {
            this.menuPermission =
                it.getSerializable("ARG_MENU_PERMISSION") as permission?
            this.selectedResident = it.getSerializable("ARG_RESIDENT") as resident?
            this.history = it.getSerializable(ARG_HISTORY) as History?
            this.careplan = it.getSerializable(ARG_CAREPLAN) as CarePlan?
        }
    }

    fun init() {
        requireView().findViewById<Button>(R.id.ok)?.setOnClickListener {
            dismiss()
        }
        bindData()
    }

    /**
     * Posts dismiss to run 500 ms later on the current thread's looper, or on the main looper when
     * the thread has none; the Handler keeps a reference to this dialog until then.
     */
    fun delayDismiss() {
        Handler(
            Looper.myLooper() ?: Looper.getMainLooper()
        ).postDelayed(object : Runnable {
            override fun run() {
                dismiss()
            }
        }, 500)
    }

    /**
     * If dynamicLayout is not found or careplan is null, nothing is drawn, not even the title.
     */
    fun bindData() {
        requireView().findViewById<LinearLayout>(R.id.dynamicLayout)?.run {
            // Clearing first means a second call replaces the rows instead of stacking a duplicate
            // set below the first.
            removeAllViews()
            // The title takes the form name + "( " + date + " )", with the date passed through
            // convertServerToClientString.
            careplan?.let { cp ->
                requireView().findViewById<TextView>(R.id.title)?.text =
                    convertString(cp?.carePlanName) + "( " + convertServerToClientString(cp?.lastCarePlanDate) + " )"
                // Answers are taken from the history entry that was tapped.
                val answerList = history?.historyItems
                // Each header goes in directly before its own questions; every category method
                // receives the same full question list and filters it itself.
                addQandAHeaderAssessment(cp.assessmentSectionHeader)
                addCategoryAssessmentData(
                    cp?.questionList, answerList
                )
                addQandAHeaderObjective(cp.aimsObjectiveSectionHeader)
                addCategoryObjectiveData(
                    cp?.questionList, answerList
                )
                addQandAHeaderAction(cp.carePlanSectionHeader)
                addCategoryActionData(
                    cp?.questionList, answerList
                )
            }
        }
    }

    /**
     * The three header methods have identical bodies; each inflates the shared title row and
     * appends it to the end of dynamicLayout.
     */
    fun addQandAHeaderAssessment(title: String?) {
        val view: View =
            layoutInflater.inflate(R.layout.item_care_plan_q_n_a_title, null)
        requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(view)
        view.findViewById<TextView>(R.id.title)?.text =
            convertString(title)
    }

    /**
     * Keeps questions whose categoryType matches "AS" according to isStringSame, in list order; a
     * null list adds nothing.
     */
    fun addCategoryAssessmentData(
        quesList: ArrayList<Question>?,
        answerList: ArrayList<HistoryItem>?
    ) {
        quesList?.let {
            for (data in it) {
                if (isStringSame("AS", data.categoryType)) {
                    bindQandALayout(data, answerList)
                }
            }
        }
    }

    fun addQandAHeaderObjective(title: String?) {
        val view: View =
            layoutInflater.inflate(R.layout.item_care_plan_q_n_a_title, null)
        requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(view)
        view.findViewById<TextView>(R.id.title)?.text =
            convertString(title)
    }


    /**
     * Same filter as the assessment section, using "AG".
     */
    fun addCategoryObjectiveData(
        quesList: ArrayList<Question>?,
        answerList: ArrayList<HistoryItem>?
    ) {
        quesList?.let {
            for (data in it) {
                if (isStringSame("AG", data.categoryType)) {
                    bindQandALayout(data, answerList)
                }
            }
        }
    }


    fun addQandAHeaderAction(title: String?) {
        val view: View =
            layoutInflater.inflate(R.layout.item_care_plan_q_n_a_title, null)
        requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(view)
        view.findViewById<TextView>(R.id.title)?.text =
            convertString(title)
    }

    /**
     * Same filter again, using "CP".
     */
    fun addCategoryActionData(
        quesList: ArrayList<Question>?,
        answerList: ArrayList<HistoryItem>?
    ) {
        quesList?.let {
            for (data in it) {
                if (isStringSame("CP", data.categoryType)) {
                    bindQandALayout(data, answerList)
                }
            }
        }
    }


    /**
     * Adds one row per question and looks up its answer by questionID in the history items; if
     * several items share the ID, each match overwrites the text and the last one is shown, and if
     * none match the answer view keeps its layout text.
     */
    fun bindQandALayout(data: Question, historyItems: ArrayList<HistoryItem>?) {
        val view: View = layoutInflater.inflate(R.layout.item_care_plan_q_n_a, null)
        requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(view)
        val text = view.findViewById<TextView>(R.id.description)
        val answer = view.findViewById<TextView>(R.id.answer)
        text?.text = convertString(data.questionDescription)
        historyItems?.let {
            for (item in it) {
                if (item.questionID == data.questionID) {
                    answer?.text = convertString(getAnswerDescription(data, item.selectedAnswer))
                }
            }
        }
    }

    // A free-text answer is returned as is; otherwise the labels of the matching options are joined.
    fun getAnswerDescription(
        questionItem: Question?, selectedAnswerList: ArrayList<selectedAnswer>?
    ): String {
        // A null question or null answer list yields an empty string.
        if (questionItem == null || selectedAnswerList == null) return ""
        val sb = StringBuilder()
        for (selectedAnswer in selectedAnswerList) {
            // The first selected answer that has free text returns at once, so any labels already
            // collected for earlier answers are dropped.
            if (!isEmptyOrWhitespace(selectedAnswer.answerDescription)) {
                return selectedAnswer.answerDescription!!
            } else if (questionItem?.options != null) {
                // Every option whose answerID equals the selected answerID adds its label, with
                // the remarks in brackets when they are not blank.
                for (item in questionItem?.options!!) {
                    if (selectedAnswer.answerID == item.answerID) {
                        var value = convertString(item.answerDescription)
                        if (!isEmptyOrWhitespace(selectedAnswer.otherRemarksValue)) {
                            value += "(" + selectedAnswer.otherRemarksValue + ")"
                        }
                        sb.append(value)
                        sb.append(", ")
                    }
                }
            }
        }
        // Each label is followed by ", ", and the two trimEnd calls remove the last one; for
        // example, answers 2 and 5 with options 2 = "Yes" and 5 = "Other" plus the remark "note"
        // build "Yes, Other(note), ", which returns as "Yes, Other(note)".
        return trimEnd(trimEnd(sb.toString(), " "), ",")
    }

}
