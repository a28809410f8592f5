package ads

/**
 * Show callbacks of a splash ad.
 */
interface AdListener {
    fun onShown()
    fun onDismissed()
}
