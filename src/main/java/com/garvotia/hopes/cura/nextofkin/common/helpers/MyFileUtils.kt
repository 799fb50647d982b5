/*
 * Collects file helpers for media capture and upload. It provides a cache folder under the app's
 * external cache, time-stamped temporary files for video, image and PDF output, a check that an
 * Intent can be handled, and Base64 encoders for a Bitmap, a file path or a content Uri. Most
 * helpers catch their own exceptions and return null, an empty string or false. The createEmpty
 * methods instead declare IOException and leave it to the caller.
 */
package com.garvotia.hopes.cura.nextofkin.common.helpers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.util.Log

import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.common.MyLogger

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import org.apache.commons.io.FileUtils

object MyFileUtils {
    var TAG: String = MyFileUtils::class.java.simpleName
    fun getExternalCacheDirectory(): File? {
        var tempFolder: File? = null
        try {
            tempFolder = File(CuraKinApp.context?.externalCacheDir?.absolutePath + "/" + "CURA_KIN_CACHE")
            //check if exist, otherwise create
            if (!tempFolder.exists()) {
                // mkdirs also creates any missing parent folders.
                tempFolder.mkdirs()
            }
        }
        catch (ex: Exception) {
            MyLogger.d(TAG, ex.message, ex)
        }
        // This is null only when an exception is thrown before the File object is built.
        return tempFolder
    }

    @Throws(IOException::class)
    fun createEmptyVideoFile(albumDirectory: File?): File? {
        // The pattern yyyyMMdd_HHmmss gives a 15-character date-and-time stamp, precise to the
        // second.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val videoFileName = "VID" + timeStamp + "_"
        // createTempFile creates the empty file on disk and inserts random digits after the
        // prefix, so calls within the same second still get distinct names. A null directory means
        // the system temp directory is used.
        return File.createTempFile(videoFileName, ".mp4", albumDirectory)
    }

    @Throws(IOException::class)
    fun createEmptyImageFile(albumDirectory: File?): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "IMG_" + timeStamp + "_"
        return File.createTempFile(imageFileName, ".jpg", albumDirectory)
    }

    @Throws(IOException::class)
    fun createEmptyPDFFile(albumDirectory: File?): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val pdfFileName = "PDF_" + timeStamp + "_"
        return File.createTempFile(pdfFileName, ".pdf", albumDirectory)
    }

    @Throws(IOException::class)
    fun createEmptyImageFile(fileName: String, albumDirectory: File): File? {
        // This overload only builds the path albumDirectory/fileName.jpg. Unlike the
        // createTempFile variants, it does not touch the disk.
        return File(albumDirectory.toString() + "/" + fileName + ".jpg")
    }

    fun isIntentHandlerAvailable(myIntent: Intent?): Boolean {
        try {
            val resolveInfos = CuraKinApp.context?.packageManager
                ?.queryIntentActivities(myIntent!!, PackageManager.MATCH_DEFAULT_ONLY)
            // Returns true when at least one activity matches. A null intent or a missing context
            // throws through !! and ends in false.
            return resolveInfos?.size!! > 0
        }
        catch (ex: Exception) {
        }
        return false
    }

    fun getBytesFromBitmap(bitmap: Bitmap?, context: Context?): ByteArray? {
        try {
            val stream = ByteArrayOutputStream()
            if (bitmap != null) {
                // Compresses as JPEG at quality 70. A null bitmap skips this step, so the result
                // is an empty byte array rather than null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)
            }
            return stream.toByteArray()
        }
        catch(ex:Exception) {}
        return null
    }

    fun getBase64StringFromBitmap(bitmap: Bitmap?, context: Context?): String {
        var base64String = ""
        try {
            val imageBytes = getBytesFromBitmap(bitmap, context)
            // Base64.DEFAULT wraps its output with line breaks every 76 characters.
            base64String = Base64.encodeToString(imageBytes, Base64.DEFAULT)
        }
        catch(ex:Exception) {}
        return base64String
    }

    fun getBase64StringFromFilePath(filePath: String): String? {
        var base64String: String? = null
        try {
            val fileData = File(filePath)
            // Reads the whole file into memory. A missing or unreadable file is logged, and the
            // method returns null.
            val imageBytes = FileUtils.readFileToByteArray(fileData)
            base64String = Base64.encodeToString(imageBytes, Base64.DEFAULT)
        }
        catch(ex:Exception) {
            Log.d(TAG, ex.message, ex)
        }
        return base64String
    }

    fun getBase64StringFromUri(context: Context, uri: Uri): String? {
        var base64String: String? = null
        try {
            val imageBytes = readBytes(context, uri)
            base64String = Base64.encodeToString(imageBytes, Base64.DEFAULT)
        }
        catch(ex:Exception) {
            Log.d(TAG, ex.message, ex)
        }
        return base64String
    }

    private fun readBytes(context: Context, uri: Uri): ByteArray? {
        val inputStream = context.contentResolver.openInputStream(uri)
        // use closes the stream after reading. If the resolver gives a null stream, the bytes are
        // null and getBase64StringFromUri returns null.
        return inputStream?.buffered()?.use { it.readBytes() }
    }
}
