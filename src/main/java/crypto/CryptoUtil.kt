package crypto

import app.util2.TripleDesCipher

/** Triple DES text encryption (see TripleDesCipher) under the names the game-account store uses. */
object CryptoUtil {
    @JvmStatic
    fun encode(key: String, iv: ByteArray, plainText: String): String = TripleDesCipher.encrypt(key, iv, plainText)

    @JvmStatic
    fun decode(key: String, iv: ByteArray, cipherText: String): String = TripleDesCipher.decrypt(key, iv, cipherText)
}
