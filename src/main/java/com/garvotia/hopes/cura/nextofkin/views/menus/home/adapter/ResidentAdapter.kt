/*
 * Binds each resident record to a card that shows its photo, with a background colour that marks
 * whether the record is selected. The holder finds the card and image views once, and each bind
 * sets the colour and photo from the record at that position in the list passed in.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.helpers.ImageLoader
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse

/**
 * The adapter reads the list it is given each time, so a change to that list shows only after the
 * adapter is notified.
 */
class ResidentAdapter(private val list : ArrayList<ResidentRecordsResponse.resident>) : RecyclerView.Adapter<ResidentAdapter.MyViewHolder>() {

    /**
     * Looks up the card and photo views once per inflated item, so binding does no view searches.
     */
    class MyViewHolder(v : View) : RecyclerView.ViewHolder(v){
        val cardView = v.findViewById<CardView>(R.id.cardView)
        val imageView = v.findViewById<ShapeableImageView>(R.id.residentImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return  MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_resident, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val context = holder.imageView.context

        // A null isSelected fails the == true test, so the card gets the default background, the
        // same as false.
        if(list[position].isSelected == true){
            holder.cardView.setCardBackgroundColor(context.resources.getColorStateList(R.color.bg_profile, null))
        }else{
            holder.cardView.setCardBackgroundColor(context.resources.getColorStateList(R.color.bg_default, null))
        }
        // Every bind sets both colour and photo, so a recycled card never keeps the previous
        // resident's picture or highlight.
        ImageLoader.loadImage(list[position].residentPhoto, holder.imageView)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
