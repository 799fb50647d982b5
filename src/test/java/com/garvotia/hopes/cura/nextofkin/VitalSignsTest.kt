package com.garvotia.hopes.cura.nextofkin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvotia.hopes.cura.nextofkin.common.views.graphview.compatible.BarGraphView_VitalSigns
import com.garvotia.hopes.cura.nextofkin.views.menus.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** Vital signs: the resident's latest readings, and a reading's history drawn as bars. */
class VitalSignsTest : AppTest() {

    /** What a graph draws: each bar (drawRect) and each piece of text, in drawing order. */
    private class Recorder(bitmap: Bitmap) : Canvas(bitmap) {
        val bars = ArrayList<FloatArray>()
        val labels = ArrayList<String>()
        override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
            bars += floatArrayOf(left, top, right, bottom)
            super.drawRect(left, top, right, bottom, paint)
        }
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            labels += text
            super.drawText(text, x, y, paint)
        }
    }

    private fun day(daysAgo: Long): String = LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("dd MMM yyyy"))

    private fun shown(daysAgo: Long, time: String) = "${day(daysAgo)} " + LocalTime.parse(time).format(DateTimeFormatter.ofPattern("hh:mm a"))

    /** The list of readings on the screen, every row laid out. */
    private fun readings(home: HomeActivity): RecyclerView {
        val list = home.findViewById<RecyclerView>(R.id.vitalSignsRecycler)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /** The texts of each row of the list. */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }

    /** Taps the row of [label] in the list, waits for its graph and draws it. */
    private fun openGraph(home: HomeActivity, label: String): Recorder {
        val list = readings(home)
        list.findViewHolderForAdapterPosition(rows(list).indexOfFirst { it[0] == label })!!.itemView.performClick()
        idle()
        val holder = home.findViewById<LinearLayout>(R.id.llGraph)
        waitUntil { holder.childCount > 0 }
        val graph = holder.getChildAt(0) as BarGraphView_VitalSigns
        graph.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        graph.layout(0, 0, 1000, 1200)
        return Recorder(Bitmap.createBitmap(1000, 1200, Bitmap.Config.ARGB_8888)).also { graph.draw(it) }
    }

    private fun header(home: HomeActivity) = home.findViewById<TextView>(R.id.txtHeader).text.toString()

    /** Bar heights in order, each as a share of the first. */
    private fun Recorder.heightShares() = bars.map { (it[3] - it[1]) / (bars[0][3] - bars[0][1]) }

    @Test
    fun listShowsEachReadingsLatestValueUnitAndTime() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Vital Signs")
        val rows = rows(readings(home))
        assertEquals(10, rows.size)
        assertEquals(listOf("Respiration Rate", "16 bpm", shown(1, "08:00")), rows[0])
        assertEquals(listOf("Temperature", "36.9°C", shown(1, "08:00")), rows[3])
        // the latest blood sugar was taken with an older round of readings, and shows that time
        assertEquals(listOf("Blood Sugar", "7.4 mmol/L", shown(3, "20:00")), rows[7])
        assertEquals(listOf("Pain Score", "1", shown(1, "08:00")), rows[8])
        assertEquals(listOf("Urine Output", "320 ml", shown(1, "08:00")), rows[9])
        settle()
    }

    @Test
    fun tappingAReadingDrawsItsLastThreeReadingsOldestFirst() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Vital Signs")
        val graph = openGraph(home, "Temperature")
        assertEquals("Temperature History", header(home))
        // 37.7, 37.2 and 36.9 on the 29 to 45 scale, oldest on the left
        assertEquals(3, graph.bars.size)
        assertTrue(graph.bars[0][0] < graph.bars[1][0] && graph.bars[1][0] < graph.bars[2][0])
        val shares = graph.heightShares()
        assertEquals((37.2 - 29) / (37.7 - 29), shares[1].toDouble(), 0.01)
        assertEquals((36.9 - 29) / (37.7 - 29), shares[2].toDouble(), 0.01)
        assertEquals(listOf(day(3), day(2), day(1)), graph.labels.filter { it.matches(Regex("\\d\\d \\w{3} \\d{4}")) })
        assertTrue("45" in graph.labels && "30" in graph.labels)
        settle()
    }

    @Test
    fun painScoreAndConsciousLevelGraphsPlotTheirOwnReadings() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Vital Signs")
        val pain = openGraph(home, "Pain Score")
        assertEquals("Pain Score History", header(home))
        // 3, 2 and 1, oldest first, each with its date
        assertEquals(3, pain.bars.size)
        assertEquals(listOf(1f, 2f / 3, 1f / 3), pain.heightShares().map { Math.round(it * 300) / 300f })
        assertEquals(listOf(day(3), day(2), day(1)), pain.labels.filter { it.matches(Regex("\\d\\d \\w{3} \\d{4}")) })
        settle()

        home.onSupportNavigateUp() // back to the list
        idle()
        val conscious = openGraph(home, "Level of Consciousness")
        assertEquals("Conscious Level History", header(home))
        assertEquals(listOf(day(3), day(2), day(1)), conscious.labels.filter { it.matches(Regex("\\d\\d \\w{3} \\d{4}")) })
        assertTrue("10" in conscious.labels)
        settle()
    }

    @Test
    fun leavingTheReadingsBeforeTheyAnswerIsNoCrash() {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Vital Signs")
        readings(home)
        // the next resident's readings are asked for, and the screen is left before they come
        reopenAndLeave(home, 1)
    }
}
