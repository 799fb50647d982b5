/*
 * Wraps AES/CBC/PKCS5Padding so that UTF-8 text becomes Base64 ciphertext and back. Key and IV
 * strings are copied as UTF-8 bytes into fixed 32-byte and 16-byte buffers. The plain encrypt and
 * decrypt methods take an explicit key and IV and let exceptions escape. The one-argument variants
 * pick a pair from CryptHelper, log any failure and return null, or "" for decrypt. The buffers
 * and the Cipher belong to the instance and are reused on every call, so calls on one instance
 * must not overlap. The companion offers MD5 and SHA-256 hex digests and a random hex IV.
 */
package com.garvotia.hopes.cura.nextofkin.common.security

import android.util.Base64

import com.garvotia.hopes.cura.nextofkin.common.MyLogger

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.text.Charsets

class CryptLib {


    var _key: ByteArray   // encryption key should be 32 bytes for AES256
    var _iv: ByteArray    // init vector
    var _cx: Cipher

    private enum class EncryptMode {
        ENCRYPT,
        DECRYPT
    }

    init {
        _cx = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Buffers start zero-filled. A later key or IV shorter than its buffer only overwrites its
        // own length, so the rest keeps bytes from an earlier call on this instance.
        _key = ByteArray(32)
        _iv = ByteArray(16)
    }

    private fun encryptDecrypt(_inputText: String, _encryptionKey: String?,
                               _mode: EncryptMode, _initVector: String?): String {
        var out = ""    // output string
        // copy at most as many key / IV bytes as the buffers hold
        val len = if (_encryptionKey!!.toByteArray(Charset.forName("UTF-8")).size > _key!!.size)
            _key.size
        else
            _encryptionKey.toByteArray(Charset.forName("UTF-8")).size
        // An IV string longer than 16 bytes contributes only its first 16.
        val len2 = if (_initVector!!.toByteArray(Charset.forName("UTF-8")).size > _iv!!.size)
            _iv.size
        else
            _initVector.toByteArray(Charset.forName("UTF-8")).size
        System.arraycopy(_encryptionKey.toByteArray(Charset.forName("UTF-8")), 0, _key, 0, len)
        System.arraycopy(_initVector.toByteArray(Charset.forName("UTF-8")), 0, _iv, 0, len2)
        val keySpec = SecretKeySpec(_key, "AES") // Create a new SecretKeySpec
        // for the specified key data and algorithm name.
        val ivSpec = IvParameterSpec(_iv) // Create a new IvParameterSpec
        // instance with the bytes from the specified buffer iv used as initialization vector.
        // encryption

        if (_mode == EncryptMode.ENCRYPT) {
            _cx.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec) // Initialize this cipher instance
            val encryptedValue = _cx
                    .doFinal(_inputText.toByteArray(Charset.forName("UTF-8"))) // Finish multi-part transformation (encryption)
            // Base64.DEFAULT wraps lines and ends with a newline; the trim below drops the
            // trailing newline.
            out = Base64.encodeToString(encryptedValue, Base64.DEFAULT)
        }

        if (_mode == EncryptMode.DECRYPT) {
            _cx.init(Cipher.DECRYPT_MODE, keySpec, ivSpec) // Initialize this cipher instance

            // A wrong key or IV usually fails the padding check in doFinal and throws.
            out = String(_cx.doFinal(Base64.decode(_inputText.toByteArray(Charsets.UTF_8), Base64.DEFAULT)))
        }

