/*
 * Shows a resident's gallery as a five-column grid and offers a floating action menu for adding
 * photos or videos. The fragment arguments supply the permission and the resident. Each start
 * refetches the list over the web service, and each response replaces the shared list and installs
 * a new GalleryListAdapter on it. Tapping a cell opens GalleryViewerDialog with the item at that
 * position in the same list, so the grid and the click handler must stay on one list instance. The
 * add button toggles four sub-button rows and a backdrop, and isFABOpen tracks whether they are
 * open; each entry button closes the menu after showing its dialog.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.gallery

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.MyLogger
import com.garvotia.hopes.cura.nextofkin.common.helpers.MyFileUtils
import com.garvotia.hopes.cura.nextofkin.common.views.recyclerview.ItemClickSupport
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.GalleryListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DailyReportListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.GalleryListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse
import com.garvotia.hopes.cura.nextofkin.views.menus.gallery.adapter.GalleryListAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GalleryListFragment : Fragment() {

    /**
     * Both are read from the fragment's arguments in onCreate and passed unchanged to every dialog
     * opened here; either stays null if its argument is absent.
     */
    private var selectedResident: ResidentRecordsResponse.resident? = null
    private var menuPermission: UserPermissionResponse.permission? = null

    /**
     * Stays null when the host activity does not implement the interface, because the failed cast
     * is only logged.
     */
    private var listener: GalleryListListener? = null

    /**
     * Replaced wholesale by each successful load; the click handler indexes into it, so it must be
     * the same list the current adapter shows.
     */
    var list: ArrayList<GalleryListResponse.history>? = ArrayList()
    /**
     * True between showFABMenu and closeFABMenu; it decides what the add button does and whether
     * the end of the close animation hides the rows.
     */
    var isFABOpen = false


    companion object {
        val TAG = GalleryListFragment::class.java.simpleName

        interface GalleryListListener {
            fun onItemClick(item: DailyReportListResponse.history)
        }
    }
    /**
     * Reads the same argument keys that GalleryViewerDialog.newInstance writes, so whoever builds
     * this fragment must put its values under ARG_MENU_PERMISSION and ARG_RESIDENT.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            menuPermission = it.getSerializable("ARG_MENU_PERMISSION") as UserPermissionResponse.permission?
            selectedResident = it.getSerializable("ARG_RESIDENT") as ResidentRecordsResponse.resident?
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_resident_gallery, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = activity as GalleryListListener
        } catch (e: ClassCastException) {
            MyLogger.d(TAG, "Activity must implement " +TAG + ".GalleryListListener")
        }
    }

    /**
     * Listeners and the recycler need the inflated view, so setup waits until here rather than
     * running in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
    /**
     * Runs on every start, not only the first, so the grid is refetched whenever the fragment
     * becomes visible again; a null resident sends a null reference.
     */
    override fun onStart() {
        super.onStart()
        loadData(selectedResident?.referenceNo, false)
    }


    fun init() {
        initFabs()
        initHistoryRecycler()
    }

    fun initHistoryRecycler() {
        val historyRecycler = requireView().findViewById<RecyclerView>(R.id.historyRecycler)
        historyRecycler.setHasFixedSize(true)
        // Five cells per row; changing the count changes only the layout, not the positions that
        // clicks report.
        val layoutManager = GridLayoutManager(requireContext(), 5)
        historyRecycler.layoutManager = layoutManager

        // The position is an index into list; for example, the third cell of the second row is
        // position 5 + 2 = 7 and opens list[7].
        val onItemClickListener: ItemClickSupport.OnItemClickListener = object : ItemClickSupport.OnItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
                GalleryViewerDialog.newInstance(menuPermission, selectedResident, list!![position]).show(childFragmentManager)
            }
        }
        ItemClickSupport.addTo(requireView().findViewById<RecyclerView>(R.id.historyRecycler)).setOnItemClickListener(onItemClickListener)
    }

    fun initFabs() {
        requireView().findViewById<FloatingActionButton>(R.id.fabAddGallery).setOnClickListener(object : View.OnClickListener{
            // Toggles on isFABOpen, so a second tap collapses what the first one expanded.
            override fun onClick(p0: View?) {
                //add fab clicked
                if (!isFABOpen) {
                    showFABMenu()
                } else {
                    closeFABMenu()
                }

            }
        })
        // The backdrop is visible only while the menu is open, and it serves as a tap-outside area
        // that collapses the menu.
        requireView().findViewById<View>(R.id.fabBGLayout).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                closeFABMenu()
            }
        })
        // TakePhoto Button
        requireView().findViewById<FloatingActionButton>(R.id.fabTakePhoto).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                // Each entry button opens its dialog first and then collapses the menu, so the
                // menu is already closed behind the dialog.
                PhotoEntryDialog.newInstanceTakePhoto(menuPermission, selectedResident).show(childFragmentManager)
                closeFABMenu()
            }
        })

        // Select Photo
        requireView().findViewById<FloatingActionButton>(R.id.fabSelectPhoto).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                PhotoEntryDialog.newInstanceSelectPhoto(menuPermission, selectedResident).show(childFragmentManager)
                closeFABMenu()
            }
        })

        // TakeVideo Button
        requireView().findViewById<FloatingActionButton>(R.id.fabTakeVideo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                VideoEntryDialog.newInstanceTakeVideo(menuPermission, selectedResident).show(childFragmentManager)
                closeFABMenu()
            }
        })
        requireView().findViewById<FloatingActionButton>(R.id.fabSelectVideo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                VideoEntryDialog.newInstanceSelectVideo(menuPermission, selectedResident).show(childFragmentManager)
                closeFABMenu()
            }
        })
    }
    /**
     * The rows must be made visible before they slide, because closeFABMenu leaves them GONE; each
     * row moves up by its own dimension, so the four rows stack above the add button in order.
     */
    private fun showFABMenu() {
        isFABOpen = true
        // Expand the fab_menu
        requireView().findViewById<LinearLayout>(R.id.fabLayout1).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.fabLayout2).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.fabLayout3).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.fabLayout4).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.fabBGLayout).visibility = View.VISIBLE

        // Rotate fab_menu icon
        requireView().findViewById<FloatingActionButton>(R.id.fabAddGallery).animate().rotationBy(180f)
        // A negative translationY moves a row upward; rotationBy adds 180 degrees to the current
        // angle, while closing resets the angle to 0 with rotation.
        requireView().findViewById<LinearLayout>(R.id.fabLayout1).animate().translationY(-resources.getDimension(R.dimen.sub_fab_y_55))
        requireView().findViewById<LinearLayout>(R.id.fabLayout2).animate().translationY(-resources.getDimension(R.dimen.sub_fab_y_100))
        requireView().findViewById<LinearLayout>(R.id.fabLayout3).animate().translationY(-resources.getDimension(R.dimen.sub_fab_y_145))
        requireView().findViewById<LinearLayout>(R.id.fabLayout4).animate().translationY(-resources.getDimension(R.dimen.sub_fab_y_185))
    }

    /**
     * Hides the backdrop at once but keeps the rows visible until they have slid back to 0;
     * otherwise they would vanish before the animation could be seen.
     */
    private fun closeFABMenu() {
        isFABOpen = false
        requireView().findViewById<View>(R.id.fabBGLayout).visibility = View.GONE
        // Rotate fab_menu icon
        requireView().findViewById<FloatingActionButton>(R.id.fabAddGallery).animate().rotation(0f)
        requireView().findViewById<LinearLayout>(R.id.fabLayout1).animate().translationY(0f)
        requireView().findViewById<LinearLayout>(R.id.fabLayout2).animate().translationY(0f)
        requireView().findViewById<LinearLayout>(R.id.fabLayout3).animate().translationY(0f)
        requireView().findViewById<LinearLayout>(R.id.fabLayout4).animate().translationY(0f)
        // Only fabLayout4's animator carries the listener, and the listener stays attached to that
        // view's animator, so it also fires after later open animations; the isFABOpen check then
        // keeps the rows shown, as it also does when the menu is reopened before closing finishes.
        requireView().findViewById<LinearLayout>(R.id.fabLayout4).animate().translationY(0f).setListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                if (!isFABOpen) {
                    requireView().findViewById<LinearLayout>(R.id.fabLayout1).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.fabLayout2).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.fabLayout3).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.fabLayout4).visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
    }


    /**
     * Builds the request from the app token, the client type constant, the given resident
     * reference and a fixed flag; the call is asynchronous, and its results take effect only in
     * onResponse.
     */
    fun loadData(residentID: String?, forceLoad: Boolean) {
        val reqObj = GalleryListRequest(CuraKinApp.tokenID, MyConstants.SECURITY.CLIENT_TYPE_ID_INT, residentID, "N")

        Api.client.getNOKDocumentRecord(reqObj)?.enqueue(object : Callback<GalleryListResponse> {
            override fun onResponse(call: Call<GalleryListResponse>, response: Response<GalleryListResponse>) {
                if (view == null) return
                // The list and the new adapter share one instance, so the positions that clicks
                // report match what is drawn.
                list = response.body()?.result
                // A response that arrives after the view is gone is dropped above. Each load
                // installs a fresh adapter rather than updating the old one.
                requireView().findViewById<RecyclerView>(R.id.historyRecycler).adapter = GalleryListAdapter(list)
            }
            override fun onFailure(call: Call<GalleryListResponse>, t: Throwable) {
            }
        })
    }

    private fun processPhoto(newImageLocalPath: String?, fileName: String?) {

        try {
            val bm: Bitmap? = BitmapFactory.decodeFile(newImageLocalPath)

            MyFileUtils.getBytesFromBitmap(bm, activity)
            MyFileUtils.getBase64StringFromBitmap(bm, activity)

        } catch (e: Exception) {
        }
    }
}
