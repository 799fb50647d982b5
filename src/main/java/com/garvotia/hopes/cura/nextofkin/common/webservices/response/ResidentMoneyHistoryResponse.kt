package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class ResidentMoneyHistoryResponse : Serializable {
    var Status: status? = null
    var Result: result? = null

    inner class status {
        var RequestIdentifier: String? = null
        var Message: String? = null
        var Success: Boolean = false
        var ErrorMessage: String? = null
        var DebugErrorMessage: String? = null
        var RemoteWipeActivated: String? = null
    }

    class result : Serializable {
        var CurrencySymbol: String?=null
        /**
         * Money fields default to 0.0, so an absent balance or limit reads as zero rather than
         * unknown. CurrencySymbol stays null.
         */
        var BalanceAmount: Double? = 0.0
        var ImprestAmount: Double? = 0.0
        var MaximunSpendLimit: Double? = 0.0
        var HistoryList: ArrayList<history> = ArrayList()
    }

    class history : Serializable {
        /**
         * Ids default to null while both amounts default to 0.0, so a row can carry zero amounts
         * without an id.
         */
        var TransactionID: Int? = null
        var TransactionDate: String? = null
        var Purpose: String? = null
        var ReceivedAmount: Double? = 0.0
        var PaymentAmount: Double? = 0.0
        var PaymentFrom: String? = null
        var DisbursedBy: String? = null
        var ReceivedBy: String? = null
        var PurchasedBy: String? = null
        var TransactionTypeID: Int? = null
        var ReceiptURL: String? = null
    }

}
