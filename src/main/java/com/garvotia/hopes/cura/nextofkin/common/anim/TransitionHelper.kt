/*
 * Builds Material shared-axis transitions for fragment changes, either along the horizontal X axis
 * or along the depth Z axis. Each transition is limited to the two view IDs given, so only those
 * views animate.
 */
package com.garvotia.hopes.cura.nextofkin.common.anim

import com.google.android.material.transition.MaterialSharedAxis

object TransitionHelper {
    //For Fragment
    fun createFragmentXTransition(enterReverse: Boolean, topMarginId: Int, bottomMarginId: Int): MaterialSharedAxis {
        // enterReverse is passed as the library's forward flag, which sets the direction of the
        // slide or scale.
        val transition = MaterialSharedAxis(MaterialSharedAxis.X, enterReverse)
        transition.addTarget(topMarginId)
        transition.addTarget(bottomMarginId)
        return transition;
    }
    fun createFragmentZTransition(enterReverse: Boolean, topMarginId: Int, bottomMarginId: Int): MaterialSharedAxis {
        val transition = MaterialSharedAxis(MaterialSharedAxis.Z, enterReverse)
        transition.addTarget(topMarginId)
        transition.addTarget(bottomMarginId)
        return transition;
    }
}
