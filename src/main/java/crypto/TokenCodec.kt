package crypto

import app.util2.TripleDesCipher

/**
 * Encrypts the sign-in token the login request carries (isEncrypt=true): Triple DES (CBC, PKCS5)
 * keyed by 24 characters of the device id, Base64 on one line.
 */
object TokenCodec {
    private val IV = ByteArray(8)

    @JvmStatic
    fun encode(text: String, key: String): String = TripleDesCipher.encrypt(key, IV, text)

    /** A device id shorter than 24 characters is padded with '0' to make the key. */
    @JvmStatic
    fun encode(text: String): String = encode(text, app.config.WebUrls.sessionToken.orEmpty().padEnd(24, '0').substring(0, 24))
}
