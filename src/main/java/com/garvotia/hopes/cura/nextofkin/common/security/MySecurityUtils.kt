/*
 * Each read returns a new random UUID string; nothing is cached.
 */
package com.garvotia.hopes.cura.nextofkin.common.security

import java.util.UUID

object MySecurityUtils {
    val uniqueID: String
        get() {
            val uniqueID = UUID.randomUUID().toString()
            return uniqueID
        }
}
