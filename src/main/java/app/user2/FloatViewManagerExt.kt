package app.user2

import floatview.FloatViewManager

private val sharedFloatViewManager by lazy { FloatViewManager() }

/**
 * The one FloatViewManager that the user module's achievement tips are queued on and released from.
 */
fun FloatViewManager.Companion.getInstance(): FloatViewManager = sharedFloatViewManager
