package app.net.protocol

import pelbevio.nano.Common

/**
 * Per-line accelerate settings. getSvrAddr may return null.
 */
interface AccelerateController {

    fun getLineIndex(): Int

    fun setAccelerateIp(accelerateIp: String)

    fun setCurrentLineDelay(currentLineDelay: Int)

    fun setBetterIp(betterIp: String)

    fun getSvrAddr(): Common.SvrAddr?

    fun onDestroy()

    // The names the network settings page uses: the current line's delay (kept by
    // setCurrentLineDelay and read back through getLineIndex), and a line the user picks, which is
    // kept as the chosen IP and switched to.
    fun getDelay(): Int = getLineIndex()

    fun stopLine(ip: String) = setBetterIp(ip)

    fun startLine(ip: String) = setAccelerateIp(ip)
}
