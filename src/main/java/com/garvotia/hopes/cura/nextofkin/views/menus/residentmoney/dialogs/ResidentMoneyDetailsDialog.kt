/*
 * Shows one money-history entry in a dialog, either as a received-money detail or as an expense
 * detail. A factory method packs the permission, resident, entry and currency into the arguments
 * Bundle together with one mode flag. onCreate reads them back, onCreateView picks the layout from
 * the flag, and onViewCreated fills that layout's fields and wires its OK button to dismiss.
 * Because everything lives in arguments, the framework can recreate the fragment with the same
 * state.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.residentmoney.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentMoneyHistoryResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse

class ResidentMoneyDetailsDialog : DialogFragment() {

    companion object {
        val TAG: String = ResidentMoneyDetailsDialog::class.java.simpleName
        /**
         * These are the Bundle keys for the mode flags; each factory sets only its own key, so the
         * other key is absent.
         */
        val PARAM_RECEIVE_MONEY = "PARAM_RECEIVE_MONEY"
        val PARAM_EXPENSE = "PARAM_EXPENSE"

        fun newInstanceReceiveMoney(
            menuPermission: UserPermissionResponse.permission?,
            selectedResident: ResidentRecordsResponse.resident?,
            data: ResidentMoneyHistoryResponse.history?,
            currency: String?
        ) =
            ResidentMoneyDetailsDialog().apply {
                arguments = Bundle().apply {
                    // The values are read back under these same literal keys in onCreate.
                    putSerializable("ARG_MENU_PERMISSION", menuPermission)
                    putSerializable("ARG_RESIDENT", selectedResident)
                    putSerializable("ARG_DATA", data)
                    putString("ARG_CURRENCY", currency)
                    putBoolean(PARAM_RECEIVE_MONEY, true)
                }
            }

        fun newInstanceExpense(menuPermission: UserPermissionResponse.permission?,
                               selectedResident: ResidentRecordsResponse.resident?,
                               data: ResidentMoneyHistoryResponse.history?,
                               currency: String?) =
            ResidentMoneyDetailsDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("ARG_MENU_PERMISSION", menuPermission)
                    putSerializable("ARG_RESIDENT", selectedResident)
                    putSerializable("ARG_DATA", data)
                    putString("ARG_CURRENCY", currency)
                    putBoolean(PARAM_EXPENSE, true)
                }
            }
    }


    /**
     * Set from the arguments in onCreate, before any view exists.
     */
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null
    private var data: ResidentMoneyHistoryResponse.history? = null
    private var receiveMoney: Boolean = false
    private var expense: Boolean = false
    private var currency: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            menuPermission = it.getSerializable("ARG_MENU_PERMISSION") as UserPermissionResponse.permission?
            selectedResident = it.getSerializable("ARG_RESIDENT") as ResidentRecordsResponse.resident?
            data = it.getSerializable("ARG_DATA") as ResidentMoneyHistoryResponse.history?
            currency = it.getString("ARG_CURRENCY")
            // getBoolean returns false for an absent key, so a dialog built without either factory
            // has both flags false.
            receiveMoney = it.getBoolean(PARAM_RECEIVE_MONEY)
            expense = it.getBoolean(PARAM_EXPENSE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // receiveMoney is checked first. When neither flag is set, no view is created and the
        // framework skips onViewCreated.
        return if (receiveMoney)
            inflater.inflate(R.layout.dialog_resident_money_recived_details, container, false)
        else
            if (expense)
                inflater.inflate(R.layout.dialog_resident_money_expense_details, container, false)
            else
                null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null entry leaves the fields as inflated, but the OK buttons below are still wired.
        data?.let {
            if(receiveMoney)
                initReceiveMoney()
            else
                if(expense)
                    initExpense()
        }

        // Whichever OK button the inflated layout contains closes the dialog; a lookup that
        // returns null is skipped by ?.
        requireView().findViewById<Button>(R.id.okExpense)?.setOnClickListener {

            dismiss()
        }

        requireView().findViewById<Button>(R.id.okReceived)?.setOnClickListener {

            dismiss()
        }

    }

    /**
     * Tags the dialog with TAG so the FragmentManager can find it by that tag.
     */
    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the window spans the full width while its height follows the
        // content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Runs only after the view exists, since requireView throws before onCreateView has returned
     * one.
     */
    private fun initReceiveMoney() {

        requireView().findViewById<TextView>(R.id.receivedDate)?.let{
            it.setText(CommonUtils.convertServerToClientString(data?.transactionDate))
        }
        requireView().findViewById<TextView>(R.id.received)?.let{
            // For currency "EUR" and a converted amount "40.00", the text is "EUR 40.00".
            it.setText("${currency} ${CommonUtils.convertString(data?.receivedAmount)}")
        }
        // These lines have no ?., so the received-details layout must contain paymentFrom and
        // receivedBy, or setText is called on null.
        requireView().findViewById<TextView>(R.id.paymentFrom).setText(CommonUtils.convertString(data?.paymentFrom))
        requireView().findViewById<TextView>(R.id.receivedBy).setText(CommonUtils.convertString(data?.receivedBy))
    }

    private fun initExpense() {

        requireView().findViewById<TextView>(R.id.expenseDate)?.let{
            it.setText(CommonUtils.convertServerToClientString(data?.transactionDate))
        }
        requireView().findViewById<TextView>(R.id.payment)?.let{
            it.setText("${currency} ${CommonUtils.convertString(data?.paymentAmount)}")
        }
        // purpose, purchasedBy and disbursedBy are dereferenced without ?., so the expense layout
        // must contain all three.
        requireView().findViewById<TextView>(R.id.purpose).setText(CommonUtils.convertString(data?.purpose))
        requireView().findViewById<TextView>(R.id.purchasedBy).setText(CommonUtils.convertString(data?.purchasedBy))
        requireView().findViewById<TextView>(R.id.disbursedBy).setText(CommonUtils.convertString(data?.disbursedBy))

        // With no receipt URL, receiptFile is left untouched. A URL that CommonUtils.isPdf accepts
        // swaps in the PDF icon, and any other URL keeps the layout's image.
        data?.receiptURL?.let {
            if (CommonUtils.isPdf(it)) {
                requireView().findViewById<ImageView>(R.id.receiptFile).setImageDrawable(resources.getDrawable(
                    R.drawable.ic_round_picture_as_pdf_24))
                requireView().findViewById<ImageView>(R.id.receiptFile).setOnClickListener {

                }
            } else {
                requireView().findViewById<ImageView>(R.id.receiptFile).setOnClickListener {

                }
            }
        }

    }

}
