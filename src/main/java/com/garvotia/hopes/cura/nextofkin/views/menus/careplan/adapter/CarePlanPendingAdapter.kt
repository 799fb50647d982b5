/*
 * Shows care plan records in a RecyclerView, one item_care_plan_pending row each, with only the
 * converted date and the plan name. A null list shows no rows.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.careplan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DynamicCarePlanListResponse

class CarePlanPendingAdapter(private val list: ArrayList<DynamicCarePlanListResponse.History>?)
    : RecyclerView.Adapter<CarePlanPendingAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_care_plan_pending, parent, false)
        return MyViewHolder(v)
    }

    /**
     * If the entry at this position is null, nothing is bound, so the recycled views keep the text
     * from their previous binding.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        list?.get(position)?.let { item ->
            holder.date?.text = CommonUtils.convertServerToClientString(item.carePlanDate)
            holder.carePlanName?.text = CommonUtils.convertString(item.carePlanName)
        }
    }

    /**
     * The row count follows the list's current size, so changes to the list must be reported to
     * the adapter before the RecyclerView uses the new count.
     */
    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val date: TextView = v.findViewById(R.id.date)
        val carePlanName: TextView = v.findViewById(R.id.carePlanName)
    }
}
