package gameservice

/**
 * The network check shown from the game queue: tells its listener which line the user chose
 * (onContinue), or that the check was closed without a choice.
 */
interface GameNetCheck {
    fun setNetworkLineListener(listener: NetworkLineListener?)

    interface NetworkLineListener {
        fun onStopJoinGame()

        fun onOnlyDismiss()

        fun onContinue(ip: String, region: String, zone: String, delayMs: Long)
    }
}
