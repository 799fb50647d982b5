/*
 * Renders permission entries as tappable menu cards, each with a name, an icon and tint chosen by
 * feature code, and a dot shown only for the discussions entry. Every bind first clears state a
 * recycled card may carry (dot visibility, changed margins) and then sets it for the current
 * entry. Taps go to the optional CallBack as the adapter position. The last two positions get a
 * smaller top margin and a fixed bottom margin; all others get the layout's margins back.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.home.fragments.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse

/**
 * Passing a null callback gives cards that do nothing when tapped.
 */
class HomeMenuAdapter(private val list : ArrayList<UserPermissionResponse.permission>, private val callback: CallBack?) : RecyclerView.Adapter<HomeMenuAdapter.MyViewHolder>() {

    class MyViewHolder(v : View) : RecyclerView.ViewHolder(v){
        val menuLayout = v.findViewById<RelativeLayout>(R.id.menuLayout)
        val cardView = v.findViewById<CardView>(R.id.cardView)
        val imageView = v.findViewById<ImageView>(R.id.residentImage)
        val menuName = v.findViewById<TextView>(R.id.menuName)
        /**
         * Every use below goes through ?., so an item layout without this view only skips the dot.
         */
        val menu_dot = v.findViewById<FloatingActionButton>(R.id.menu_dot)
        /** The card's margins as the layout gives them, which every bind starts from. */
        val topMargin = (cardView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        /**
         * Both margins are read when the holder is built, before any bind changes them, so
         * subtracting 5 on each rebind never compounds.
         */
        val bottomMargin = (cardView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    }

    interface CallBack{
        fun onItemClick(position: Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Each card is inflated from item_menu2 without being attached to the parent; RecyclerView
        // attaches it.
        return  MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_menu2, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val context = holder.imageView.context
        // The visible label comes from featureDescription, not featureCode, while featureCode
        // picks the icon below.
        holder.menuName.text = list[position].featureDescription
        // A recycled card may come from the Discussions tile, the only one that shows the dot.
        holder.menu_dot?.visibility = View.GONE
        // Each known code sets a drawable and a tint colour. DUMMY and any code not listed set
        // neither, so the image view is left as it is.
        when ( list[position].featureCode ) {

            "CURAKIN_G_CALENDAR" -> {
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_round_event_note_24))
                // SRC_IN replaces the colour of every non-transparent pixel of the icon with the
                // tint, so the icon keeps its shape in a single colour.
                holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.menu_vector_calendar), PorterDuff.Mode.SRC_IN)
            }
            "CURAKIN_G_DAILY_LIFE" -> {
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_round_accessibility_24))
                holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.menu_vector_activity_today), PorterDuff.Mode.SRC_IN)
            }
            "CURAKIN_G_DAILYREPORT" -> {
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_round_assignment_24))
                holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.menu_vector_daily_report), PorterDuff.Mode.SRC_IN)
            }
            "CURAKIN_G_DNARSTATUS" -> {
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_round_favorite_24))
                holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.menu_vector_dnacpr_status), PorterDuff.Mode.SRC_IN)
            }
            "CURAKIN_G_DISSCUSSIONS" -> {
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_round_question_answer_24))
                holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.menu_vector_discussion), PorterDuff.Mode.SRC_IN)
                // This is the only branch that shows the dot; the GONE set before the when hides
                // it for every other code.
                holder.menu_dot?.visibility=View.VISIBLE
            }
            "CURAKIN_G_COMMENTS_N_FEEDBACK" -> {
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_round_thumbs_up_down_24))
                holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.menu_vector_comment_feedback), PorterDuff.Mode.SRC_IN)
            }
            "CURAKIN_G_GALLERY" -> {
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_round_photo_library_24))
                holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.menu_vector_gallery), PorterDuff.Mode.SRC_IN)
            }
            "CURAKIN_G_INCIDENT_REPORTS" -> {
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_round_fact_check_24))
                holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.menu_vector_incident_report), PorterDuff.Mode.SRC_IN)
            }
            "CURAKIN_G_CAREPLANCONSENT" -> {
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_round_assignment_turned_in_24))
                holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.menu_vector_care_plan_consent), PorterDuff.Mode.SRC_IN)
            }
            "CURAKIN_G_DOCTOR_APPOINTMENTS" -> {
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_round_date_range_24))
                holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.menu_vector_doctor_appointment), PorterDuff.Mode.SRC_IN)
            }
            "CURAKIN_G_RESIDENT_MONEY" -> {
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_resident_money))
                holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.menu_vector_resident_money), PorterDuff.Mode.SRC_IN)
            }
            "CURAKIN_G_RESIDENT_INVOICE" -> {
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_round_receipt_long_24))
                holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.menu_vector_resident_invoice), PorterDuff.Mode.SRC_IN)
            }
            "DUMMY" -> {

            }
            "CURAKIN_G_VITALSIGNS" -> {
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_vital_signs))
                holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.menu_vector_vital_signs), PorterDuff.Mode.SRC_IN)
            }
            "CURAKIN_G_CALL" -> {
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_round_videocam_24))
                holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.menu_vector_call), PorterDuff.Mode.SRC_IN)
            }

        }

        // A new listener is set on each bind, and it reports the position given to this bind.
        holder.cardView?.setOnClickListener {
            callback?.onItemClick(position = position)
        }

        // This test matches the last two positions. With 9 items, positions 7 and 8 match; with 1
        // item, only position 0 does.
        if(position == (itemCount -1) || position == (itemCount -2)){
            // With a layout top margin of 12 px, these cards get 7 px on top and 10 px at the
            // bottom. The left and right margins are kept as they are.
            val params = holder.cardView?.layoutParams as ViewGroup.MarginLayoutParams
            // Margins are in pixels. The top margin is 5 less than the layout's, and the bottom
            // margin is set to 10.
            params.setMargins(params.leftMargin, holder.topMargin -5, params.rightMargin, 10)
            // setMargins changes the params object in place; requestLayout makes the parent
            // measure and place the card again with the new values.
            holder.cardView?.requestLayout()
        } else {
            // A recycled card may come from the last row, so the layout's margins are put back.
            val params = holder.cardView?.layoutParams as ViewGroup.MarginLayoutParams
            // Restores the top and bottom margins saved when the holder was built, so a card that
            // moves out of the last two positions looks like every other card.
            params.setMargins(params.leftMargin, holder.topMargin, params.rightMargin, holder.bottomMargin)
            holder.cardView?.requestLayout()
        }
    }

    override fun getItemCount(): Int {
        // The count comes straight from the list, so the last-two-positions test above uses the
        // list's size at bind time.
        return list.size
    }
}
