/*
 * Reports device and app facts: a readable device name, the model, the OS release, the API level
 * and the installed app's version name. Each getter reads Build or the package manager. If a call
 * throws, it falls back to an empty string, or to 0 for the API level.
 */
package com.garvotia.hopes.cura.nextofkin.common.helpers

import android.content.pm.PackageInfo
import android.os.Build

import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp

object DeviceHelper {
    fun getDeviceName(): String {
        try {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // This avoids repeating the maker when the model already starts with it. Manufacturer
            // "acme" with model "acmeX1" gives "AcmeX1", while "acme" with "X1" gives "Acme X1".
            return if (model.startsWith(manufacturer)) {
                capitalize(model)
            } else capitalize(manufacturer) + " " + model
        }
        catch (ex: Exception) {
        }
        return ""
    }
    fun getDeviceOS(): String {
        return "Android"
    }
    private fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) {
            return ""
        }
        val first = s[0]
        // Only the first character can change, and a string that already starts upper-case is
        // returned as is.
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first) + s.substring(1)
        }
    }
    fun getModelNo(): String {
        try {
            return Build.MODEL
        }
        catch (ex: Exception) {
        }
        return ""
    }
    fun getOSVersionCodeName(): String {
        try {
            return Build.VERSION.RELEASE
        }
        catch (ex: Exception) {
        }
        return ""
    }
    fun getOSVersionApi(): Int {
        try {
            return Build.VERSION.SDK_INT
        }
        catch (ex: Exception) {
        }
        return 0
    }
    fun getInstalledCuraVersionCodeName(): String {
        try {
            // A null anywhere in this chain hits a !! operator, throws, and ends in the
            // empty-string fallback.
            val pInfo: PackageInfo? = CuraKinApp.context?.packageManager?.
            getPackageInfo(CuraKinApp.context?.packageName!!, 0)
            return pInfo!!.versionName
        }
        catch (ex: Exception) {
        }
        return ""
    }
}
