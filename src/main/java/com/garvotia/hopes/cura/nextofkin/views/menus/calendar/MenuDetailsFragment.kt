/*
 * Shows calendar menu entries in a fragment, one meal item per entry with a horizontal divider
 * after each. newInstance places the permission, resident and menu list in the arguments under
 * fixed keys, and onCreate casts them back from the bundle. onViewCreated calls init only when the
 * menu list is present. init sets the title, fills the name, date and meal type text fields, and
 * hands both image URLs to ImageLoader.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.helpers.ImageLoader
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CalendarMenuListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse

class MenuDetailsFragment : Fragment() {
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null

    private var data: ArrayList<CalendarMenuListResponse.history>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments would throw without a bundle, so the null check guards all three reads.
        if (arguments != null) {
            this.menuPermission =
                requireArguments().getSerializable("ARG_MENU_PERMISSION") as UserPermissionResponse.permission?
            this.selectedResident =
                requireArguments().getSerializable("ARG_RESIDENT") as ResidentRecordsResponse.resident?
            this.data =
                requireArguments().getSerializable("ARG_DATA") as ArrayList<CalendarMenuListResponse.history>?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_calendar_menu_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a null list, init is skipped and the title keeps its layout text.
        if (data != null) {
            init()
        }
    }

    private fun init() {

        // A layout without a title view silently skips this step because of the safe call.
        requireView().findViewById<TextView>(R.id.title)?.apply {
            text = getString(R.string.menu_details)
        }

        // For three entries the container gains item, divider, item, divider, item, divider.
        // Nothing is removed beforehand, so children from the layout stay in place.
        data?.forEach { data ->
            val theLayout = LayoutInflater.from(requireContext()).inflate(
                R.layout.item_calendar_meal_details, null
            )

            // Inflating with a null parent drops the item's root layout_ attributes, and the
            // LinearLayout applies its default params instead.
            requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(theLayout)

            val menuNameTextView = theLayout.findViewById<TextView>(R.id.menuName)
            val mealDateTextView = theLayout.findViewById<TextView>(R.id.mealDate)
            val mealTypeTextView = theLayout.findViewById<TextView>(R.id.mealType)

            val imageView = theLayout.findViewById<ImageView>(R.id.residentImage)
            val photoView = theLayout.findViewById<ImageView>(R.id.photoView)

            // Only the meal date goes through the server-to-client conversion. The name and type
            // pass through convertString.
            mealDateTextView.text = CommonUtils.convertServerToClientString(data.mealDate)
            menuNameTextView.text = CommonUtils.convertString(data.menuName)
            mealTypeTextView.text = CommonUtils.convertString(data.mealType)

            // Each entry supplies two separate images. imageURL fills residentImage and photoURL
            // fills photoView.
            ImageLoader.loadImage(data.imageURL, imageView)

            ImageLoader.loadImage(data.photoURL, photoView)

            // The divider is added after the item, so the last entry is also followed by a
            // divider.
            requireView().findViewById<LinearLayout>(R.id.dynamicLayout).addView(
                LayoutInflater.from(requireContext()).inflate(R.layout.divider_horizontal, null)
            )
        }
    }

    companion object {
        val TAG = MenuDetailsFragment::class.java.simpleName

        val PARAM_EVENT = "PARAM_EVENT"
        val PARAM_MENU = "PARAM_MENU"
        val PARAM_EMOTION = "PARAM_EMOTION"

        fun newInstance(
            menuPermission: UserPermissionResponse.permission?,
            selectedResident: ResidentRecordsResponse.resident?,
            data: ArrayList<CalendarMenuListResponse.history>?
        ): MenuDetailsFragment {
            // Bundling the values as arguments lets onCreate restore them when the fragment
            // manager recreates this fragment.
            val fragment = MenuDetailsFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("ARG_MENU_PERMISSION", menuPermission)
                putSerializable("ARG_RESIDENT", selectedResident)
                putSerializable("ARG_DATA", data)
            }

            return fragment
        }
    }
}
