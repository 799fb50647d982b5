package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable

class VitalSignsListResponse : Serializable {

    var Status : status? = null
    /**
     * Starts empty, so a response without readings yields no rows rather than null.
     */
    var Result : ArrayList<history> = ArrayList()

    inner class status {
        var Success: Boolean = false
        var ErrorMessage : String? = null
        var DebugErrorMessage : String? = null
        var Message : String? = null
        var RemoteWipeActivated : String? = null
        var RequestIdentifier : String? = null
    }

    /**
     * Int readings default to 0, so an absent value looks like a reading of 0. Temperature,
     * BloodSugar, BMI and height default to null instead.
     */
    class history : Serializable{
        var DailyObservationDetailID: Int? = 0
        var ReadingDate: String? = null
        var Temperature: Double? = null
        var AirOrOxygen: Int? = 0

        var Pulse: Int? = 0
        var Respiratory: Int? = 0
        var PainScore: Int? = 0
        var SupplimentalO2scale2Date: String? = null
        var TemperatureDateTime: String? = null
        var OxygenStaturationDateTime: String? = null
        var RespiratoryDateTime: String? = null
        var BloodSugar: Double? = null
        var BloodSugarDateTime: String? = null
        var BMI: Double? = null
        var BMIDateTime: String? = null
        var PatientReferenceNo: String? = null
        var ProgressRemarks: String? = null
        var OxygenStaturation: Int? = 0
        var AirOrOxygenDateTime: String? = null
        var SupplementalOxygen: Int? = 0
        var SupplementalOxygenDateTime: String? = null
        var SupplimentalO2Scale2: Int? = 0

        var PulseDateTime: String? = null
        var WeightDateTime: String? = null
        var UrineOutput: Int? = 0
        var UrineOutputDateTime: String? = null
        var PainScoreDateTime: String? = null
        var BPSystolic: Int? = 0
        var BPSystolicDateTime: String? = null
        var BPDiastolic: Int? = 0
        var BPDiastolicDateTime: String? = null
        var Weight: Int? = 0
        /**
         * Kilograms are whole numbers here while pounds keep decimals.
         */
        var LatestWeightInKg: Int? = 0
        var LatestWeightInLB: Double? = 0.0
        /**
         * Exposed as a plain Java field with no getter or setter; removing this changes how Java
         * callers reach it.
         */
        @JvmField
        var ValueForSorting: String? = null
        var LatestDateOfAssessment: String? = null
        var MonitoringFrequencyCode: Int? = 0
        var MonitoringFrequencyResponse: String? = null

        var NEWS2ReadingInterval: Int? = 0
        var FinalNewScore: Int? = 0
        var FinalNewScoreDateTime: String? = null
        var ConsciousLevel: Int? = 0
        var ConsciousLevelDateTime: String? = null
        var ResidentCurrentHeightInMeter: Double? = null
    }





    /**
     * All four fields are strings and start null.
     */
    class ViewData : Serializable {
        var id: String? = null
        var label: String? = null
        var value: String? = null
        var time: String? = null
    }
}
