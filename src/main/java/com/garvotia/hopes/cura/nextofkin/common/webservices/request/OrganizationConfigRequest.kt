/*
 * Serializable holder of a single nullable organization code, set by the one-argument constructor
 * or later through the property.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class OrganizationConfigRequest  : Serializable {
    var OrganizationCode: String? = null
    constructor()
    constructor(p_organizationCode: String?) {
        this.OrganizationCode = p_organizationCode
    }
}
