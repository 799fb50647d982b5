/*
 * Provides a compare helper and comparators for ordering response records. Vital-sign history
 * sorts ascending by its sort value, and daily-report history sorts newest first by posted date.
 * Both compare lower-cased text, and any exception counts as equal.
 */
package com.garvotia.hopes.cura.nextofkin.common.helpers

import com.garvotia.hopes.cura.nextofkin.common.webservices.response.DailyReportListResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.VitalSignsListResponse

import java.util.Comparator

object SortHelper {

    /**
     * Reverses the usual order so larger values come first. For example, x=3 and y=5 give
     * 5.compareTo(3) = 1, which places x after y. A null x throws.
     */
    fun compareDescending(x: Int?, y: Int): Int {
        return y.compareTo(x!!)
    }

    class VitalSignsGraph : Comparator<VitalSignsListResponse.history> {
        override fun compare(lhs: VitalSignsListResponse.history, rhs: VitalSignsListResponse.history): Int {
            var returnVal = 0

            try {
                // compareValues places a null value before any text.
                returnVal = compareValues(lhs.ValueForSorting?.lowercase(), rhs.ValueForSorting?.lowercase())
            } catch (e: Exception) {
            }

            return returnVal
        }
    }

    class DailyReportHistorySortByDate : Comparator<DailyReportListResponse.history> {
        override fun compare(lhs: DailyReportListResponse.history, rhs: DailyReportListResponse.history): Int {
            var returnVal = 0
            try {
                // The swapped arguments give descending order. Dates are compared as text, not
                // parsed, so newest-first holds only if the format sorts chronologically. Null
                // dates go last.
                returnVal = compareValues(rhs.postedDate?.lowercase(), lhs.postedDate?.lowercase())
            } catch (e: Exception) {

            }

            return returnVal
        }
    }
}
