package gamekeyapi

/**
 * Told when the key layout of the running game changes.
 */
interface GameKeyListener {
    fun onKeyConfigChanged(configId: Long)
}
