/*
 * Opens the system camera to capture a photo into a new empty file in the external cache
 * directory, once camera-related permissions are held. If they are missing, it requests them and
 * registers a callback that calls launchCamera again when the grant is reported. Any exception
 * along the way ends in an error toast.
 */
package com.garvotia.hopes.cura.nextofkin.common.helpers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import android.provider.MediaStore

import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils

/**
 * Photo picker utility
 */
object PhotoPicker {

    var TAG: String = PhotoPicker::class.java.simpleName

    fun launchCamera(activity: Activity, requestCode: Int) {
        try {
            val runTimePermissionHelper = RunTimePermissionHelper()

            // A false result means a request was started. The listener is kept by
            // RunTimePermissionHelper and re-enters launchCamera with the same activity and
            // request code.
            if (!runTimePermissionHelper.hasPermission(object : RunTimePermissionHelper.IRunTimePermissionHelper {
                        override fun runTimePermissionGranted(permissionCode: String?) {
                            PhotoPicker.launchCamera(activity, requestCode)
                        }
                    }, activity, Manifest.permission.CAMERA)) {
                return
            }

            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(MyFileUtils.createEmptyImageFile(MyFileUtils.getExternalCacheDirectory())))

            // If no app handles the capture intent, this returns quietly without a toast.
            if (!MyFileUtils.isIntentHandlerAvailable(intent)) {
                return
            }

            activity.startActivityForResult(intent, requestCode)

        } catch (e: Exception) {
            CommonUtils.toast(activity, R.string.error_no_camera)
        }
    }
}
