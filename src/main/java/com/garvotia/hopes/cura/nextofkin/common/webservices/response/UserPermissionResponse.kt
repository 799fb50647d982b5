/*
 * Models a reply that lists feature permissions in two groups alongside the usual status block.
 * Each group is a list of permission records, and each record pairs a feature's identity with four
 * capability flags and related role IDs. The two lists start empty, so a reply that never fills
 * them still yields empty lists rather than null.
 */
package com.garvotia.hopes.cura.nextofkin.common.webservices.response

import java.io.Serializable

class UserPermissionResponse : Serializable {
    var Status : status? = null
    var MO_CURAKIN_GENMENU : ArrayList<permission> = ArrayList()
    var MO_CURAKIN_RESMENU : ArrayList<permission> = ArrayList()


    inner class status {
        var Success: Boolean = false
        var ErrorMessage : String? = null
        var DebugErrorMessage : String? = null
        var Message : String? = null
        var RemoteWipeActivated : String? = null
        var RequestIdentifier : String? = null
    }

    /**
     * Nested rather than inner and itself Serializable, so it can be created without an enclosing
     * response.
     */
    class permission : Serializable{
        var FeatureID : Int? = 0
        var featureCode : String? = null
        var featureDescription : String? = null
        var RolePermissionID : Int? = 0
        var RoleID : Int? = 0
        var SpecialPermissionID : Int? = 0
        var IsViewable : Boolean? = false
        var IsAddable : Boolean? = false
        var IsEditable : Boolean? = false
        var IsRemovable : Boolean? = false

        /**
         * Leaves every field at its default: IDs 0, flags false, strings null.
         */
        constructor(){}

        /**
         * Sets only the feature fields and the four flags; RolePermissionID, RoleID and
         * SpecialPermissionID stay 0.
         */
        constructor(featureCode: String?,
                    featureDescription: String?,
                    featureID: Int?,
                    isAddable: Boolean?,
                    isEditable: Boolean?,
                    isRemovable: Boolean?,
                    isViewable: Boolean?){
            this.featureCode = featureCode
            this.featureDescription = featureDescription
            this.FeatureID = featureID
            this.IsAddable = isAddable
            this.IsEditable = isEditable
            this.IsRemovable = isRemovable
            this.IsViewable = isViewable
        }
    }
}
