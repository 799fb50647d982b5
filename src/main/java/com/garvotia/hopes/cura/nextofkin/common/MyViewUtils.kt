/*
 * Converts dp to pixels using the system display density, rounding to nearest.
 */
package com.garvotia.hopes.cura.nextofkin.common

import android.content.res.Resources

object MyViewUtils {

    private fun dpToPx(dp: Int): Int {
        // Example: 3dp at density 1.5 gives 4.5, and adding 0.5 makes 5.0, which truncates to 5.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
