/*
 * Supplies a ViewSwitcher with new TextViews that share one text-appearance style and can be
 * centered. The switcher calls makeView for each child it needs, so every child looks the same.
 */
package com.garvotia.hopes.cura.nextofkin.common.anim

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher

class TextViewFactory(
    val styleId: Int,
    val center: Boolean,
    val ctx: Context
) :
    ViewSwitcher.ViewFactory {
    override fun makeView(): View {
        val textView = TextView(ctx)
        if (center) {
            textView.gravity = Gravity.CENTER
        }
        // Below API 23 only the overload that takes a Context exists, so that one is called there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            textView.setTextAppearance(ctx, styleId)
        } else {
            textView.setTextAppearance(styleId)
        }
        return textView
    }
}
