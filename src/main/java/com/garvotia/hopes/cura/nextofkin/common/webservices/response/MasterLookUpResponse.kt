/*
 * Holds the reply of a master lookup request: a status block and a list of lookup entries. Each
 * entry has an ID, order number, code, name, category, colour code and rating.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class MasterLookUpResponse: Serializable {

    /**
     * Result defaults to null rather than an empty list.
     */
    var Result: ArrayList<dataList>? = null
    var Status: status? = null

    inner class status {
        var Success = false
        var ErrorMessage: String? = null
        var Message: String? = null
        var DebugErrorMessage: String? = null
        var RequestIdentifier: String? = null
        var RemoteWipeActivated: String? = null
    }

    inner class dataList {
        var MasterLookupID: Int? = 0
        var MasterLookupOrderNo: Int? = 0
        var MasterLookupCode: String? = null
        var MasterLookupName: String? = null
        var CategoryID: Int? = 0
        var CategoryCode: String? = null
        var ColorCode: String? = null
        var Rating: Int? = 0
    }

}
