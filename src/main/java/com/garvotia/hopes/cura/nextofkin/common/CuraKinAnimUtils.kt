/*
 * Keeps paired card-slide animation resource ids for horizontal and vertical moves, and fades a
 * view in using an animation loaded through that view's own context.
 */
package com.garvotia.hopes.cura.nextofkin.common

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.garvotia.hopes.cura.nextofkin.R

object CuraKinAnimUtils {

    /**
     * Index 0 holds the entry animation and index 1 the exit animation, in both arrays.
     */
    var animH = intArrayOf(R.anim.card_slide_in_right, R.anim.card_slide_out_left)
    var animV = intArrayOf(R.anim.card_slide_in_top, R.anim.card_slide_out_bottom)

    fun showMenuAnimation(v: View?) {
        // A null view is ignored.
        if (v == null) {
            return
        }
        val mLoadAnimation: Animation = AnimationUtils.loadAnimation(v.context, R.anim.fade_in)
        v.startAnimation(mLoadAnimation)
    }
    fun animateTransition() {
    }
}
