/*
 * Maps emotional-status codes 1 to 6, sad through very happy, to their icon drawables.
 * getEmotionIconDrawableID returns the resource ID and accepts null. getEmotionIcon loads the
 * Drawable itself from a Context. Both check the codes in the same order and fall back to the
 * round error-outline icon for any other value.
 */
package com.garvotia.hopes.cura.nextofkin.common.helpers

import android.content.Context
import android.graphics.drawable.Drawable

import com.garvotia.hopes.cura.nextofkin.R

object EmotionsHelper {
    /**
     * These codes are only compared for equality, so any value outside 1..6, such as 0 or 7, gets
     * the error icon.
     */
    val EMOTIONALSTATUSCODE_SAD = 1
    val EMOTIONALSTATUSCODE_ANGRY = 2
    val EMOTIONALSTATUSCODE_CALM = 3
    val EMOTIONALSTATUSCODE_CONTENTED = 4
    val EMOTIONALSTATUSCODE_HAPPY = 5
    val EMOTIONALSTATUSCODE_VERYHAPPY = 6

    /**
     * Null counts as unknown: both getEmotionIconDrawableID(null) and getEmotionIconDrawableID(9)
     * return ic_round_error_outline_24, while 3 returns emotionalicon_calm.
     */
    fun getEmotionIconDrawableID(emotionStatusCode: Int?): Int {
        if (emotionStatusCode != null && emotionStatusCode == EMOTIONALSTATUSCODE_SAD) {
            return R.drawable.emotionalicon_sad
        } else if (emotionStatusCode != null && emotionStatusCode == EMOTIONALSTATUSCODE_ANGRY) {
            return R.drawable.emotionalicon_angry
        } else if (emotionStatusCode != null && emotionStatusCode == EMOTIONALSTATUSCODE_CALM) {
            return R.drawable.emotionalicon_calm
        } else if (emotionStatusCode != null && emotionStatusCode == EMOTIONALSTATUSCODE_CONTENTED) {
            return R.drawable.emotionalicon_contented
        } else if (emotionStatusCode != null && emotionStatusCode == EMOTIONALSTATUSCODE_HAPPY) {
            return R.drawable.emotionalicon_happy
        } else if (emotionStatusCode != null && emotionStatusCode == EMOTIONALSTATUSCODE_VERYHAPPY) {
            return R.drawable.emotionalicon_veryhappy
        } else {
            return R.drawable.ic_round_error_outline_24
        }
    }
    /**
     * Takes a non-null code and resolves it through the Context. For example, 5 loads
     * emotionalicon_happy, and 6 loads emotionalicon_veryhappy.
     */
    fun getEmotionIcon(ctx: Context, emotionStatusCode: Int): Drawable? {
        if (emotionStatusCode == EMOTIONALSTATUSCODE_SAD) {
            return ctx.getDrawable(R.drawable.emotionalicon_sad)
        } else if (emotionStatusCode == EMOTIONALSTATUSCODE_ANGRY) {
            return ctx.getDrawable(R.drawable.emotionalicon_angry)
        } else if (emotionStatusCode == EMOTIONALSTATUSCODE_CALM) {
            return ctx.getDrawable(R.drawable.emotionalicon_calm)
        } else if (emotionStatusCode == EMOTIONALSTATUSCODE_CONTENTED) {
            return ctx.getDrawable(R.drawable.emotionalicon_contented)
        } else if (emotionStatusCode == EMOTIONALSTATUSCODE_HAPPY) {
            return ctx.getDrawable(R.drawable.emotionalicon_happy)
        } else if (emotionStatusCode == EMOTIONALSTATUSCODE_VERYHAPPY) {
            return ctx.getDrawable(R.drawable.emotionalicon_veryhappy)
        } else {
            return ctx.getDrawable(R.drawable.ic_round_error_outline_24)
        }
    }
}
