/*
 * Holds a list of daily report entries and a status block as plain mutable Serializable objects.
 * Every field starts at null, false, zero or an empty list, so an instance can be created empty
 * and then filled field by field.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable

class DailyReportListResponse : Serializable {

    var Status: status? = null
    /**
     * Starts as an empty list rather than null, so code can iterate it before any entries are set.
     */
    var result: ArrayList<history> = arrayListOf()

    class history : Serializable {
        var ClientUniqueID: String? = null
        var postedDate: String? = null
        var postedBy: String? = null
        var imageURL2: String? = null
        var HasAudioFile: Boolean? = false
        var ProgressReportFiles: Any? = null
        var ProgressSubNotes: String? = null
        var imageURL1: String? = null
        var MonitoringFrequencyValue: Int? = 0
        var EmotionStatusCode: Int? = 0
        var message: String? = null
        var FinalScore: Int? = 0
        var AudioFileURL: String? = null
        var FeatureID: Int? = 0
        var RecordId: String? = null
    }

    inner class status {
        var RemoteWipeActivated: String? = null
        var Success: Boolean = false
        var ErrorMessage: String? = null
        var DebugErrorMessage: String? = null
        var RequestIdentifier: String? = null
        var Message: String? = null

    }
}
