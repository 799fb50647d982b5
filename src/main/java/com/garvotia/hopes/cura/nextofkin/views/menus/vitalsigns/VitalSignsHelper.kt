/*
 * String identifiers written into ViewData.id so that rows of the vital-signs list can be told
 * apart by the kind of reading they hold.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.vitalsigns

object VitalSignsHelper  {
    /**
     * A value can differ from its constant's name, for example SP02 is "OxygenSaturation" and
     * HEARTRATE is "HeartRate", so compare ids against these constants rather than retyped
     * literals.
     */
    object VitalSignsReadingNameIDs{
        const val SP02 = "OxygenSaturation"
        const val PAINSCORE = "PainScore"
        const val CONSCIOUSLEVEL = "LevelOfConsciousness"
        const val SYSTOLICBP = "SystolicBP"
        const val DIASTOLICBP = "DiastolicBP"
        const val WEIGHT = "Weight"
        const val BMI = "BMI"
        const val BLOODSUGAR = "BloodSugar"
        const val RESPIRATIONRATE = "Respiration"
        const val URINEOUTPUT = "UrineOutput"
        const val TEMPERATURE  = "Temperature"
        const val NEWSCORE = "Newscore"
        const val SUPPLEMENTALO2 = "SupplimentalO2"
        const val HEARTRATE = "HeartRate"
        const val READINGFIELD_AIR_OXYGEN = "AirOrOxygen"
        const val READINGFIELD_OXYGENSATURATION2 = "SupplimentalO2Scale2"
    }
}
