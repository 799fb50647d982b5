/*
 * Shows one invoice's line items in a RecyclerView, one row per detail entry with its description,
 * quantity, price and amount. onCreateViewHolder inflates item_invoice_details, and MyViewHolder
 * finds its four TextViews once, so a recycled row only has its text replaced in onBindViewHolder.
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

/**
 * The line items of one invoice. A null list counts as empty.
 */
class InvoiceDetailsAdapter(private val list: ArrayList<ResidentInvoiceResponse.detail>?) : RecyclerView.Adapter<InvoiceDetailsAdapter.MyViewHolder>() {

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val description: TextView = v.findViewById(R.id.description)
        val qty: TextView = v.findViewById(R.id.qty)
        val price: TextView = v.findViewById(R.id.price)
        val amount: TextView = v.findViewById(R.id.amount)
    }

    /**
     * The parent is passed only for layout params; attachToParent is false because the
     * RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MyViewHolder(
                inflater.inflate(R.layout.item_invoice_details, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The !! holds because getItemCount reports 0 for a null list, so no position is ever
        // bound then.
        val item = list!![position]
        holder.description.text = CommonUtils.convertString(item.ItemDescription)
        holder.qty.text = CommonUtils.convertString(item.Qty)
        holder.price.text = CommonUtils.convertString(item.Price)
        holder.amount.text = CommonUtils.convertString(item.Amount)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }
}
