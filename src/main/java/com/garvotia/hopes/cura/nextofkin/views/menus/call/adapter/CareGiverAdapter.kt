/*
 * Shows a possibly null list of organization users as rows in a RecyclerView, each row with a
 * decrypted name and an image. onCreateViewHolder inflates a row, and MyViewHolder looks up its
 * views once. onBindViewHolder then fills those views from the user at the given position, and
 * getItemCount reports 0 for a null list.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.call.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.helpers.ImageLoader
import com.garvotia.hopes.cura.nextofkin.common.security.CryptHelper
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.OrganizationRecordResponse

class CareGiverAdapter(private val list: ArrayList<OrganizationRecordResponse.User>?) :
    RecyclerView.Adapter<CareGiverAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the root's layout params are resolved against it.
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.item_care_giver, parent, false)
        return MyViewHolder(mView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The emptiness checks do not guard anything; text and image are always set
        list!![position].givenName?.isNotEmpty()
        // If cryptLibObj is null, the name is set to null and the row shows no text.
        holder.name.text = CryptHelper.cryptLibObj?.decrypt(list[position].givenName)

        list[position].imageURL?.isNotEmpty()
        // ImageLoader is called even when imageURL is null or empty. A recycled row is handed the
        // new user's URL on every bind, so it does not keep the previous user's image.
        ImageLoader.loadImage(list[position].imageURL, holder.imageView)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val cardView: CardView = v.findViewById(R.id.cardView)
        val imageView: ImageView = v.findViewById(R.id.residentImage)
        val name: TextView = v.findViewById(R.id.name)
    }
}
