/*
 * Shows a list of comment and feedback history entries in a RecyclerView, one row per entry. Each
 * row is inflated from item_comment_feedback, and its four TextViews are filled from the entry's
 * reference number, date, type and status when the row is bound.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.feedback.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CommentFeedbackListResponse

class FeedBackAdapter(val list: ArrayList<CommentFeedbackListResponse.history>?) :
    RecyclerView.Adapter<FeedBackAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_comment_feedback, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The !! relies on getItemCount returning 0 for a null list, so RecyclerView never binds a
        // position in that case.
        val data = list!![position]

        holder.refNo.text =
            CommonUtils.convertString(data.complaintFeedbackReferenceNo)
        // The date goes through convertServerToClientString, while the other fields use
        // convertString.
        holder.date.text =
            CommonUtils.convertServerToClientString(data.complaintFeedbackDateTime)
        holder.type.text =
            CommonUtils.convertString(data.complaintFeedbackType)
        holder.status.text =
            CommonUtils.convertString(data.complaintFeedbackStatus)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows instead of failing.
        return list?.size ?: 0
    }

    /**
     * Looks up the four TextViews once per inflated row, so rebinding a recycled row reuses them.
     */
    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val refNo: TextView = v.findViewById(R.id.refNo)
        val date: TextView = v.findViewById(R.id.date)
        val type: TextView = v.findViewById(R.id.type)
        val status: TextView = v.findViewById(R.id.status)
    }
}
