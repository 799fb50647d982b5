/*
 * Shows one gallery entry full screen. newInstance stores the permission, the resident and the
 * entry in the arguments bundle; onViewCreated reads them back, and init fills the view. The
 * entry's flags choose between the image and video presentation, the remarks go on a chip, and the
 * action buttons are wired to their handlers. Because the state is kept in the arguments, it
 * survives the dialog being recreated.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.chip.Chip
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.helpers.DialogWIP
import com.garvotia.hopes.cura.nextofkin.common.helpers.ImageLoader
import com.garvotia.hopes.cura.nextofkin.common.views.dialogs.FullScreenBottomSheetDialog
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.GalleryListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse

class GalleryViewerDialog : FullScreenBottomSheetDialog() {

    private var selectedResident: ResidentRecordsResponse.resident? = null
    private var menuPermission: UserPermissionResponse.permission? = null
    /**
     * Null when no entry was passed; init then shows nothing and only wires the buttons.
     */
    private var data: GalleryListResponse.history? = null

    companion object {
        val TAG = GalleryViewerDialog::class.java.simpleName

        /**
         * Each value must be Serializable to go into the bundle; these keys are the ones
         * restoreValue reads.
         */
        fun newInstance(menuPermission: UserPermissionResponse.permission?,
                        selectedResident: ResidentRecordsResponse.resident?,
                        data: GalleryListResponse.history?,) =
                GalleryViewerDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable("ARG_MENU_PERMISSION", menuPermission)
                        putSerializable("ARG_RESIDENT", selectedResident)
                        putSerializable("ARG_DATA", data)
                    }
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_gallery_viewer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        restoreValue(savedInstanceState)
        init()
    }

    /**
     * Shows the dialog under the class TAG, so the fragment manager can find it by that tag.
     */
    fun show(manager: FragmentManager) {
        super.show(manager, GalleryViewerDialog.TAG)
    }

    /**
     * Ignores savedInstanceState and always reads from the arguments, which the framework restores
     * after recreation, so no separate state saving is needed.
     */
    private fun restoreValue(savedInstanceState: Bundle?) {
        arguments?.let {
            menuPermission = it.getSerializable("ARG_MENU_PERMISSION") as UserPermissionResponse.permission?
            selectedResident = it.getSerializable("ARG_RESIDENT") as ResidentRecordsResponse.resident?
            data = it.getSerializable("ARG_DATA") as GalleryListResponse.history?
        }
    }
    fun init() {

        data?.let {
            // The image check comes first: an entry flagged as both image and video is shown as an
            // image, and one flagged as neither gets only its remarks.
            if (CommonUtils.isTrue(it.isImage)) {
                showImage()
            } else if(CommonUtils.isTrue(it.isVideo)) {
                showVideoPreView()
            }
            // Runs for every non-null entry, whatever its type.
            requireView().findViewById<Chip>(R.id.galleryDescription)?.text = CommonUtils.convertString(it.remarks)
        }

        requireView().findViewById<ImageView>(R.id.playVideo)?.setOnClickListener {
            playVideo()
        }
        requireView().findViewById<LinearLayout>(R.id.saveToDeviceLayout)?.setOnClickListener {
            saveToDevice()
        }
        requireView().findViewById<Chip>(R.id.galleryDescription)?.setOnClickListener {
            CommonUtils.toast(requireContext(), "ToDo")
        }
        requireView().findViewById<Chip>(R.id.galleryDescription)?.setOnCloseIconClickListener {
            CommonUtils.toast(requireContext(), "ToDo")
        }
        requireView().findViewById<LinearLayout>(R.id.deleteLayout)?.setOnClickListener {
            ////ADD DELETE FUNCTION HERE
            DialogWIP.newInstance().show(childFragmentManager)
        }
        // close is looked up without a safe call, unlike the other views, so the layout must
        // contain it.
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }

    }



    fun showImage() {

        data?.let {
            // The title and preview are set only when documentURLParam is present; without it, the
            // layout's defaults remain. The parameter is handed to ImageLoader as the image
            // source.
            it.documentURLParam?.let { image64 ->
                requireView().findViewById<TextView>(R.id.title)?.text = CommonUtils.convertServerToClientString(data?.dateOfUploaded)
                ImageLoader.loadImage(image64, requireView().findViewById(R.id.previewGallery))
            }
        }
    }

    fun showVideoPreView() {

        data?.let {
            // The play button is shown only for video entries that have a documentURLParam; its
            // click goes to playVideo.
            it.documentURLParam?.let { videopreview ->

                requireView().findViewById<TextView>(R.id.title)?.text = CommonUtils.convertServerToClientString(data?.dateOfUploaded)

                requireView().findViewById<ImageView>(R.id.playVideo)?.visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.previewGallery).invalidate()
                //ToDo Load Video URL to preview
            }
        }
    }

    fun playVideo() {

    }

    fun saveToDevice() {

    }



}
