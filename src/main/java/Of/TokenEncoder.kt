package Of

import java.security.MessageDigest

/** Hashes a text into a fixed-length key (MD5, lower-case hex), e.g. the translation cache key of a chat line. */
object TokenEncoder {
    @JvmStatic
    fun encode(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }

    /** The name the password screen calls it by: the same MD5 hex digest. */
    @JvmStatic
    fun md5(text: String): String = encode(text)
}
