/*
 * Turns a type number from 1 to 3 into a fixed string built from a byte table, for use as an IV or
 * a key. Each IV table has 16 bytes and each key table has 13. Any other type leaves the array
 * null, so !! throws; the catch then logs an error code and the method returns "".
 */
package com.garvotia.hopes.cura.nextofkin.common.security

import com.garvotia.hopes.cura.nextofkin.common.MyLogger

object DataHelper {
    fun getEnInitVector(type: Int): String {
        var iv: ByteArray? = null
        try {
            if (type == 1) {
                iv = byteArrayOf(73, 86, 95, 80, 76, 65, 67, 69, 72, 79, 76, 68, 69, 82, 95, 49)
            } else if (type == 2) {
                iv = byteArrayOf(73, 86, 95, 80, 76, 65, 67, 69, 72, 79, 76, 68, 69, 82, 95, 50)
            } else if (type == 3) {
                iv = byteArrayOf(73, 86, 95, 80, 76, 65, 67, 69, 72, 79, 76, 68, 69, 82, 95, 51)
            }
            // String(ByteArray) decodes the table as UTF-8.
            return String(iv!!)
        } catch (ex: Exception) {
            MyLogger.d("DataHelper", "Error Code: {ENC001}, Some error happens while processing")
        }
        return ""
    }

    fun getEnKey(type: Int): String {
        var key: ByteArray? = null
        try {
            if (type == 1) {
                key = byteArrayOf(75, 69, 89, 95, 80, 76, 65, 67, 69, 72, 76, 68, 49)
            } else if (type == 2) {
                key = byteArrayOf(75, 69, 89, 95, 80, 76, 65, 67, 69, 72, 76, 68, 50)
            } else if (type == 3) {
                key = byteArrayOf(75, 69, 89, 95, 80, 76, 65, 67, 69, 72, 76, 68, 51)
            }
            // The 13-byte key string is later hashed by CryptHelper, so its length never reaches
            // the cipher directly.
            return String(key!!)
        } catch (ex: Exception) {
            MyLogger.d("DataHelper", "Error Code: {ENC002}, Some error happens while processing")
        }
        return ""
    }
}
