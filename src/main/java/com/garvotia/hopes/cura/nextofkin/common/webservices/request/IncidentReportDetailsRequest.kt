package com.garvotia.hopes.cura.nextofkin.common.webservices.request

import java.io.Serializable

class IncidentReportDetailsRequest : Serializable {
    var ClientTypeID: Int? = 0
    var TokenID: String? = null
    var IncidentReportID: String? = null

    constructor() {
        // no args initializer
    }

    /**
     * A null clientTypeID replaces the default 0, so ClientTypeID can be sent as null.
     */
    constructor(tokenID: String?, clientTypeID: Int?, incidentReportID: String?) {
        TokenID = tokenID
        ClientTypeID = clientTypeID
        IncidentReportID = incidentReportID
    }

}
