/*
 * Lets the user record a new video with the camera app or pick an existing one, preview it, add a
 * description and upload it for the selected resident. A factory method fixes the mode in the
 * arguments, and on a fresh view the dialog launches the matching activity. onActivityResult then
 * shows a Glide thumbnail, or dismisses when the user backs out. The generated file name, the
 * camera output path and the video URI survive recreation through the saved state. Saving reads
 * the whole video as Base64, encrypts it and posts it with Retrofit; on success it asks the parent
 * GalleryListFragment to reload before closing.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.MyLogger
import com.garvotia.hopes.cura.nextofkin.common.helpers.MyFileUtils
import com.garvotia.hopes.cura.nextofkin.common.security.CryptHelper
import com.garvotia.hopes.cura.nextofkin.common.security.MySecurityUtils
import com.garvotia.hopes.cura.nextofkin.common.views.dialogs.FullScreenBottomSheetDialog
import com.garvotia.hopes.cura.nextofkin.common.webservices.Api
import com.garvotia.hopes.cura.nextofkin.common.webservices.request.SaveGalleryRequest
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.SaveGalleryResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Build it only with one of the two factories: with a plain constructor both mode flags stay
 * false, so neither camera nor picker is launched and there is nothing to save.
 */
class VideoEntryDialog : FullScreenBottomSheetDialog() {

    companion object {
        val TAG = VideoEntryDialog::class.java.simpleName
        /**
         * Each factory sets exactly one of these two keys to true.
         */
        private const val PARAM_TAKE_VIDEO = "PARAM_TAKE_VIDEO"
        private const val PARAM_SELECT_VIDEO = "PARAM_SELECT_VIDEO"

        /**
         * Camera mode: the camera app opens as soon as the view is first created. Permission and
         * resident are stored as Serializable under the keys restoreValue reads back.
         */
        fun newInstanceTakeVideo(menuPermission: UserPermissionResponse.permission?, selectedResident: ResidentRecordsResponse.resident?): VideoEntryDialog {
            return VideoEntryDialog().also {
                val args = Bundle()
                args.putBoolean(PARAM_TAKE_VIDEO, true)
                args.putSerializable("ARG_MENU_PERMISSION", menuPermission)
                args.putSerializable("ARG_RESIDENT", selectedResident)
                it.arguments = args
            }
        }

        /**
         * Picker mode: same arguments as newInstanceTakeVideo, but the flag makes init open a
         * video chooser instead of the camera.
         */
        fun newInstanceSelectVideo(menuPermission: UserPermissionResponse.permission?, selectedResident: ResidentRecordsResponse.resident?): VideoEntryDialog {
            return VideoEntryDialog().also {
                val args = Bundle()
                args.putBoolean(PARAM_SELECT_VIDEO, true)
                args.putSerializable("ARG_MENU_PERMISSION", menuPermission)
                args.putSerializable("ARG_RESIDENT", selectedResident)
                it.arguments = args
            }
        }
    }

    private var menuPermission: UserPermissionResponse.permission? = null
    /**
     * Its referenceNo is both the residentID sent by saveVideo and the key the parent list is
     * reloaded with; when it is null the save button does nothing.
     */
    private var selectedResident: ResidentRecordsResponse.resident? = null

    /**
     * currentVideoPath and fileName are set only by createEmptyVideoFile, or taken back from the
     * saved state. Reading them first throws UninitializedPropertyAccessException.
     */
    lateinit var currentVideoPath: String
    /**
     * In camera mode this is the FileProvider content URI of the empty file the camera writes
     * into. In picker mode it is replaced by the URI the chooser returns. Play and save act only
     * when it is non-null.
     */
    var videoURI: Uri? = null
    lateinit var fileName: String

