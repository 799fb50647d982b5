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

    var Result: result? = null

    /**
     * Both lists may be null rather than empty, so check them before iterating.
     */
    class result : Serializable {
        var DailyLifeID: Int? = 0
        var SocialActivitySummary: String? = null
        var DailyLifeDetails: ArrayList<Detail>? = null
        var YearsList: ArrayList<Year>? = null
    }

    class Detail : Serializable {
        var DailyLifeActivityItemID: Int? = 0
        var DailyLifeActivityItemName: String? = null
        var DaysInfo: String? = null
    }

    /**
     * Each entry holds a past year and the current year. Unset years read as 0, not null.
     */
    class Year : Serializable{
        var PastYear: Int? = 0
        var CurrentYear: Int? = 0
    }
}
