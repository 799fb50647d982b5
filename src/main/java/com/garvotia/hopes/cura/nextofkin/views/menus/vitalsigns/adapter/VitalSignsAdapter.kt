/*
 * Shows a possibly null list of vital sign entries as cards in a RecyclerView, each with a label,
 * a value and a time. A null list shows no cards, because getItemCount then returns zero. The last
 * card gets a bottom margin of 50 pixels. Each other card gets back the margin from its layout,
 * which every holder records when it is created.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.vitalsigns.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.VitalSignsListResponse

class VitalSignsAdapter(private val list: List<VitalSignsListResponse.ViewData>?) : RecyclerView.Adapter<VitalSignsAdapter.MyViewHolder>() {

    /**
     * Looks up the card's views once per inflated item, so that binding does not search the view
     * tree again.
     */
    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        val cardView: CardView = v.findViewById(R.id.cardView)
        val label: TextView = v.findViewById(R.id.label)
        val value: TextView = v.findViewById(R.id.value)
        val dateTime: TextView = v.findViewById(R.id.dateTime)
        /** The card's bottom margin as the layout gives it, for every card but the last. */
        val bottomMargin = (cardView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_vital_signs, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (list != null) {
            val item = list[position]
            if (item != null) {
                holder.label.setText(item.label)
                holder.value.setText(item.value)
                holder.dateTime.setText(item.time)
            }
        }

        // Extra bottom margin on the last card
        if (position == itemCount - 1) {
            // With 5 items, position 4 is the last one and gets the 50 px margin, while positions
            // 0 to 3 take the stored margin.
            val layoutParams = holder.cardView.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 50)
            // Changing the margin has no visible effect until a new layout pass is requested.
            holder.cardView.requestLayout()
        } else {
            // A recycled holder may have been the last card, so its margin is put back.
            (holder.cardView.getLayoutParams() as ViewGroup.MarginLayoutParams).bottomMargin = holder.bottomMargin
            holder.cardView.requestLayout()
        }
    }

    override fun getItemCount(): Int {
        return if (list != null) list.size else 0
    }

}
