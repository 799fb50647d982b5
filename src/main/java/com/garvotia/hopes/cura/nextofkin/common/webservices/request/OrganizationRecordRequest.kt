/*
 * Serializable holder of record request fields; the three-argument constructor sets only token,
 * client type and organization ID, leaving the rest at defaults.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class OrganizationRecordRequest : Serializable{
    var TokenID: String? = null
    var OrganizationID: String? = null
    var ClientTypeID: Int? = 0
    var ResidentRefNo: String? = null
    var PatientReferenceNo: String? = null
    var LastUpdateTime: String? = null
    var StartDate: String? = null
    var EndDate: String? = null

    constructor()

    /**
     * Parameters run token, client type, organization, which is not field declaration order.
     */
    constructor(tokenID: String?, p_clientTypeID: Int?, p_organizationID: String?) {
        TokenID = tokenID
        ClientTypeID = p_clientTypeID
        OrganizationID = p_organizationID
    }
}
