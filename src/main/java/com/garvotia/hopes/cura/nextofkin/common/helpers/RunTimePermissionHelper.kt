/*
 * Checks Android runtime permissions and, when one is missing, requests it and remembers whom to
 * notify. hasPermission sends camera, audio, storage and location codes to companion handlers,
 * each of which checks and requests a fixed bundle; any other code is checked on its own. The
 * listener lives in one companion field shared by all instances, so only the latest request's
 * listener is kept. handleSinglePermissionGranted passes the granted code to that listener and
 * clears the field. Every check reads CuraKinApp.context, which must be set beforehand.
 */
package com.garvotia.hopes.cura.nextofkin.common.helpers

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp

/**
 * Helper class to assist with run time permissions
 *
 */
class RunTimePermissionHelper {

    /**
     * Check for permission and in case permission is needed, request
     *
     * @return true if the permission is already granted
     */
    fun hasPermission(listener: IRunTimePermissionHelper?, activity: Activity?, permissionCode: String): Boolean {
        // Returns true only if the permission is already held. False means no activity was given,
        // a request was just started, or an exception was swallowed.
        try {
            // The first four codes go to handlers that check more than one permission. For
            // example, asking for CAMERA also requires WRITE_EXTERNAL_STORAGE and RECORD_AUDIO.
            if (CommonUtils.isStringSame(permissionCode, Manifest.permission.CAMERA)) {
                return handleHasPermissionCamera(listener, activity)
            } else if (CommonUtils.isStringSame(permissionCode, Manifest.permission.RECORD_AUDIO)) {
                return handleHasPermissionRecordAudio(listener, activity)
            } else if (CommonUtils.isStringSame(permissionCode, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return handleHasPermissionExternalStorage(listener, activity)
            } else if (CommonUtils.isStringSame(permissionCode, Manifest.permission.ACCESS_FINE_LOCATION)) {
                return handleHasPermissionLocation(listener, activity)
            } else {
                // Any other code, such as READ_CONTACTS, is checked alone and requested under
                // SINGLEPERMISSIONREQUESTCODE.
                val permissionGranted = ActivityCompat.checkSelfPermission(CuraKinApp.context!!, permissionCode) == PackageManager.PERMISSION_GRANTED
                if (permissionGranted) {
                    return true
                } else if (activity == null) {
                    return false
                }

                // The listener is stored only when a request is actually made, and it replaces any
                // listener left by an earlier request that was never answered.
                _listener = listener
                // Request the permission.
                ActivityCompat.requestPermissions(activity, arrayOf(permissionCode), SINGLEPERMISSIONREQUESTCODE)
            }
        } catch (e: Exception) {
        }

        return false
    }

    /**
     * Called back after a grant, receiving whatever code handleSinglePermissionGranted was given.
     */
    interface IRunTimePermissionHelper {
        fun runTimePermissionGranted(permissionCode: String?)
    }

    /**
     * A listener that does nothing, for callers that must pass one but need no follow-up after the
     * grant.
     */
    class NullListener : IRunTimePermissionHelper {

        override fun runTimePermissionGranted(permissionCode: String?) {
        }
    }

    companion object {

        /**
         * Storage, location and generic requests all share code 1, so a result carrying 1 cannot
         * tell which of them it answers. Codes 2 and 3 mark the camera and audio bundles.
         */
        const val SINGLEPERMISSIONREQUESTCODE = 1
        const val CAMERAPERMISSIONREQUESTCODE = 2
        const val RECORDAUDIOPERMISSIONREQUESTCODE = 3

        /**
         * This field is static across all instances and is not tied to any activity's lifecycle.
         * It holds the pending listener until handleSinglePermissionGranted consumes it.
         */
        private var _listener: RunTimePermissionHelper.IRunTimePermissionHelper? = null

        /**
         * Camera capture needs all three grants. If any one is missing, all three are requested
         * together under CAMERAPERMISSIONREQUESTCODE.
         */
        fun handleHasPermissionCamera(listener: RunTimePermissionHelper.IRunTimePermissionHelper?, activity: Activity?): Boolean {
            // A null CuraKinApp.context throws here. This handler has no try of its own, so a
            // direct caller sees the exception, while a call through hasPermission has it
            // swallowed.
            val cameraGranted = ActivityCompat.checkSelfPermission(CuraKinApp.context!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            val writeGranted = ActivityCompat.checkSelfPermission(CuraKinApp.context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            val recordAudioGranted = ActivityCompat.checkSelfPermission(CuraKinApp.context!!, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

            if (cameraGranted && writeGranted && recordAudioGranted) {
                return true
            } else if (activity == null) {
                return false
            }

            _listener = listener
            // Request the permission.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO), CAMERAPERMISSIONREQUESTCODE)


            return false
        }

        /**
         * Same pattern for audio recording, which also needs storage write access. Both
         * permissions are requested under RECORDAUDIOPERMISSIONREQUESTCODE.
         */
        fun handleHasPermissionRecordAudio(listener: RunTimePermissionHelper.IRunTimePermissionHelper?, activity: Activity?): Boolean {
            val recordAudioGranted = ActivityCompat.checkSelfPermission(CuraKinApp.context!!, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            val writeGranted = ActivityCompat.checkSelfPermission(CuraKinApp.context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

            if (recordAudioGranted && writeGranted) {
                return true
            } else if (activity == null) {
                return false
            }

            _listener = listener
            // Request the permission.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE), RECORDAUDIOPERMISSIONREQUESTCODE)


            return false
        }

        /**
         * Check if we have permission to WRITE_EXTERNAL_STORAGE. and request if we need to
         */
        fun handleHasPermissionExternalStorage(listener: RunTimePermissionHelper.IRunTimePermissionHelper?, activity: Activity?): Boolean {
            // Exceptions such as a null context are swallowed and reported as false, the same
            // result as a request having been started.
            try {
                val writeGranted = ActivityCompat.checkSelfPermission(CuraKinApp.context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

                if (writeGranted) {
                    return true
                } else if (activity == null) {
                    return false
                }

                _listener = listener
                // Request the permission.
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), SINGLEPERMISSIONREQUESTCODE)
            } catch (e: Exception) {
            }

            return false
        }

        fun handleHasPermissionLocation(listener: RunTimePermissionHelper.IRunTimePermissionHelper?, activity: Activity?): Boolean {
            try {
                val locationGranted = ActivityCompat.checkSelfPermission(CuraKinApp.context!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                if (locationGranted) {
                    return true
                } else if (activity == null) {
                    return false
                }

                _listener = listener
                // Request the permission.
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), SINGLEPERMISSIONREQUESTCODE)
            } catch (e: Exception) {
            }

            return false
        }

        /**
         * Handle individual permission request granted responses
         */
        fun handleSinglePermissionGranted(permissionCode: String?) {
            // The field is cleared before the listener runs. A listener that calls hasPermission
            // again and starts a new request, as PhotoPicker.launchCamera does, then keeps its new
            // listener instead of having it wiped afterwards. The code is passed through
            // unchanged, and nothing checks which request it answers.
            try {
                if (_listener != null) {
                    val listener = _listener!!
                    _listener = null // handled once, so the screen that asked is neither kept nor called again
                    listener.runTimePermissionGranted(permissionCode)
                }
            } catch (e: Exception) {
            }

        }

        /**
         * Checks each permission for a request rationale and stops at the first one that needs none
         */
        fun displayWarningForDisabled(permissionCodes: Array<String>, activity: Activity?) {
            if (activity == null)
                return

            // An empty array does nothing. If the check for one code throws, the exception is
            // swallowed and the loop moves on to the next code.
            for (permissionCode in permissionCodes) {
                try {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionCode)) {
                        return
                    }
                } catch (e: Exception) {
                }

            }
        }

    }
}