        // Decrypted text also loses any leading or trailing whitespace it had before encryption.
        return out.trim()  // trim() removes leading and trailing whitespace.
    }

    fun encrypt(_plainText: String, _key: String?, _iv: String?): String {
        return encryptDecrypt(_plainText, _key, EncryptMode.ENCRYPT, _iv)
    }

    fun decrypt(_encryptedText: String?, _key: String?, _iv: String?): String {
        // Null or empty input returns "" without touching the cipher.
        return if (_encryptedText == null || _encryptedText.length == 0) "" else encryptDecrypt(_encryptedText, _key, EncryptMode.DECRYPT, _iv)
    }

    fun decrypt(_encryptedText: String?): String {
        try {
            // Unlike the other shortcut variants, this one returns "" on failure instead of null.
            return decrypt(_encryptedText, CryptHelper.HashedKey, CryptHelper.IV)
        } catch (ex: Exception) {
            MyLogger.d("CryptLib", ex.message, ex)
            return ""
        }
    }

    fun encrypt(_plainText: String): String? {
        try {
            return encrypt(_plainText, CryptHelper.HashedKey, CryptHelper.IV)
        } catch (ex: Exception) {
            MyLogger.d("CryptLib", ex.message, ex)
            return null
        }
    }

    fun encryptLocal(_plainText: String): String? {
        try {
            return encrypt(_plainText, CryptHelper.HashedKeyLocal, CryptHelper.IVLocal)
        } catch (ex: Exception) {
            MyLogger.d("CryptLib", ex.message, ex)
            return null
        }
    }

    fun decryptLocal(_encryptedText: String?): String? {
        try {
            return decrypt(_encryptedText, CryptHelper.HashedKeyLocal, CryptHelper.IVLocal)
        } catch (ex: Exception) {
            MyLogger.d("CryptLib", ex.message, ex)
            return null
        }
    }

    fun encrypt3(_plainText: String): String? {
        try {
            return encrypt(_plainText, CryptHelper.HashedKey3, CryptHelper.getIV3())
        } catch (ex: Exception) {
            MyLogger.d("CryptLib", ex.message, ex)
            return null
        }
    }

    fun decrypt3(_encryptedText: String?): String? {
        try {
            return decrypt(_encryptedText, CryptHelper.HashedKey3, CryptHelper.getIV3())
        } catch (ex: Exception) {
            MyLogger.d("CryptLib", ex.message, ex)
            return null
        }
    }

    //********************* Encrypt Decrypt ends here *******************************************//

    companion object {
        /**
         * Digests the string as UTF-8 bytes and returns 32 lowercase hex characters. It returns ""
         * if MD5 is unavailable.
         */
        fun md5(s: String): String {
            try {
                // Create MD5 Hash
                val digest = java.security.MessageDigest.getInstance("MD5")
                digest.update(s.toByteArray())
                val messageDigest = digest.digest()

                // Create Hex String
                val hexString = StringBuilder()
                for (i in messageDigest.indices) {
                    var h = Integer.toHexString(0xFF and messageDigest[i].toInt())
                    // Pads single-digit bytes, so 0x0a becomes "0a" and not "a".
                    while (h.length < 2)
                        h = "0$h"
                    hexString.append(h)
                }
                return hexString.toString()

            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }

            return ""
        }

        /**
         * Throws on a null text because of !!. The 32-byte digest gives 64 hex characters, which
         * are cut to length: 32 gives the first 32, and 64 or more returns the whole string.
         */
        fun SHA256(text: String?, length: Int): String {

            var md: MessageDigest? = null
            md = MessageDigest.getInstance("SHA-256")

            md!!.update(text!!.toByteArray(Charset.forName("UTF-8")))

            val digest = md!!.digest()
            val hexString = StringBuffer()

            for (aMessageDigest in digest) {
                // %02x formats a negative Byte as unsigned, so -1 becomes "ff".
                val h = String.format("%02x", aMessageDigest)
                hexString.append(h)
            }
            if (length > hexString.toString().length)
                return hexString.toString()
            else
                return hexString.toString().substring(0, length)
        }

        /**
         * Sixteen random bytes give 32 hex characters, which are cut to length. With length 16,
         * the result is 16 ASCII characters, which fills CryptLib's 16-byte IV buffer.
         */
        fun generateRandomIV(length: Int): String {
            val random = SecureRandom()
            val iv = ByteArray(16)
            random.nextBytes(iv)

            val hexString = StringBuffer()
            for (i in iv.indices) {
                val h = String.format("%02x", iv[i])
                hexString.append(h)
            }
            if (length > hexString.toString().length)
                return hexString.toString()
            else
                return hexString.toString().substring(0, length)
        }
    }
}
