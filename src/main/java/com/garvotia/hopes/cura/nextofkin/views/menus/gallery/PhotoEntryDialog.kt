/*
 * Shows a full-screen sheet that captures a photo with the camera or picks one from the device,
 * previews it and uploads it, encrypted, to a resident's gallery. A factory stores one mode flag
 * plus the resident in the arguments; onViewCreated restores state and init then launches the
 * matching activity. The camera writes into a temp file from createImageFile, while a picker
 * result replaces photoURI with the chosen content URI. On Save, savePhoto reads photoURI as
 * Base64, encrypts it and sends it with fileName and the typed description; the sheet closes
 * shortly after success or stays open for another try. The file path, name and URI survive
 * recreation through the saved state bundle.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.gallery

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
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

import com.garvotia.giftbox.common.MyConstants
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.MyLogger
import com.garvotia.hopes.cura.nextofkin.common.helpers.CameraHelper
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

class PhotoEntryDialog : FullScreenBottomSheetDialog() {

    /**
     * Read by init to choose which activity to open; each factory sets only one of them, and both
     * stay false when arguments are missing.
     */
    private var takePhoto = false
    private var selectPhoto = false
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident?= null
    /**
     * Shared between createImageFile, onActivityResult and savePhoto: the camera output path, the
     * name sent with the upload, and the URI the upload reads from.
     */
    var currentPhotoPath : String?=null
    var fileName: String? = null
    var photoURI: Uri? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_save_photo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        restoreValue(savedInstanceState)
        init()
    }

    /**
     * Adds the sheet under TAG so callers need not supply a tag of their own.
     */
    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }

    /**
     * The mode and resident come from arguments; missing keys read as false or null. A recreated
     * dialog has already started the camera or picker, so it starts none again and takes back
     * its file and image from savedInstanceState.
     */
    private fun restoreValue(savedInstanceState: Bundle?) {
        arguments?.let {
            takePhoto = savedInstanceState == null && it.getBoolean(PARAM_TAKE_PHOTO)
            selectPhoto = savedInstanceState == null && it.getBoolean(PARAM_SELECT_PHOTO)
            menuPermission = it.getSerializable("ARG_MENU_PERMISSION") as UserPermissionResponse.permission?
            selectedResident = it.getSerializable("ARG_RESIDENT") as ResidentRecordsResponse.resident?
        }
        savedInstanceState?.let {
            currentPhotoPath = it.getString("currentPhotoPath")
            fileName = it.getString("fileName")
            photoURI = it.getParcelable("photoURI")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentPhotoPath", currentPhotoPath)
        outState.putString("fileName", fileName)
        outState.putParcelable("photoURI", photoURI)
    }

    /**
     * Opens the camera or picker first, then wires the two buttons.
     */
    fun init() {
        if(takePhoto)
        {
            takePhoto()
        } else if (selectPhoto)
        {
            selectPhoto()
        }

        requireView().findViewById<Button>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.save).setOnClickListener {
            // Save does nothing while the resident or its referenceNo is null.
            selectedResident?.referenceNo?.let { it1 ->
                savePhoto(it1)
            }
        }
    }

    /**
     * The camera gets a content URI for the temp file through EXTRA_OUTPUT and writes the full
     * image there, so onActivityResult decodes currentPhotoPath rather than reading the result
     * intent. The same URI is what savePhoto later uploads. If the file cannot be made, nothing is
     * launched and the sheet stays open and empty.
     */
    private fun takePhoto() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (e: IOException) {
            MyLogger.d(GalleryListFragment.TAG, e.message, e)
        }
        if (photoFile != null) {
            // The authority must match a FileProvider declared for this app, or getUriForFile
            // throws IllegalArgumentException.
            photoURI = FileProvider.getUriForFile(requireContext(),
                "com.garvotia.hopes.cura.nextofkin2.staging.provider",
                photoFile)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, MyConstants.INTENT.TAKE_PHOTO_INTENT)
        }
    }

    /**
     * Makes an empty file named like JPEG_ then the yyyyMMdd_HHmmss stamp, an underscore, a random
     * part added by createTempFile and .jpg, so two calls in the same second do not collide. It
     * records the path and name as a side effect. A null storageDir makes createTempFile use the
     * default temporary directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply {
            currentPhotoPath = absolutePath
            fileName = name
        }
    }
    private fun selectPhoto() {
        // Called so that fileName is set for the save request; the empty file itself is not kept.
        // The picked image is read through photoURI. As for the camera, if the file cannot be
        // created no picker is opened.
        try {
            createImageFile().delete()
        } catch (e: IOException) {
            MyLogger.d(GalleryListFragment.TAG, e.message, e)
            return
        }
        val selectPictureIntent = Intent(Intent.ACTION_GET_CONTENT)
        selectPictureIntent.type = "image/*"
        startActivityForResult(selectPictureIntent, MyConstants.INTENT.SELECT_PHOTO_INTENT)
    }

    /**
     * For either request code, a success shows a preview and a cancel or failure closes the sheet;
     * other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            MyConstants.INTENT.TAKE_PHOTO_INTENT -> {
                if(Activity.RESULT_OK == resultCode)
                {
                    // decodeFile returns null for an empty or unreadable file; then no preview is
                    // set, though photoURI still points at the file and Save can still upload it.
                    val bm : Bitmap?=BitmapFactory.decodeFile(currentPhotoPath)
                    if(bm!=null)
                    {
                        // When the helper hands back the same bitmap instance, the identity check
                        // below leaves the file as it is.
                        val rotatedBitmap : Bitmap? = CameraHelper.correctPhotoRotation(currentPhotoPath, bm)
                        // The upload reads the file and the gallery ignores EXIF, so a turned
                        // photo is written back upright.
                        if (rotatedBitmap !== bm) File(currentPhotoPath!!).outputStream().use { rotatedBitmap?.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                        requireView().findViewById<ImageView>(R.id.previewPhoto).setImageBitmap(rotatedBitmap)
                        requireView().findViewById<ImageView>(R.id.previewPhoto).invalidate()
                    }

                } else {
                    dismiss()
                }
            }
            MyConstants.INTENT.SELECT_PHOTO_INTENT ->{
                if(Activity.RESULT_OK == resultCode)
                {
                    // A missing result intent ends here without dismissing, leaving the sheet
                    // open.
                    if(data == null)
                        return
                    // From here the upload reads the picked content URI, not the deleted temp file
                    // whose name it borrows.
                    photoURI = data.data
                    val resolver = requireContext().contentResolver
                    // openInputStream may return null, in which case no preview is shown; photoURI
                    // stays set either way.
                    resolver.openInputStream(photoURI!!)?.use {
                        val bitmap = BitmapFactory.decodeStream(it)
                        if(bitmap!=null)
                        {
                            requireView().findViewById<ImageView>(R.id.previewPhoto).setImageBitmap(bitmap)
                            requireView().findViewById<ImageView>(R.id.previewPhoto).invalidate()
                        }
                    }
                } else {
                    dismiss()

                }
            }
        }
    }

    /**
     * Nothing happens, and no message shows, if there is no URI, the Base64 read gives null or
     * encryption yields null. Before the call the progress bar shows and Save is disabled, so a
     * second tap cannot send twice; only the failure paths enable Save again.
     */
    private fun savePhoto(residentID: String) {
        if (photoURI != null) {
            MyFileUtils.getBase64StringFromUri(requireContext(), photoURI!!)?.let {
                val encryptedImage = CryptHelper.cryptLibObj?.encrypt(it)
                if (encryptedImage != null) {//save attachment
                    requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.save)?.isEnabled=false
                    // fileName is passed twice, and the content type is fixed to Image.
                    val call =
                        Api.getClient().saveGallery(
                            SaveGalleryRequest(
                                CuraKinApp.tokenID,
                                MyConstants.SECURITY.CLIENT_TYPE_ID_INT,
                                residentID,
                                MySecurityUtils.uniqueID,
                                fileName,
                                fileName,
                                "Image",
                                CommonUtils.convertString(requireView().findViewById<EditText>(R.id.photoDescription)?.text.toString()),
                                encryptedImage
                            )
                        )
                    call?.enqueue(object : Callback<SaveGalleryResponse> {
                        override fun onResponse(call: Call<SaveGalleryResponse>,
                                                response: Response<SaveGalleryResponse>) {
                            // The reply can arrive after the sheet is dismissed or recreated;
                            // without a view, requireView would throw, so the reply is dropped.
                            if (view == null) return
                            // Either a success status or a positive result counts as saved. A null
                            // body takes the failure path.
                            if(response.body()?.status?.success == true
                                || (response.body()?.result ?: 0) >0) {
                                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                                CommonUtils.toast(requireContext(), R.string.msg_saved_successfully)
                                (parentFragment as? GalleryListFragment)?.loadData(selectedResident?.referenceNo, true)
                                delayDismiss()
                            } else{
                                requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                                requireView().findViewById<Button>(R.id.save)?.isEnabled=true
                                CommonUtils.toast(requireContext(), R.string.failed_try_again)
                            }
                        }

                        // Network or parsing errors get the same recovery as a rejected save.
                        override fun onFailure(call: Call<SaveGalleryResponse>, t: Throwable) {
                            if (view == null) return
                            requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                            requireView().findViewById<Button>(R.id.save)?.isEnabled=true
                            CommonUtils.toast(requireContext(), R.string.failed_try_again)
                        }
                    })
                }
            }
        }
    }

    /**
     * Waits 500 ms so the success toast shows before the sheet closes, posting on the current
     * thread's looper, or on the main one if that thread has none.
     */
    fun delayDismiss() {
        Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed({
            dismiss()
        }, 500)
    }

    companion object {
        /**
         * Also serves as the fragment tag used by show.
         */
        val TAG: String = PhotoEntryDialog::class.java.simpleName
        /**
         * Argument keys read back in restoreValue.
         */
        private const val PARAM_TAKE_PHOTO = "PARAM_TAKE_PHOTO"
        private const val PARAM_SELECT_PHOTO = "PARAM_SELECT_PHOTO"

        /**
         * The two factories differ only in which mode flag they set; both store the permission and
         * resident through putSerializable, so both types must be Serializable.
         */
        fun newInstanceTakePhoto(
            menuPermission: UserPermissionResponse.permission?,
            selectedResident: ResidentRecordsResponse.resident?): PhotoEntryDialog = PhotoEntryDialog().apply {
            arguments = Bundle().apply {
                putBoolean(PARAM_TAKE_PHOTO, true)
                putSerializable("ARG_MENU_PERMISSION", menuPermission)
                putSerializable("ARG_RESIDENT", selectedResident)
            }
        }

        fun newInstanceSelectPhoto(
            menuPermission: UserPermissionResponse.permission?,
            selectedResident: ResidentRecordsResponse.resident?): PhotoEntryDialog = PhotoEntryDialog().apply {
            arguments = Bundle().apply {
                putBoolean(PARAM_SELECT_PHOTO, true)
                putSerializable("ARG_MENU_PERMISSION", menuPermission)
                putSerializable("ARG_RESIDENT", selectedResident)
            }
        }
    }
}
