/*
 * Reads the REQUIRE_SYNC flag through MySharedPreferenceUtils with a default of true, and !!
 * throws if the result is null.
 */
package com.garvotia.hopes.cura.nextofkin.views.sync

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.garvotia.hopes.cura.nextofkin.common.MySharedPreferenceUtils

object SyncHelper {
    fun checkServerSync(ctx: Context, fm: FragmentManager) {
        MySharedPreferenceUtils.getBoolean("REQUIRE_SYNC", true)!!
    }
}
