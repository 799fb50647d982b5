/*
 * Models a reply that pairs a status block with a list of meal menu entries, each holding a date,
 * meal type, menu name and two URLs. result starts as an empty list rather than null, and Status
 * is null until assigned.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class CalendarMenuListResponse : Serializable {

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
        var imageURL: String?= null
        var mealDate : String? = null
        var mealType: String? = null
        var menuName: String? = null
        var photoURL: String? = null
        var RecordId: String? = null
    }
}
