package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class CalendarMenuListResponse : Serializable {

    /**
     * Status stays null until assigned. Result is typed non-null and starts empty.
     */
    var Status : status?=null
    var Result : ArrayList<history> = ArrayList()

    inner class status{
        var DebugErrorMessage : String? = null
        var ErrorMessage: String?= null
        var Message : String? = null
        var RemoteWipeActivated: String? = null
        var RequestIdentifier: String? = null
        var Success : Boolean = false
    }

    /**
     * ImageURL and PhotoURL are independent nullable strings; nothing here checks that either is a
     * valid URL.
     */
    class history:Serializable{
        var ClientUniqueID : String? =null
        var ImageURL: String?= null
        var MealDate : String? = null
        var MealType: String? = null
        var MenuName: String? = null
        var PhotoURL: String? = null
        var RecordId: String? = null
    }
}
