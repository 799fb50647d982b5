/*
 * Wraps Log.d so that messages are written only while CuraKinApp.isDebugMode is true.
 */
package com.garvotia.hopes.cura.nextofkin.common

import android.util.Log

object MyLogger {

    @JvmStatic
    fun d(tag : String?, errorMessage : String?, throwable: Exception?) {
        if (CuraKinApp.isDebugMode)
            Log.d(tag, errorMessage, throwable)
    }

    fun d(tag : String?, errorMessage : String?) {
        if (CuraKinApp.isDebugMode)
            // The !! throws on a null message, but only while debug mode is on.
            Log.d(tag, errorMessage!!)
    }
}
