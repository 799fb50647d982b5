/*
 * Defines status strings for device activation, requests and responses, and manages a device ID
 * kept in shared preferences under "DEVICE_ID". The first read creates the ID by encrypting a
 * random UUID with the local key pair. If that fails, null is stored, and a later read tries
 * again.
 */
package com.garvotia.hopes.cura.nextofkin.common.security

import com.google.android.gms.common.util.Strings
import com.garvotia.hopes.cura.nextofkin.common.MySharedPreferenceUtils

object DataHelperDeviceRegistration {
    const val DEVICEACTIVATIONSTATUS_ACTIVATED = "Activated"
    const val DEVICEACTIVATIONSTATUS_LOCKED = "Locked"
    const val DEVICEACTIVATIONSTATUS_NOTACTIVATED = "Notactivated"

    const val DEVICEACTIVATIONS_REQUESTSTATUS_NOTREQUESTED = "Notrequested"
    const val DEVICEACTIVATION_REQUESTSTATUS_REQUESTED = "Requested"

    const val DEVICEACTIVATION_RESPONSESTATUS_NONE = "None"
    const val DEVICEACTIVATION_RESPONSESTATUS_APPROVED = "Approved"
    const val DEVICEACTIVATION_RESPONSESTATUS_REJECTED = "Rejected"

    val curaDeviceID: String?
        get() {
            // A null or blank stored value triggers creation, then the value is read back.
            if (Strings.isEmptyOrWhitespace(MySharedPreferenceUtils.getString("DEVICE_ID"))) {
                createNewDeviceID()
            }

            return MySharedPreferenceUtils.getString("DEVICE_ID")
        }

    fun createNewDeviceID() {
        var myDeviceID: String? = null
        val cl = CryptHelper.cryptLibObj
        if (cl != null) {
            myDeviceID = cl.encryptLocal(MySecurityUtils.uniqueID)

        }
        myDeviceID = myDeviceID?.trim()

        // A new random UUID is used on each call, so calling this again replaces any existing ID.
        MySharedPreferenceUtils.putString("DEVICE_ID", myDeviceID)
    }


    fun getSharedDeviceIdentifier(): String {
        // Always returns "".
        return ""
    }
}
