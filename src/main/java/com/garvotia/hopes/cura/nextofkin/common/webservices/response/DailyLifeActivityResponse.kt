/*
 * Holds a status block and a daily-life result made of a summary string, a list of per-item
 * details and a list of year pairs.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class DailyLifeActivityResponse : Serializable {
    var Status: status? = null

    inner class status {
        var ErrorMessage: String? = null
        var Success: Boolean = false
        var Message: String? = null
        var DebugErrorMessage: String? = null
        var RequestIdentifier: String? = null
        var RemoteWipeActivated: String? = null
    }

    var result: Result? = null

    class Result : Serializable {
        var DailyLifeID: Int? = 0
        var socialActivitySummary: String? = null
        /**
         * Both lists stay null until assigned, so readers must handle null as well as empty.
         */
        var dailyLifeDetails: ArrayList<Detail>? = null
        var YearsList: ArrayList<Year>? = null
    }

    class Detail : Serializable {
        var DailyLifeActivityItemID: Int? = 0
        var dailyLifeActivityItemName: String? = null
        var daysInfo: String? = null
    }

    /**
     * Each entry pairs a past year with a current year, both Int fields that start at 0 rather
     * than null.
     */
    class Year : Serializable{
        var PastYear: Int? = 0
        var CurrentYear: Int? = 0
    }
}