    /**
     * True only on the first creation of the view, so each dialog launches the camera or picker at
     * most once.
     */
    private var takeVideo = false
    private var selectVideo = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_save_video, container, false)
    }

    /**
     * restoreValue must run before init, because init reads the mode flags it sets.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        restoreValue(savedInstanceState)
        init()
    }

    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }

    /**
     * The mode and resident come from the arguments bundle written by the factory methods. A
     * recreated dialog has already started the camera or picker, so it starts none again and
     * takes back the file and video it had.
     */
    private fun restoreValue(savedInstanceState: Bundle?) {
        arguments?.let {
            takeVideo = savedInstanceState == null && it.getBoolean(PARAM_TAKE_VIDEO)
            selectVideo = savedInstanceState == null && it.getBoolean(PARAM_SELECT_VIDEO)
            menuPermission = it.getSerializable("ARG_MENU_PERMISSION") as UserPermissionResponse.permission?
            selectedResident = it.getSerializable("ARG_RESIDENT") as ResidentRecordsResponse.resident?
        }
        savedInstanceState?.getString("currentVideoPath")?.let { currentVideoPath = it }
        savedInstanceState?.getString("fileName")?.let { fileName = it }
        videoURI = savedInstanceState?.getParcelable("videoURI")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The lateinit fields are written only when set, since reading an unset one throws.
        // videoURI is stored even when null and restored as null.
        if (::currentVideoPath.isInitialized) outState.putString("currentVideoPath", currentVideoPath)
        if (::fileName.isInitialized) outState.putString("fileName", fileName)
        outState.putParcelable("videoURI", videoURI)
    }

    fun init() {
        if (takeVideo) {
            takeVideo()
        } else if (selectVideo) {
            selectVideo()
        }
        // Hands the current URI to any video player app, granting read permission so a
        // FileProvider URI from the camera flow can be opened.
        requireView().findViewById<ImageView>(R.id.playVideo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                videoURI?.let {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(it, "video/*")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(intent)
                }
            }
        })

        requireView().findViewById<Button>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })

        // Without a resident reference number the tap is ignored; saveVideo also returns without
        // feedback when there is no video yet.
        requireView().findViewById<Button>(R.id.save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                selectedResident?.referenceNo?.let {
                    saveVideo(it)
                }
            }
        })
    }

    /**
     * If the file cannot be created, the error is only logged and no camera is started, leaving
     * the dialog open with nothing to preview or save.
     */
    private fun takeVideo() {
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        var videoFile: File? = null
        try {
            videoFile = createEmptyVideoFile()
        } catch (ex: IOException) {
            MyLogger.d(GalleryListFragment.TAG, ex.message, ex)
        }

        videoFile?.let {
            // The authority must match a provider declared for this app, or getUriForFile throws
            // IllegalArgumentException.
            videoURI = FileProvider.getUriForFile(this.requireContext(),
                        "com.garvotia.hopes.cura.nextofkin2.staging.provider",
                        it)
            // EXTRA_OUTPUT makes the camera app write the recording into this file rather than
            // return it in the result intent, which is why the result handler loads
            // currentVideoPath.
            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI)
            startActivityForResult(takeVideoIntent, MyConstants.INTENT.TAKE_VIDEO_INTENT)
        }
    }

    @Throws(IOException::class)
    private fun createEmptyVideoFile(): File {
        // The stamp has one-second precision, but createTempFile adds its own unique characters
        // between the prefix and ".mp4", so two calls in the same second still get distinct names.
        // If externalCacheDir is null, createTempFile uses the system temporary directory.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val videoFileName = "VIDEO_" + timeStamp + "_"
        val storageDir = requireContext().externalCacheDir
        val videoFile = File.createTempFile(
                videoFileName,  /* prefix */
                ".mp4",  /* suffix */
                storageDir /* directory */
        )
        // Both fields are set before any camera or picker starts, so fileName is initialized
        // whenever videoURI can be set, either directly or by restoring from the saved state.
        currentVideoPath = videoFile.absolutePath
        this.fileName = videoFile.name
        return videoFile
    }

    private fun selectVideo() {
        // Only needed for the generated file name used on upload, so the empty file is not kept.
        // As for the camera, if it cannot be created no picker is opened.
        try {
            createEmptyVideoFile().delete()
        } catch (ex: IOException) {
            MyLogger.d(GalleryListFragment.TAG, ex.message, ex)
            return
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "video/*"
        startActivityForResult(intent, MyConstants.INTENT.SELECT_VIDEO_INTENT)
    }

    /**
     * After recreation this handler relies on currentVideoPath and fileName restored by
     * restoreValue.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            MyConstants.INTENT.TAKE_VIDEO_INTENT -> {
                // The preview is loaded from the file path, not from videoURI.
                if (Activity.RESULT_OK == resultCode) {
                    val options = RequestOptions()
                            .centerCrop()
                            .placeholder(android.R.drawable.stat_notify_error)
                            .error(android.R.drawable.stat_notify_error)
                    Glide.with(requireContext())
                            .load(currentVideoPath)
                            .apply(options)
                            .into(requireView().findViewById<ImageView>(R.id.previewVideo))
                } else {
                    // Cancelling the camera closes the dialog; the empty temp file is left in the
                    // cache directory.
                    dismiss()
                }
            }

            MyConstants.INTENT.SELECT_VIDEO_INTENT -> {
                if (Activity.RESULT_OK == resultCode) {
                    // A missing result intent returns without dismissing, leaving the dialog open
                    // with no video. If data.data is null, videoURI becomes null and save does
                    // nothing.
                    if (data == null) return
                    // From here on the picked content URI is what gets uploaded, while fileName
                    // stays the generated name.
                    videoURI = data.data

                    val options = RequestOptions()
                            .centerCrop()
                            .placeholder(android.R.drawable.stat_notify_error)
                            .error(android.R.drawable.stat_notify_error)
                    Glide.with(requireContext())
                            .load(videoURI)
                            .apply(options)
                            .into(requireView().findViewById<ImageView>(R.id.previewVideo))
                } else {
                    dismiss()
                }
            }
        }
    }

    /**
     * If reading the URI, the Base64 conversion, the crypt object or the encryption yields null,
     * the method returns without showing anything.
     */
    private fun saveVideo(residentID: String) {
        videoURI?.let {
            MyFileUtils.getBase64StringFromUri(requireContext(), it)?.let { base64String ->

                CryptHelper.cryptLibObj?.encrypt(base64String)?.let {encryptValue ->
                    requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
                    // The save button stays disabled while the request runs, so repeated taps
                    // cannot send a second upload.
                    requireView().findViewById<Button>(R.id.save)?.isEnabled = false

                    // fileName fills two fields of the request, the type is fixed to "Video", and
                    // the description passes through CommonUtils.convertString.
                    val call = Api.getClient().saveGallery(SaveGalleryRequest(CuraKinApp.tokenID,
                            MyConstants.SECURITY.CLIENT_TYPE_ID_INT, residentID, MySecurityUtils.uniqueID, fileName, fileName, "Video",
                            CommonUtils.convertString(requireView().findViewById<EditText>(R.id.videoDescription)?.text.toString()), encryptValue))
                    call?.enqueue(object : Callback<SaveGalleryResponse> {
                        override fun onResponse(call: Call<SaveGalleryResponse>, response: Response<SaveGalleryResponse>) {
                            // The callback may arrive after the dialog's view is destroyed. In
                            // that case nothing is touched, since requireView would throw.
                            if (view == null) return
                            val body = response.body()
                            // The upload counts as failed only when status.success is not true and
                            // result is 0 or less, so either condition alone means success. For
                            // example, success false with result 5 succeeds, while a null body
                            // gives result 0 and fails.
                            if (body?.status?.success != true && (body?.result ?: 0) <= 0) {
                                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                                requireView().findViewById<Button>(R.id.save)?.isEnabled = true
                                CommonUtils.toast(requireContext(), R.string.failed_try_again)
                            } else {
                                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                                CommonUtils.toast(requireContext(), R.string.msg_saved_successfully)
                                (parentFragment as? GalleryListFragment)?.loadData(selectedResident?.referenceNo, true)
                                delayDismiss()
                            }
                        }

                        // On a network or conversion error the button is enabled again so the user
                        // can retry.
                        override fun onFailure(call: Call<SaveGalleryResponse>, t: Throwable) {
                            if (view == null) return
                            requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                            requireView().findViewById<Button>(R.id.save)?.isEnabled = true
                            CommonUtils.toast(requireContext(), R.string.failed_try_again)
                        }
                    })
                }
            }
        }
    }

    fun delayDismiss() {
        // Uses the current thread's looper, falling back to the main looper, and calls dismiss 500
        // ms later.
        Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed(object : Runnable {
            override fun run() {
                dismiss()
            }
        }, 500)
    }
}
