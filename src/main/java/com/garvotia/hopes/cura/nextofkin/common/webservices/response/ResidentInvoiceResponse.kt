/*
 * Holds a resident's invoice history reply: a status block and a result with a list of invoices,
 * each of which has its own list of line items. Both lists start empty, so objects built in code
 * can be walked from Result to history to detail without null checks on the lists.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class ResidentInvoiceResponse : Serializable {

    var Status: status? = null

    var result: Result? = null

    inner class status :
        Serializable {

        var RequestIdentifier: String? = null

        var Message: String? = null

        var Success = false

        var ErrorMessage: String? = null

        var DebugErrorMessage: String? = null

        var RemoteWipeActivated: String? = null
    }

    class Result :
        Serializable {
        var InvoiceHistory: ArrayList<history> = ArrayList()
    }

    class history :
        Serializable {

        var invoiceAmount: Double? = null

        var invoiceDate: String? = null

        var invoiceNumber: String? = null

        var ResidentName: String? = null

        var Detail: ArrayList<detail> = ArrayList()
    }

    /**
     * One invoice line item, where Amount, Price and Qty are all nullable Doubles with no default.
     */
    class detail :
        Serializable {

        var Amount: Double? = null

        var ItemDescription: String? = null

        var Price: Double? = null

        var Qty: Double? = null
    }
}
