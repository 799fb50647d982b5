/*
 * Shows the home menu as a grid of tiles and passes each tapped tile to the host activity.
 * onAttach casts the activity to the listener, onViewCreated builds the grid from
 * PermissionHelper.getMenus(), and onResume runs SyncHelper.checkServerSync every time the
 * fragment comes back to the front. The click callback looks up the tapped entry in the same list
 * it gave the adapter, so adapter positions and list indices match. A private helper can change
 * the grid's column count behind a fade-out and fade-in.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.home.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.MyLogger
import com.garvotia.hopes.cura.nextofkin.common.helpers.PermissionHelper
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse
import com.garvotia.hopes.cura.nextofkin.views.menus.home.fragments.adapter.HomeMenuAdapter
import com.garvotia.hopes.cura.nextofkin.views.sync.SyncHelper

/**
 * Home screen showing a grid of menu tiles taken from PermissionHelper.getMenus(). A tapped tile's
 * permission is handed to the host activity through HomeFragmentListener.
 */
class HomeFragment : Fragment() {
    /**
     * Stays null if the host activity does not implement the listener; tile taps then reach no
     * one, because the call uses ?.
     */
    private var listener:HomeFragmentListener? = null
    /**
     * Filled in onCreate from the arguments Bundle that newInstance builds; each stays null when
     * the matching argument was null or absent.
     */
    private var mParam1: String? = null
    private var mParam2: String? = null

    companion object {
        val TAG = HomeFragment::class.java.simpleName

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HomeFragment.
         */
        fun newInstance(param1: String?, param2: String?): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }

        /**
         * onAttach casts the host activity to this interface; onClickMenu receives the permission
         * entry behind the tapped tile.
         */
        interface HomeFragmentListener{
            fun onClickMenu(menuPermission:UserPermissionResponse.permission)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments() would throw with no Bundle, so this check lets a fragment created
        // without newInstance start with both params null.
        if (arguments != null) {
            mParam1 = requireArguments().getString(ARG_PARAM1)
            mParam2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the listener only produces a debug log; no exception
            // leaves onAttach.
            listener = activity as HomeFragmentListener
        } catch (e: ClassCastException) {
            MyLogger.d(TAG, "Activity must implement ${TAG}.HomeFragmentListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init reads view!!, which is non-null only after onCreateView has returned a view, so it
        // must run here or later.
        init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, and hands the child
        // fragment manager to the sync check.
        SyncHelper.checkServerSync(requireContext(), childFragmentManager)
    }

    fun init() {

        // The same list instance goes to the adapter and is read in the click callback, so index n
        // in both means the same menu.
        val menuList = PermissionHelper.getMenus()

        val menusRecyclerView : RecyclerView? = view!!.findViewById<RecyclerView>(R.id.menusRecycler)
        menusRecyclerView?.let {
            it.setHasFixedSize(true)
            // Uses the menu_grid_number integer resource as the column count, or 2 when the view
            // has no resources.
            val gridCount = if (it.resources != null) it.resources.getInteger(R.integer.menu_grid_number) else 2
            val gridLayoutManager = GridLayoutManager(requireContext(), gridCount)
            it.layoutManager = gridLayoutManager

            val adapter = HomeMenuAdapter(list = menuList, object : HomeMenuAdapter.CallBack {
                override fun onItemClick(position: Int) {
                    // The position comes from the adapter's click callback and indexes menuList
                    // directly.
                    listener?.onClickMenu(menuList[position])
                }
            })
            it.adapter = adapter
        }

    }


    /**
     * Runs a 400 ms fade-out, changes the span count once the grid is fully transparent, then runs
     * a 400 ms fade-in, so the column change is never seen mid-layout. A change from 2 to 3
     * columns takes about 800 ms from start to finish.
     */
    private fun animateRecyclerLayoutChange(recycler: RecyclerView?, layoutManager: GridLayoutManager?, layoutSpanCount: Int) {
        val fadeOutAnimation = AlphaAnimation(1F, 0F)
        fadeOutAnimation.interpolator = DecelerateInterpolator()
        fadeOutAnimation.duration = 400L
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                layoutManager?.spanCount = layoutSpanCount
                // requestLayout makes the grid lay its items out again with the new span count
                // before the fade-in starts; a null layoutManager throws here.
                layoutManager!!.requestLayout()


                val fadeInAnimation = AlphaAnimation(0F, 1F)
                fadeInAnimation.interpolator = AccelerateInterpolator()
                fadeInAnimation.duration = 400L

                recycler?.startAnimation(fadeInAnimation)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        recycler?.startAnimation(fadeOutAnimation)
    }

}
