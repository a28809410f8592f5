package trace

import java.security.SecureRandom

/**
 * Ids that mark one client call across the client's and the server's logs: the time in
 * milliseconds (hex) and 8 random bytes (hex).
 */
object TraceIdGenerator {
    private val random = SecureRandom()

    fun newTraceId(): String {
        val bytes = ByteArray(8)
        random.nextBytes(bytes)
        val sb = StringBuilder(java.lang.Long.toHexString(System.currentTimeMillis()))
        for (b in bytes) {
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    }
}
