/*
 * Login life of the IM SDK: the signature to log in with, then success or failure.
 */
package listener

interface ImLoginLifeListener {
    suspend fun getSignature(identify: String): String

    fun onImLoginSuccess()

    fun onImLoginError(code: Int, msg: String)
}
