/*
 * Keeps the login state in shared preferences. preparePreLogin removes the stored TokenID, after
 * which hasLoginCredentials reports false until a token is stored again.
 */
package com.garvotia.hopes.cura.nextofkin.common.helpers

import com.google.android.gms.common.util.Strings
import com.garvotia.hopes.cura.nextofkin.common.MySharedPreferenceUtils

object LoginHelper {
    fun preparePreLogin() {
        MySharedPreferenceUtils.remove("TokenID")
    }

    fun hasLoginCredentials(): Boolean {
        val userid = MySharedPreferenceUtils.getString("USER_NAME")
        val password = MySharedPreferenceUtils.getString("PASSWORD")
        val OrgCode = MySharedPreferenceUtils.getString("ORGANIZATION_CODE")
        val ApiUrl = MySharedPreferenceUtils.getString("SERVICE_URL")
        val tokenID = MySharedPreferenceUtils.getString("TokenID")

        // All five values must be present. A null, empty or blank one, such as a TokenID of "  ",
        // makes the result false.
        if (Strings.isEmptyOrWhitespace(userid) || Strings.isEmptyOrWhitespace(password) || Strings.isEmptyOrWhitespace(OrgCode)
            ||  Strings.isEmptyOrWhitespace(ApiUrl) || Strings.isEmptyOrWhitespace(tokenID)) {
            return false
        }

        return true
    }
}
