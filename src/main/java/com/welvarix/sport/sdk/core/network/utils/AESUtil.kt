package com.welvarix.sport.sdk.core.network.utils

import android.util.Base64
import com.welvarix.sport.sdk.core.common.secret.PrivateKeys
import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The app server's body encryption: AES/CBC/PKCS5Padding with the key and IV in [PrivateKeys],
 * carried as Base64 text.
 */
class AESUtil private constructor() {

    private val secretKey = SecretKeySpec(PrivateKeys.AES_SECRET_KEY.toByteArray(Charsets.UTF_8), "AES")
    private val ivSpec = IvParameterSpec(PrivateKeys.AES_IV.toByteArray(Charsets.UTF_8))

    /** Encrypts [plain] (null is taken as ""). */
    fun encrypt(plain: String?): String {
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, secretKey, ivSpec) }
        return Base64.encodeToString(cipher.doFinal(plain.orEmpty().toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /** Decrypts Base64 [encrypted]; the input unchanged when it isn't valid cipher text. */
    fun decrypt(encrypted: String?): String {
        if (encrypted.isNullOrEmpty()) return ""
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.DECRYPT_MODE, secretKey, ivSpec) }
            String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), Charsets.UTF_8)
        } catch (e: Exception) {
            encrypted
        }
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

        private val sharedInstance: AESUtil by lazy { AESUtil() }

        @JvmStatic
        fun getInstance(): AESUtil = sharedInstance

        /** Decodes an OB Base64 payload to text, unzipping it when it is gzip data. */
        @JvmStatic
        fun base64DecodeForOB(data: String): String {
            val bytes = Base64.decode(data, Base64.DEFAULT)
            val isGzip = bytes.size > 2 && bytes[0] == 0x1f.toByte() && bytes[1] == 0x8b.toByte()
            return if (isGzip) {
                GZIPInputStream(ByteArrayInputStream(bytes)).use { String(it.readBytes(), Charsets.UTF_8) }
            } else {
                String(bytes, Charsets.UTF_8)
            }
        }
    }
}
