/*
 * Shows a resident's complaint records as a tappable list and opens a detail dialog for a tapped
 * record. The permission and resident are read from arguments in onCreate. onViewCreated wires the
 * recycler and the two buttons. Each onStart, when a resident is present, fetches the complaint
 * list through Retrofit and binds it with a fresh adapter. A row tap looks up the record id in
 * commentList by position, fetches that record's details, and hands them with the permission and
 * resident to FeedBackDetailsDialog, so commentList must stay in step with the adapter rows.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.helpers.DialogWIP
import com.garvotia.hopes.cura.nextofkin.common.views.recyclerview.ItemClickSupport
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.CommentFeedbackDetailRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.CommentFeedbackListRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CommentFeedbackDetailsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.CommentFeedbackListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse
import com.garvotia.hopes.cura.nextofkin.views.menus.feedback.adapter.FeedBackAdapter
import com.garvotia.hopes.cura.nextofkin.views.menus.feedback.dialog.FeedBackDetailsDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedBackFragment : Fragment() {

    /**
     * Read from arguments in onCreate and passed on unchanged to the details dialog.
     */
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null

    /**
     * Backing list of the current comment adapter, indexed by row position on tap; bindCommentData
     * replaces it together with the adapter.
     */
    var commentList: ArrayList<CommentFeedbackListResponse.history>? = null
    var feedBackList: ArrayList<CommentFeedbackListResponse.history>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys match the ones newInstance writes. The casts are to nullable types, so a
        // missing key gives null rather than a cast exception, and a null selectedResident makes
        // onStart skip loading.
        if (arguments != null) {
            menuPermission =
                requireArguments().getSerializable("ARG_MENU_PERMISSION") as UserPermissionResponse.permission?
            selectedResident =
                requireArguments().getSerializable("ARG_RESIDENT") as ResidentRecordsResponse.resident?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_feedback, container, false)
    }

    /**
     * init runs here rather than in onCreateView because it finds views through requireView, which
     * only succeeds once onCreateView has returned a view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        val dialog = DialogWIP.newInstance()
        dialog.show(childFragmentManager)
    }

    /**
     * Runs on every start, so returning to this screen fetches the list again, clearing it to
     * empty first each time.
     */
    override fun onStart() {
        super.onStart()
        selectedResident?.let {
            loadCommentData(it.referenceNo, true)
            loadFeedBackData(null, true)
        }
    }

    fun init() {
        initRecyclers()
        // The safe call guards only the lookup result; requireView itself throws if there is no
        // view.
        requireView().findViewById<ImageView>(R.id.infoFeedBack)?.setOnClickListener {
            Snackbar.make(
                requireView().findViewById<RelativeLayout>(R.id.rootFeedBack),
                R.string.info_appointment_calendar, Snackbar.LENGTH_SHORT
            ).show()
        }
        requireView().findViewById<FloatingActionButton>(R.id.addFeedBack)?.setOnClickListener {
            val dialog = DialogWIP.newInstance()
            dialog.show(childFragmentManager)
        }
    }

    fun initRecyclers() {
        val commentsRecycler: RecyclerView =
            requireView().findViewById<RecyclerView>(R.id.commentsRecycler)
        commentsRecycler.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        commentsRecycler.layoutManager = layoutManager
        // The listener reads commentList when the tap happens, so it indexes whichever list was
        // bound last; while loading, the empty list is bound and there are no rows to tap.
        ItemClickSupport.addTo(commentsRecycler)
            .setOnItemClickListener(object : ItemClickSupport.OnItemClickListener {
                override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
                    loadDetails(commentList!!.get(position).complaintFeedbackID)
                }
            })
    }

    /**
     * Hides the list, shows the spinner, clears the rows, then enqueues the call. The callbacks
     * run later, so they use the nullable view and skip the view updates if the view is gone by
     * then.
     */
    private fun loadCommentData(residentID: String?, forceLoad: Boolean) {
        requireView().findViewById<RecyclerView?>(R.id.commentsRecycler)?.visibility = View.GONE
        requireView().findViewById<ProgressBar?>(R.id.progressBarComments)?.visibility =
            View.VISIBLE
        // Reset before the request, rows and list alike, so until a non-empty response arrives
        // commentList is empty and no row is shown to be tapped.
        bindCommentData(ArrayList())
        // Sends the token, the client type, the resident's referenceNo from onStart and a fixed
        // "Complaint" string with every list request.
        val request = CommentFeedbackListRequest(
            CuraKinApp.tokenID,
            MyConstants.SECURITY.CLIENT_TYPE_ID,
            residentID,
            "Complaint"
        )
        val call: Call<CommentFeedbackListResponse>? = Api.getClient().getComplaintFeedbackList(
            request
        )
        call?.enqueue(object : Callback<CommentFeedbackListResponse> {
            override fun onResponse(
                call: Call<CommentFeedbackListResponse>,
                response: Response<CommentFeedbackListResponse>
            ) {
                // Success and failure both end in the same visible state: the spinner is hidden
                // and the list is shown, whether or not rows arrived.
                view?.findViewById<RecyclerView?>(R.id.commentsRecycler)?.visibility =
                    View.VISIBLE
                view?.findViewById<ProgressBar?>(R.id.progressBarComments)?.visibility =
                    View.GONE
                // Only a non-empty result is bound. A missing body or an empty result leaves the
                // recycler with the empty adapter set before the request.
                if (response.body()?.result != null && response.body()!!.result!!.size > 0) {
                    bindCommentData(response.body()?.result)
                }
            }

            override fun onFailure(
                call: Call<CommentFeedbackListResponse>,
                t: Throwable
            ) {
                view?.findViewById<RecyclerView?>(R.id.commentsRecycler)?.visibility =
                    View.VISIBLE
                view?.findViewById<ProgressBar?>(R.id.progressBarComments)?.visibility =
                    View.GONE
            }
        })
    }

    /**
     * Replacing the adapter rather than updating it keeps the adapter's rows and commentList on
     * the same list object. With no view, only the field is set.
     */
    fun bindCommentData(commentList: ArrayList<CommentFeedbackListResponse.history>?) {
        this.commentList = commentList
        val commentsRecycler: RecyclerView? =
            view?.findViewById<RecyclerView>(R.id.commentsRecycler)
        if (commentsRecycler != null) commentsRecycler.adapter = FeedBackAdapter(this.commentList)
    }

    private fun loadFeedBackData(residentID: String?, forceLoad: Boolean) {
        // Feedback loading is not implemented.
    }

    /**
     * Unlike bindCommentData, this uses requireView, so calling it with no view throws
     * IllegalStateException instead of skipping the adapter.
     */
    fun bindFeedBackData(feedBackList: ArrayList<CommentFeedbackListResponse.history>?) {
        this.feedBackList = feedBackList
        val commentsRecycler: RecyclerView? =
            requireView().findViewById<RecyclerView>(R.id.commentsRecycler)
        if (commentsRecycler != null) commentsRecycler.adapter = FeedBackAdapter(this.feedBackList)
    }

    /**
     * The id passes through CommonUtils.convertString to build the request. The dialog opens only
     * if the view still exists and both the body and its result are non-null; otherwise the reply
     * is ignored.
     */
    fun loadDetails(complaintFeedbackID: Int?) {
        val request = CommentFeedbackDetailRequest(
            CuraKinApp.tokenID,
            MyConstants.SECURITY.CLIENT_TYPE_ID,
            CommonUtils.convertString(complaintFeedbackID)
        )
        val call: Call<CommentFeedbackDetailsResponse>? =
            Api.getClient().getComplaintFeedbackDetailsByID(request)
        call?.enqueue(object : Callback<CommentFeedbackDetailsResponse> {
            override fun onResponse(
                call: retrofit2.Call<CommentFeedbackDetailsResponse>,
                response: Response<CommentFeedbackDetailsResponse>
            ) {
                // A reply that arrives after the view is destroyed is dropped, so no dialog is
                // shown for a screen that is gone.
                if (view == null) return
                if (response.body() != null && response.body()!!.result != null) {
                    showDetailsDialog(response.body()!!.result!!)
                }
            }

            override fun onFailure(
                call: retrofit2.Call<CommentFeedbackDetailsResponse>,
                t: Throwable
            ) {
                // On failure no dialog opens; the list and spinner are simply set to their loaded
                // state.
                view?.findViewById<RecyclerView?>(R.id.commentsRecycler)?.visibility =
                    View.VISIBLE
                view?.findViewById<ProgressBar?>(R.id.progressBarComments)?.visibility =
                    View.GONE
            }
        })
    }

    /**
     * The dialog is shown through childFragmentManager, so it belongs to this fragment rather than
     * to the activity.
     */
    fun showDetailsDialog(data: CommentFeedbackDetailsResponse.history) {
        val dialog = FeedBackDetailsDialog.newInstance(
            menuPermission,
            selectedResident,
            data
        )
        dialog.show(childFragmentManager)
    }

    companion object {
        /**
         * Holds the simple class name, for example "FeedBackFragment".
         */
        val TAG: String = FeedBackFragment::class.java.simpleName

        /**
         * Both parameters are non-null here, while onCreate reads them back as nullable.
         */
        fun newInstance(
            menuPermission: UserPermissionResponse.permission,
            selectedResident: ResidentRecordsResponse.resident
        ): FeedBackFragment {
            val fragment = FeedBackFragment()
            val args = Bundle()
            args.putSerializable("ARG_MENU_PERMISSION", menuPermission)
            args.putSerializable("ARG_RESIDENT", selectedResident)
            fragment.arguments = args
            return fragment
        }
    }
}
