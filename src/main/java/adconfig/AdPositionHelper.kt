package adconfig

/**
 * Where native ads go in a list of stream items: after every [AD_INTERVAL]-th item, counted over
 * the whole list (the caller's running count, 1-based).
 */
object AdPositionHelper {
    private const val AD_INTERVAL = 6

    fun shouldInsertAd(itemCount: Int): Boolean {
        return itemCount > 0 && itemCount % AD_INTERVAL == 0
    }
}
