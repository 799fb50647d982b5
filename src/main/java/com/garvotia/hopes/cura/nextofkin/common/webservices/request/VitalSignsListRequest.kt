/*
 * Describes a request for readings of a resident, keyed by ResidentRefNo and ReadingName. Each
 * constructor sets only four or five fields. EndDate, StartDate, LastUpdateTime and
 * PatientReferenceNo stay null unless they are assigned afterwards.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class VitalSignsListRequest : Serializable {
    var EndDate : String? = null
    var LastUpdateTime: String? = null
    var PatientReferenceNo : String? = null
    var StartDate : String? = null
    var ClientTypeID: Int? = 0
    var LastRecordCount : Int? = 0
    var TokenID : String? = null
    var ResidentRefNo : String? = null
    var ReadingName: String? = null

    constructor()

    /**
     * This overload leaves LastRecordCount at 0.
     */
    constructor(TokenID : String?, ClientTypeID : Int?, ResidentRefNo: String?, ReadingName:String?){
        this.TokenID = TokenID
        this.ClientTypeID = ClientTypeID
        this.ResidentRefNo = ResidentRefNo
        this.ReadingName = ReadingName
    }

    /**
     * Identical to the four-argument overload but also sets LastRecordCount. Passing null there
     * stores null instead of 0.
     */
    constructor(TokenID : String?, ClientTypeID : Int?, ResidentRefNo: String?, ReadingName:String?, LastRecordCount : Int?){
        this.TokenID = TokenID
        this.ClientTypeID = ClientTypeID
        this.ResidentRefNo = ResidentRefNo
        this.ReadingName = ReadingName
        this.LastRecordCount = LastRecordCount
    }

}
