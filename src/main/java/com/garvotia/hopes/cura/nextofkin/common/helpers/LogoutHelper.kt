/*
 * Logs out by deleting the stored TokenID preference.
 */
package com.garvotia.hopes.cura.nextofkin.common.helpers

import com.garvotia.hopes.cura.nextofkin.common.MySharedPreferenceUtils

object LogoutHelper {
    fun doLogout() {
        MySharedPreferenceUtils.remove("TokenID")
    }
}
