/*
 * Shows a possibly null list of incident report records as rows inflated from
 * item_incident_report, one row per record. MyViewHolder finds its four text views once.
 * onBindViewHolder fills them from the record at the row's position, and getItemCount treats a
 * null list as empty.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.incident.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.IncidentReportListResponse

class IncidentReportAdapter(private val list: ArrayList<IncidentReportListResponse.record>?) : RecyclerView.Adapter<IncidentReportAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // create a new view
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_incident_report, parent, false)

        return MyViewHolder(view)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val context: Context = holder.date.context
        val item = list?.get(position)

        item?.let {
            // Only the date goes through convertServerToClientString; the other three fields use
            // convertString.
            holder.date.text = CommonUtils.convertServerToClientString(item.incidentReportDate)
            holder.refNo.text = CommonUtils.convertString(item.incidentReferenceNo)
            holder.type.text = CommonUtils.convertString(item.incidentTypeName)
            holder.status.text = CommonUtils.convertString(item.pendingStatus)
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never reached in that case.
        return list?.size ?: 0
    }

    /**
     * Keeps the findViewById results in fields so each bind reuses them instead of searching the
     * row again.
     */
    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val date = v.findViewById<TextView>(R.id.date)
        val refNo = v.findViewById<TextView>(R.id.refNo)
        val type = v.findViewById<TextView>(R.id.type)
        val status = v.findViewById<TextView>(R.id.status)
    }
}
