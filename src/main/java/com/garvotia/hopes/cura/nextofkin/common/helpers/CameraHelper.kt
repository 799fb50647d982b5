package com.garvotia.hopes.cura.nextofkin.common.helpers

import android.graphics.Bitmap
import android.graphics.Matrix

import androidx.exifinterface.media.ExifInterface

object CameraHelper {
    /**
     * Cameras often save the picture unturned and record how it was held in the file's EXIF
     * orientation; this turns the decoded bitmap by that angle. A photo with no turn comes back
     * as it is.
     */
    fun correctPhotoRotation(photoPath: String?, bitmap: Bitmap?): Bitmap? {
        if (photoPath == null || bitmap == null) {
            return bitmap
        }
        val degrees = ExifInterface(photoPath).rotationDegrees
        if (degrees == 0) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
