/*
 * Holds a resident's money history reply: a status block and a result with a currency symbol,
 * balance, imprest amount, spend limit and a list of transaction entries. The numeric fields
 * default to 0.0 and the list starts empty, so amounts that are never set read as zero rather than
 * null.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable
import java.util.ArrayList

class ResidentMoneyHistoryResponse : Serializable {
    var Status: status? = null
    var result: Result? = null

    inner class status {
        var RequestIdentifier: String? = null
        var Message: String? = null
        var Success: Boolean = false
        var ErrorMessage: String? = null
        var DebugErrorMessage: String? = null
        var RemoteWipeActivated: String? = null
    }

    class Result : Serializable {
        var currencySymbol: String?=null
        var balanceAmount: Double? = 0.0
        var ImprestAmount: Double? = 0.0
        var MaximunSpendLimit: Double? = 0.0
        var historyList: ArrayList<history> = ArrayList()
    }

    /**
     * One transaction, where receivedAmount and paymentAmount are separate fields and each stays
     * 0.0 unless set.
     */
    class history : Serializable {
        var TransactionID: Int? = null
        var transactionDate: String? = null
        var purpose: String? = null
        var receivedAmount: Double? = 0.0
        var paymentAmount: Double? = 0.0
        var paymentFrom: String? = null
        var disbursedBy: String? = null
        var receivedBy: String? = null
        var purchasedBy: String? = null
        var transactionTypeID: Int? = null
        var receiptURL: String? = null
    }

}
