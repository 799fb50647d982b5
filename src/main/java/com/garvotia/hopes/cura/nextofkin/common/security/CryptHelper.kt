/*
 * Holds three key and IV string pairs, loaded from DataHelper by type 1, 2 and 3 when the object
 * is first used. IVs are returned as loaded, but keys are only exposed as SHA-256 hex digests cut
 * to 32 characters. Each digest is computed on first read and cached. CryptLib's shortcut methods
 * read these properties to choose a pair, and cryptLibObj hands out a new CryptLib for each
 * caller.
 */
package com.garvotia.hopes.cura.nextofkin.common.security

import com.google.android.gms.common.util.Strings

object CryptHelper {
    private var iV: String = ""

    private var Key: String = ""
    private var iVLocal: String = ""
    private var Key_Local: String = ""

    private var iV3: String = ""

    private var Key3: String = ""

    init {
        iV = ""
        Key = ""
        iVLocal = ""
        Key_Local = ""

        iV3 = ""

        Key3 = ""

        // Type 1 feeds IV and HashedKey, type 2 feeds IVLocal and HashedKeyLocal, and type 3 feeds
        // getIV3 and HashedKey3; the resets above are overwritten here.
        iV = DataHelper.getEnInitVector(1)
        iVLocal = DataHelper.getEnInitVector(2)
        iV3 = DataHelper.getEnInitVector(3)
        Key = DataHelper.getEnKey(1)
        Key_Local = DataHelper.getEnKey(2)
        Key3 = DataHelper.getEnKey(3)
    }

    val IV: String
        get() {
            return iV;
        }

    private var hashedKey: String = ""
    private var hashedKey3: String = ""
    val HashedKey: String
        get() {
            // A failed or empty hash leaves the cache blank, so the next read tries again. A
            // 64-character digest cut to 32 hex characters gives exactly 32 ASCII bytes, which
            // fills CryptLib's 32-byte key buffer.
            if (Strings.isEmptyOrWhitespace(hashedKey)) {
                var hashKey = ""
                try {
                    hashKey = CryptLib.SHA256(Key, 32)

                } catch (ex: Exception) {
                }
                hashedKey = hashKey
            }
            return hashedKey;
        }


    val IVLocal: String
        get() {
            return iVLocal;
        }

    fun getIV3(): String {
        return iV3;
    }

    val HashedKey3: String
        get() {
            if (Strings.isEmptyOrWhitespace(hashedKey3)) {
                var hashKey = ""
                try {
                    hashKey = CryptLib.SHA256(Key3, 32)
                } catch (ex: Exception) {
                }
                hashedKey3 = hashKey
            }
            return hashedKey3;
        }

    private var HashedKey_Local: String = ""
    val HashedKeyLocal: String
        get() {
            // Same caching as HashedKey, applied to the type 2 key.
            if (Strings.isEmptyOrWhitespace(HashedKey_Local)) {
                try {
                    HashedKey_Local = CryptLib.SHA256(Key_Local, 32)
                } catch (ex: Exception) {
                    HashedKey_Local = ""
                }

            }
            return HashedKey_Local;
        }

    val cryptLibObj: CryptLib?
        get() {
            // Each read builds a fresh instance, and returns null if the Cipher lookup in the
            // constructor throws, so callers must check for null.
            var cl: CryptLib? = null
            try {
                cl = CryptLib()
            } catch (ex: Exception) {
                cl = null
            }

            return cl
        }


}
