package com.garvotia.hopes.cura.nextofkin.common.views.graphview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

/**
 * A graph drawn on a Canvas: the title on top, the vertical labels down the left side with a grid
 * line at each, the axes, the series (drawn by the subclass, one slot per value) and the
 * horizontal labels under their slots. Labels are spread evenly: the first vertical label at the
 * top of the Y range, the last at its bottom. A horizontal label may hold ", " to break it in two
 * lines.
 */
abstract class GraphView(context: Context?, private val title: String?) : View(context) {

    private var manualYAxis = false
    private var manualMaxY = 0.0
    private var manualMinY = 0.0
    private var horizontalLabels: Array<String?> = arrayOf()
    private var verticalLabels: Array<String?> = arrayOf()
    private val seriesList = ArrayList<GraphViewSeries>()

    private val density = resources.displayMetrics.density
    private val verticalLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val horizontalLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gridPaint = Paint()
    private val axisPaint = Paint()
    private val graphViewStyle = GraphViewStyle()

    /** How far the slots are scrolled to the left, in pixels; kept in range by onDraw. */
    protected var graphScrollX = 0f

    init {
        graphViewStyle.setTextSize(12 * density)
        verticalLabelPaint.textAlign = Paint.Align.RIGHT
        horizontalLabelPaint.textAlign = Paint.Align.CENTER
        titlePaint.textAlign = Paint.Align.CENTER
        gridPaint.color = Color.LTGRAY
        axisPaint.color = Color.DKGRAY
        axisPaint.strokeWidth = density
        minimumHeight = (240 * density).toInt()
    }

    /**
     * The colours and text size of the labels and the grid.
     */
    inner class GraphViewStyle {
        fun setVerticalLabelsColor(color: Int) {
            verticalLabelPaint.color = color
        }

        fun setHorizontalLabelsColor(color: Int) {
            horizontalLabelPaint.color = color
            titlePaint.color = color
        }

        fun setGridColor(color: Int) {
            gridPaint.color = color
        }

        fun setTextSize(textSize: Float) {
            verticalLabelPaint.textSize = textSize
            horizontalLabelPaint.textSize = textSize
            titlePaint.textSize = textSize
        }
    }

    fun getGraphViewStyle(): GraphViewStyle {
        return graphViewStyle
    }

    /**
     * Values are drawn between these bounds; without them, from 0 (or the smallest value, if
     * lower) to the largest value.
     */
    fun setManualYAxisBounds(max: Double, min: Double) {
        manualYAxis = true
        manualMaxY = max
        manualMinY = min
        invalidate()
    }

    fun setHorizontalLabels(horizontalLabels: Array<String?>) {
        this.horizontalLabels = horizontalLabels
        invalidate()
    }

    fun setVerticalLabels(verticalLabels: Array<String?>) {
        this.verticalLabels = verticalLabels
        invalidate()
    }

    fun addSeries(series: GraphViewSeries) {
        seriesList.add(series)
        invalidate()
    }

    /**
     * Draws one series. Value i has the slot from firstSlotLeft + i * slotWidth, slotWidth wide;
     * a value v stands at yBottom - (v - minY) / (maxY - minY) * (yBottom - yTop), kept inside
     * the graph.
     */
    protected abstract fun drawSeries(
        canvas: Canvas, values: Array<GraphViewDataInterface?>, firstSlotLeft: Float,
        slotWidth: Float, yTop: Float, yBottom: Float, minY: Double, maxY: Double
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gap = horizontalLabelPaint.textSize / 2
        val lineHeight = horizontalLabelPaint.fontSpacing

        // Room for the title on top, the vertical labels on the left and the horizontal labels
        // (their longest line decides the narrowest slot) at the bottom.
        val top = (if (title.isNullOrEmpty()) 0f else titlePaint.fontSpacing) + gap + paddingTop
        val labelLines = horizontalLabels.map { it.orEmpty().split(", ") }
        val bottom = height - paddingBottom - gap * 2 - lineHeight * (labelLines.maxOfOrNull { it.size } ?: 0)
        val left = paddingLeft + gap * 2 +
                (verticalLabels.maxOfOrNull { verticalLabelPaint.measureText(it.orEmpty()) } ?: 0f)
        val right = width - paddingRight - gap
        if (!title.isNullOrEmpty()) {
            canvas.drawText(title, (left + right) / 2, paddingTop + titlePaint.fontSpacing, titlePaint)
        }

        // Vertical labels and their grid lines.
        verticalLabels.forEachIndexed { i, label ->
            val y = if (verticalLabels.size > 1) top + (bottom - top) * i / (verticalLabels.size - 1) else top
            canvas.drawLine(left, y, right, y, gridPaint)
            canvas.drawText(label.orEmpty(), left - gap, y + verticalLabelPaint.textSize / 3, verticalLabelPaint)
        }

        // Y range: the manual bounds, else from 0 (or a lower value) to the largest value.
        val allValues = seriesList.flatMap { it.values.filterNotNull() }.map { it.getY() }
        val minY = if (manualYAxis) manualMinY else minOf(0.0, allValues.minOrNull() ?: 0.0)
        var maxY = if (manualYAxis) manualMaxY else (allValues.maxOrNull() ?: 0.0)
        if (maxY <= minY) {
            maxY = minY + 1
        }

        // One slot per value, at least as wide as the widest label line; when they do not all
        // fit, the slots scroll sideways.
        val slotCount = maxOf(horizontalLabels.size, seriesList.maxOfOrNull { it.values.size } ?: 0)
        val widestLabel = labelLines.flatten().maxOfOrNull { horizontalLabelPaint.measureText(it) } ?: 0f
        val slotWidth = if (slotCount == 0) 0f else maxOf((right - left) / slotCount, widestLabel + gap * 2)
        graphScrollX = graphScrollX.coerceIn(0f, maxOf(0f, slotWidth * slotCount - (right - left)))
        val firstSlotLeft = left - graphScrollX

        canvas.save()
        canvas.clipRect(left, 0f, right, height.toFloat())
        for (series in seriesList) {
            drawSeries(canvas, series.values, firstSlotLeft, slotWidth, top, bottom, minY, maxY)
        }
        labelLines.forEachIndexed { i, lines ->
            lines.forEachIndexed { line, text ->
                canvas.drawText(text, firstSlotLeft + slotWidth * (i + 0.5f),
                    bottom + gap + lineHeight * line - horizontalLabelPaint.ascent(), horizontalLabelPaint)
            }
        }
        canvas.restore()

        // Axes.
        canvas.drawLine(left, top, left, bottom, axisPaint)
        canvas.drawLine(left, bottom, right, bottom, axisPaint)
    }

    /**
     * Moves the slots sideways by dx pixels (positive shows later slots).
     */
    protected fun scrollGraphBy(dx: Float) {
        graphScrollX += dx
        invalidate()
    }
}
