/*
 * Binds a nullable list of invoice history entries to rows showing the date, invoice number and
 * amount, each passed through a CommonUtils converter. getItemCount treats a null list as empty.
 * Since RecyclerView binds only positions below that count, this is what keeps the non-null
 * assertion in onBindViewHolder from failing.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.invoice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentInvoiceResponse
import java.util.ArrayList

class InvoiceAdapter(private val list: ArrayList<ResidentInvoiceResponse.history>?) : RecyclerView.Adapter<InvoiceAdapter.MyViewHolder>() {

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val date: TextView = v.findViewById(R.id.date)
        val invoiceNo: TextView = v.findViewById(R.id.invoiceNo)
        val amount: TextView = v.findViewById(R.id.amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MyViewHolder(
                inflater.inflate(R.layout.item_invoice_history, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // This is reached only when getItemCount returned the list's size, so the list is non-null
        // here. A null entry in the list is skipped and sets no text on the row.
        val item = list!![position]
        item?.let {
            holder.date.text = CommonUtils.convertServerToClientString(item.invoiceDate)
            holder.invoiceNo.text = CommonUtils.convertString(item.invoiceNumber)
            holder.amount.text = CommonUtils.convertString(item.invoiceAmount)
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }
}
