/*
 * Shows a resident's money history as a RecyclerView list whose row layout and bound fields depend
 * on the type given at construction: 1 for all transactions, 2 for received money, 3 for expenses.
 * onCreateViewHolder inflates the layout for that type, and MyViewHolder looks up the views of all
 * three layouts. onBindViewHolder then fills only the views of that type from the history entry at
 * the position, passing dates and texts through CommonUtils converters.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.residentmoney.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentMoneyHistoryResponse

/**
 * Everything here is built for a single list type, so all rows share one layout. currency and a
 * space go before every amount shown.
 */
class ResidentMoneyAdapter(
    private val list: List<ResidentMoneyHistoryResponse.history>?,
    private val type: Int,
    private val currency: String?
) : RecyclerView.Adapter<ResidentMoneyAdapter.MyViewHolder>() {

    /**
     * Compared against the constructor's type; only these three values choose a row layout.
     */
    val TYPE_ALL = 1
    val TYPE_RECEIVE = 2
    val TYPE_EXPENSE = 3

    /**
     * findViewById yields null for ids the inflated layout lacks, so every field is nullable and
     * is bound with ?.
     */
    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        //for All
        val date: TextView? = v.findViewById(R.id.date)
        val type: TextView? = v.findViewById(R.id.type)
        val amount: TextView? = v.findViewById(R.id.amount)

        //for Receipt
        val received: TextView? = v.findViewById(R.id.received)
        val from: TextView? = v.findViewById(R.id.from)

        //for Expenses
        val payment: TextView? = v.findViewById(R.id.payment)
        val purpose: TextView? = v.findViewById(R.id.purpose)

    }

    /**
     * type must equal one of the three constants; for any other value v stays null and v!! throws.
     * viewType is not read, because all rows of one adapter share a layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        var v: View? = null
        when (type) {
            TYPE_ALL -> {
                v = LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_resident_money_all, parent, false)
            }
            TYPE_RECEIVE -> {
                v = LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_resident_money_receive_cash, parent, false)
            }
            TYPE_EXPENSE -> {
                v = LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_resident_money_receive_expense, parent, false)
            }
        }
        return MyViewHolder(v!!)
    }

    /**
     * A null list or a null element leaves the holder unchanged. Otherwise each branch sets every
     * field it shows, so a recycled row does not keep another entry's values in those fields.
     */
    override fun onBindViewHolder(h: MyViewHolder, position: Int) {
        val context = h.date?.context

        if (list != null) {
            val history = list.get(position)
            history?.let { history ->
                //All ***********************************
                if (type == TYPE_ALL) {
                    h.date?.setText(CommonUtils.convertServerToClientString(history.transactionDate))

                    // transactionTypeID 1 shows the received amount and 2 shows the payment
                    // amount. A null or any other id empties the type and amount views, which a
                    // recycled row may have filled for another transaction.
                    if (history.transactionTypeID != null && history.transactionTypeID == 1) {
                        h.type?.setText(R.string.received_money)
                        // With currency "EUR" and a converted amount "12.50", this reads "EUR
                        // 12.50".
                        h.amount?.setText("${currency} ${CommonUtils.convertString(history.receivedAmount)}")
                    } else if (history.transactionTypeID != null && history.transactionTypeID == 2) {
                        h.type?.setText(R.string.expense)
                        h.amount?.setText("${currency} ${CommonUtils.convertString(history.paymentAmount)}")
                    } else {
                        h.type?.setText("")
                        h.amount?.setText("")
                    }
                }
                //Received Money ***********************************
                else if (type == TYPE_RECEIVE) {
                    h.date?.setText(CommonUtils.convertServerToClientString(history.transactionDate))
                    // Uses the same currency-prefixed format as the all-transactions row, here for
                    // the received amount; the sender goes to from.
                    h.received?.setText("${currency} ${CommonUtils.convertString(history.receivedAmount)}")
                    h.from?.setText(CommonUtils.convertString(history.paymentFrom))
                }
                //Expense ***********************************
                else if (type == TYPE_EXPENSE) {
                    h.date?.setText(CommonUtils.convertServerToClientString(history.transactionDate))
                    // payment gets the currency-prefixed paid amount, and purpose gets the
                    // converted purpose text.
                    h.payment?.setText("${currency} ${CommonUtils.convertString(history.paymentAmount)}")
                    h.purpose?.setText(CommonUtils.convertString(history.purpose))
                }
            }
        }

    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return list?.size ?: 0
    }

    /**
     * Maps a transaction type id to a string resource: 1 gives received_money, and any other
     * value, including 3 or 0, gives expense.
     */
    fun getTransactionType(type: Int): Int {
        return if (type == 1) R.string.received_money else R.string.expense
    }

}
