/*
 * Models a reply that holds a list of vital-sign reading records behind a status block, plus a
 * small id/label/value/time holder. Each record pairs most measurements with their own date-time
 * string, so one record can mix readings taken at different times. The list starts empty instead
 * of null. The holder is the only class whose JSON keys are pinned with Gson annotations.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VitalSignsListResponse : Serializable {

    var status : Status? = null
    /**
     * Starts as an empty list, so iteration is safe even if the reply never fills it.
     */
    var result : ArrayList<history> = ArrayList()

    inner class Status {
        var success: Boolean = false
        var ErrorMessage : String? = null
        var DebugErrorMessage : String? = null
        var Message : String? = null
        var RemoteWipeActivated : String? = null
        var RequestIdentifier : String? = null
    }

    /**
     * Most integer readings default to 0, while temperature, blood sugar, BMI and height default
     * to null, so only those four can tell a missing value from zero.
     */
    class history : Serializable{
        var DailyObservationDetailID: Int? = 0
        var ReadingDate: String? = null
        var temperature: Double? = null
        var AirOrOxygen: Int? = 0

        var pulse: Int? = 0
        var respiratory: Int? = 0
        var PainScore: Int? = 0
        var SupplimentalO2scale2Date: String? = null
        var temperatureDateTime: String? = null
        var oxygenStaturationDateTime: String? = null
        var respiratoryDateTime: String? = null
        var bloodSugar: Double? = null
        var bloodSugarDateTime: String? = null
        var BMI: Double? = null
        var BMIDateTime: String? = null
        var PatientReferenceNo: String? = null
        var ProgressRemarks: String? = null
        var oxygenStaturation: Int? = 0
        var AirOrOxygenDateTime: String? = null
        var supplementalOxygen: Int? = 0
        var supplementalOxygenDateTime: String? = null
        var SupplimentalO2Scale2: Int? = 0

        var pulseDateTime: String? = null
        var WeightDateTime: String? = null
        var urineOutput: Int? = 0
        var urineOutputDateTime: String? = null
        var painScoreDateTime: String? = null
        var BPSystolic: Int? = 0
        var BPSystolicDateTime: String? = null
        var BPDiastolic: Int? = 0
        var BPDiastolicDateTime: String? = null
        /**
         * Weight and LatestWeightInKg are integers, while LatestWeightInLB is a Double starting at
         * 0.0.
         */
        var Weight: Int? = 0
        var LatestWeightInKg: Int? = 0
        var LatestWeightInLB: Double? = 0.0
        /**
         * JvmField exposes this as a plain public field to Java code, with no getter or setter
         * generated.
         */
        @JvmField
        var ValueForSorting: String? = null
        var LatestDateOfAssessment: String? = null
        var MonitoringFrequencyCode: Int? = 0
        var MonitoringFrequencyResponse: String? = null

        var NEWS2ReadingInterval: Int? = 0
        var finalNewScore: Int? = 0
        var finalNewScoreDateTime: String? = null
        var consciousLevel: Int? = 0
        var consciousLevelDateTime: String? = null
        var ResidentCurrentHeightInMeter: Double? = null
    }





    /**
     * Serializable key/value holder whose four fields are all nullable strings.
     */
    class ViewData : Serializable {
        /**
         * The annotation fixes the JSON key, so renaming the property does not change the mapping.
         */
        @SerializedName("id") var id: String? = null
        @SerializedName("label") var label: String? = null
        @SerializedName("value") var value: String? = null
        @SerializedName("time") var time: String? = null
    }
}
