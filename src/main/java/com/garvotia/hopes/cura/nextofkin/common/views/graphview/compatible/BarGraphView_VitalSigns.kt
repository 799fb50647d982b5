package com.garvotia.hopes.cura.nextofkin.common.views.graphview.compatible

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent

import com.garvotia.hopes.cura.nextofkin.common.views.graphview.GraphView
import com.garvotia.hopes.cura.nextofkin.common.views.graphview.GraphViewDataInterface

/**
 * Bar graph of a resident's readings: one bar per value, centred in its slot, from the bottom of
 * the Y range up to the value. Each bar is one Canvas.drawRect call, and nothing else in the
 * graph is drawn with drawRect.
 */
class BarGraphView_VitalSigns(context: Context?, title: String) : GraphView(context, title) {

    private val barPaint = Paint()
    private var disableTouch = false
    private var scrollable = false
    private var lastTouchX = 0f

    init {
        barPaint.color = Color.rgb(0x00, 0x89, 0x7B)
    }

    fun setDisableTouch(disableTouch: Boolean) {
        this.disableTouch = disableTouch
    }

    /**
     * When set (and touch is not disabled), dragging sideways scrolls bars that do not fit.
     */
    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    override fun drawSeries(
        canvas: Canvas, values: Array<GraphViewDataInterface?>, firstSlotLeft: Float,
        slotWidth: Float, yTop: Float, yBottom: Float, minY: Double, maxY: Double
    ) {
        values.forEachIndexed { i, value ->
            if (value != null) {
                val share = ((value.getY() - minY) / (maxY - minY)).coerceIn(0.0, 1.0)
                val barLeft = firstSlotLeft + slotWidth * i + slotWidth * 0.2f
                canvas.drawRect(barLeft, (yBottom - (yBottom - yTop) * share).toFloat(),
                    barLeft + slotWidth * 0.6f, yBottom, barPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (disableTouch || !scrollable) {
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                // Keeps a surrounding scroll view from taking the sideways drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                scrollGraphBy(lastTouchX - event.x)
                lastTouchX = event.x
            }
        }
        return true
    }
}
