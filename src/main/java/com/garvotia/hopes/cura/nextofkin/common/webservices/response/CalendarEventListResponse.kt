/*
 * Models a reply that pairs a status block with a list of calendar events, each holding a date,
 * start and end times, name, detail, owner and location. result starts as an empty list rather
 * than null, and Status is null until assigned.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class CalendarEventListResponse : Serializable{

    var Status : status?=null
    var result : ArrayList<history> = ArrayList()


    inner class status{
        var DebugErrorMessage : String? = null
        var ErrorMessage: String?= null
        var Message : String? = null
        var RemoteWipeActivated: String? = null
        var RequestIdentifier: String? = null
        // Defaults to false, so an unset status reads as unsuccessful.
        var Success : Boolean = false
    }

    class history:Serializable{
        var ClientUniqueID : String? =null
        var endTime: String?= null
        var eventDate : String? = null
        var eventDetail: String? = null
        var eventName: String? = null
        var eventOwner: String? = null
        var location: String? = null
        var RecordId: String? = null
        var startTime: String? = null

    }
}
