/*
 * Shows a list of daily report entries in a RecyclerView, from the list given to the constructor.
 * onCreateViewHolder inflates one row, and MyViewHolder looks up that row's views.
 * onBindViewHolder then fills the row for a position: it decrypts the message and poster through
 * CryptHelper, formats the posted date with CommonUtils, shows up to two attachment images and
 * removes the last card's bottom margin. A null list gives zero rows.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.dailyreport.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.helpers.ImageLoader
import com.garvotia.hopes.cura.nextofkin.common.security.CryptHelper
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DailyReportListResponse

/**
 * Recyclerview adapter for the daily report entries.
 *
 */
class DailyReportAdapter(detailArray: ArrayList<DailyReportListResponse.history>?) :
    RecyclerView.Adapter<DailyReportAdapter.MyViewHolder>() {

    /**
     * Holds the entries passed to the constructor; null is allowed and is treated as empty,
     * because getItemCount then returns 0.
     */
    private val list: ArrayList<DailyReportListResponse.history>?
    var lastCardMarginCleared: Boolean? = false

    init {
        list = detailArray
    }

    /**
     * Finds the row's views once for each inflated row, so binding does not repeat findViewById;
     * every one of these ids must exist in item_daily_report.
     */
    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val cardView: CardView = v.findViewById(R.id.cardView)
        val detail: TextView = v.findViewById(R.id.detail)
        val attachmentLayout: LinearLayout = v.findViewById(R.id.attachmentLayout)
        val postedBy: TextView = v.findViewById(R.id.postedBy)
        val postedDate: TextView = v.findViewById(R.id.postedDate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row gets the right layout params.
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.item_daily_report, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Message and poster are stored encrypted. If cryptLibObj is null, the text is
        // set to null. A missing value clears the text a recycled row still holds.
        val memo = list!![position].message
        if (memo != null)
            holder.detail.text = CryptHelper.cryptLibObj?.decrypt(memo)
        else
            holder.detail.text = null

        val postedBy = list!![position].postedBy
        if (postedBy != null)
            holder.postedBy.text = CryptHelper.cryptLibObj?.decrypt(postedBy)
        else
            holder.postedBy.text = null

        // The server's date string is converted by CommonUtils.convertServerToClientString before
        // it is shown; a null date clears the field, like the two fields above.
        val postedDate = list!![position].postedDate
        if (postedDate != null)
            holder.postedDate.text =
                CommonUtils.convertServerToClientString(postedDate)
        else
            holder.postedDate.text = null

        //populate attachment
        val imageUrl1 = list!![position].imageURL1
        // The two attachment slots are the first two children of attachmentLayout: child 0 for
        // imageURL1 and child 1 for imageURL2. A null or empty URL sets its slot to GONE, so a
        // recycled row does not keep the previous entry's picture. A URL that is present sets the
        // slot back to VISIBLE before the image loads.
        if (imageUrl1 != null  && imageUrl1.isNotEmpty()) {
            //means has image
            holder.attachmentLayout.getChildAt(0)?.visibility = View.VISIBLE
            ImageLoader.loadImage(list!![position].imageURL1, holder.attachmentLayout.getChildAt(0) as ImageView)
            val img = holder.attachmentLayout.getChildAt(1) as ImageView
            img.invalidate()
        } else
            holder.attachmentLayout.getChildAt(0)?.visibility = View.GONE

        val imageUrl2 = list!![position].imageURL2
        if (imageUrl2 != null && imageUrl2.isNotEmpty()) {
            //means has image
            holder.attachmentLayout.getChildAt(1)?.visibility = View.VISIBLE
            ImageLoader.loadImage(list!![position].imageURL2, holder.attachmentLayout.getChildAt(1) as ImageView)
            val img = holder.attachmentLayout.getChildAt(1) as ImageView
            img.invalidate()
        } else
            holder.attachmentLayout.getChildAt(1)?.visibility = View.GONE


        // Only the row at the last position gets its bottom margin set to 0, with left, top and
        // right kept; for 5 items that is position 4. The flag then turns true, so this runs once
        // per adapter. requestLayout applies the new margins.
        if (position == itemCount - 1 && lastCardMarginCleared == false) {
            val layoutParams = holder.cardView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0)
            holder.cardView.requestLayout()
            lastCardMarginCleared = true
        }

    }

    override fun getItemCount(): Int {
        return if (list == null) 0 else list!!.size
    }

}
