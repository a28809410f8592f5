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
}
