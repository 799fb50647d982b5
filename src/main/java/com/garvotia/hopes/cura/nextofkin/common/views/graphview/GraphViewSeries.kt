package com.garvotia.hopes.cura.nextofkin.common.views.graphview

/**
 * The values a graph draws, in the order given; a null entry leaves its place empty.
 */
class GraphViewSeries(val values: Array<GraphViewDataInterface?>)
