package com.garvotia.hopes.cura.nextofkin.common.views.graphview

/**
 * One point of a series: x is its position along the horizontal axis, y its value.
 */
interface GraphViewDataInterface {
    fun getX(): Double
    fun getY(): Double
}
