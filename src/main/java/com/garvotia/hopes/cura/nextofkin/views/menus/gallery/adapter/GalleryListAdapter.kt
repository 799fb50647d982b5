/*
 * Binds a nullable list of gallery history entries to cards inflated from item_gallery, each
 * showing a type icon and a formatted upload date. onCreateViewHolder inflates a card, and its
 * holder looks up the three views once. onBindViewHolder picks an icon from the image and video
 * flags, then has ImageLoader load the remote picture into the same view for image entries that
 * carry a URL, and fills in the date. getItemCount reports zero for a null list, so binding never
 * happens then.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.helpers.ImageLoader
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.GalleryListResponse

import android.view.View

class GalleryListAdapter(private val list: ArrayList<GalleryListResponse.history>?) :
    RecyclerView.Adapter<GalleryListAdapter.MyViewHolder>() {
    /**
     * Holds the card, picture and date views, found once per inflated row so that binding does no
     * view lookups.
     */
    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val cardView: CardView
        val imageView: ShapeableImageView
        val date: TextView
        init {
            cardView = v.findViewById(R.id.cardView)
            imageView = v.findViewById(com.garvotia.hopes.cura.nextofkin2.staging.R.id.residentImage)
            date = v.findViewById(R.id.date)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_gallery, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val context = holder.imageView.context

        // The `!!` relies on getItemCount returning 0 for a null list, so binding only runs when
        // the list exists. When both flags are set, the image icon wins; with neither, no icon.
        if (CommonUtils.isTrue(list!![position].isImage)) {
            holder.imageView.setImageDrawable(
                context.getResources()
                    .getDrawable(R.drawable.ic_round_image_24, context.getTheme())
            )
        } else if (CommonUtils.isTrue(list[position].isVideo)) {
            holder.imageView.setImageDrawable(
                context.getResources()
                    .getDrawable(R.drawable.ic_round_videocam_24, context.getTheme())
            )
        } else {
            // Holders are recycled, so clearing the drawable matters: without it, a row with
            // neither flag would keep the icon or picture of the entry it showed before.
            holder.imageView.setImageDrawable(null)
        }

        // Only image entries with a non-empty documentURLParam get a remote load. Video entries
        // keep the camera icon, and a null or empty URL leaves the placeholder icon in place.
        if (list[position].documentURLParam != null && list[position].documentURLParam!!.length > 0) {
            if (CommonUtils.isTrue(list[position].isImage)) {
                ImageLoader.loadImage(list[position].documentURLParam, holder.imageView)
            }
        }

        // A null upload date shows no date.
        if (list[position].dateOfUploaded != null) {
            holder.date.text = CommonUtils.convertServerToClientString(list[position].dateOfUploaded)
        } else {
            holder.date.text = ""
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

}
