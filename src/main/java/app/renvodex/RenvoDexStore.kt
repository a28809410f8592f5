package app.renvodex

/**
 * avgRTT stays -1 until a ping result is set. -1 entries are left out of the median.
 */
data class RenvoDexStore(
    val ip: String,
    val pingPort: Int,
    var avgRTT: Int = -1,
) {
    /** avgRTT under the name the network check uses. */
    var avgRtt: Int
        get() = avgRTT
        set(value) {
            avgRTT = value
        }
}
