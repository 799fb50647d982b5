/*
 * Models a reply that pairs a status block with a list of dated, timed emotion entries. result
 * starts as an empty list, so a reply without entries never yields null. Status stays null until
 * it is assigned.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class CalendarEmotionListResponse : Serializable {

    var Status : status?=null
    var result : ArrayList<history> = ArrayList()

    /**
     * Declared inner, so an instance can only be created through an enclosing response object.
     */
    inner class status{
        var DebugErrorMessage : String? = null
        var ErrorMessage: String?= null
        var Message : String? = null
        var RemoteWipeActivated: String? = null
        var RequestIdentifier: String? = null
        // Defaults to false, so a status whose Success is never set reads as failed.
        var Success : Boolean = false
    }

    class history:Serializable{
        var ClientUniqueID : String? =null
        var emotionDate: String?= null
        var EmotionTime : String? = null
        var RecordId: String? = null
        var EmotionStatusCode: Int? = 0
    }
}
