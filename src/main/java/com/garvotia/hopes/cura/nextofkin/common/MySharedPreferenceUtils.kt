/*
 * Reads, writes and removes values in one private preferences file, reached through
 * CuraKinApp.instance. Every call looks the file up again. Before the application instance exists,
 * the safe calls short-circuit: writes do nothing and reads return null.
 */
package com.garvotia.hopes.cura.nextofkin.common

import android.content.Context
import android.content.SharedPreferences

object MySharedPreferenceUtils {

    fun putString(spKey: String?, spValue: String?) {

        var sharedPreference : SharedPreferences ?= CuraKinApp.instance?.getSharedPreferences("SharedPreferenceName", Context.MODE_PRIVATE)
        var editor : SharedPreferences.Editor? = sharedPreference?.edit()
        editor?.putString(spKey, spValue)
        // commit writes synchronously before returning and reports whether it succeeded. That
        // result is discarded.
        editor?.commit()
    }

    fun getString(spKey: String?): String? {

        var sharedPreference : SharedPreferences ?= CuraKinApp.instance?.getSharedPreferences("SharedPreferenceName", Context.MODE_PRIVATE)
        // A missing key yields null, the same result as a missing application instance.
        return sharedPreference?.getString(spKey, null)
    }

    fun putBoolean(spKey: String?, isVal: Boolean) {

        var sharedPreference : SharedPreferences ?= CuraKinApp.instance?.getSharedPreferences("SharedPreferenceName", Context.MODE_PRIVATE)
        var editor : SharedPreferences.Editor? = sharedPreference?.edit()
        editor?.putBoolean(spKey, isVal)
        editor?.commit()
    }

    fun getBoolean(spKey: String?): Boolean? {
        var sharedPreference : SharedPreferences ?= CuraKinApp.instance?.getSharedPreferences("SharedPreferenceName", Context.MODE_PRIVATE)
        // A missing key reads as false here. Use the overload below to choose another default.
        return sharedPreference?.getBoolean(spKey, false)
    }

    fun getBoolean(spKey : String?, defaultValue : Boolean)  : Boolean ?  {
        var sharedPreference : SharedPreferences ?= CuraKinApp.instance?.getSharedPreferences("SharedPreferenceName", Context.MODE_PRIVATE)
        // Returns null only when the application instance is not yet set. Otherwise it returns the
        // stored value or defaultValue.
        return sharedPreference?.getBoolean(spKey, defaultValue)
    }

    fun remove(spKey : String?) {
        var sharedPreference : SharedPreferences ?= CuraKinApp.instance?.getSharedPreferences("SharedPreferenceName", Context.MODE_PRIVATE)
        var editor : SharedPreferences.Editor? = sharedPreference?.edit()
        // Removing an absent key still commits and leaves the file unchanged.
        editor?.remove(spKey)
        editor?.commit()
    }
}
