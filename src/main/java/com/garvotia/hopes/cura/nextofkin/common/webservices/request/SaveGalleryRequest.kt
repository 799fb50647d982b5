/*
 * Carries one document's upload details and its file content as a string, all in nullable fields.
 * Both constructors leave RelatedModuleCode at its preset value. The nine-argument constructor
 * replaces every other default with its argument, null included.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class SaveGalleryRequest : Serializable {
    var ClientTypeID: Int? = 0
    /**
     * Neither constructor assigns this, so it keeps this value unless set after construction.
     */
    var RelatedModuleCode: String? = "NOKDocumentUpload"
    var Remarks: String? = " "
    var TokenID: String? = null
    var PatientReferenceNo: String? = null
    var FileGUID: String? = null
    var PhysicalFileName: String? = null
    var GivenFileName: String? = null
    var DocumentType: String? = null
    var EncryptedFileString: String? = null

    /**
     * Passing null for ClientTypeID or Remarks replaces the 0 and " " defaults with null.
     */
    constructor(TokenID:String?, ClientTypeID:Int?, PatientReferenceNo:String?,
                FileGUID:String?, PhysicalFileName:String?, GivenFileName:String?,
                DocumentType:String?, Remarks:String?,EncryptedFileString:String?){

        this.ClientTypeID = ClientTypeID
        this.Remarks = Remarks
        this.TokenID = TokenID
        this.PatientReferenceNo = PatientReferenceNo
        this.FileGUID = FileGUID
        this.PhysicalFileName = PhysicalFileName
        this.GivenFileName = GivenFileName
        this.DocumentType = DocumentType
        this.EncryptedFileString = EncryptedFileString
    }

    /**
     * Keeps the defaults: ClientTypeID 0, Remarks " ", and every other field null.
     */
    constructor()
}
