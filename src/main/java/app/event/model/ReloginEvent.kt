/*
 * Pairs a BroadcastRelogin message with an Int push code, both read-only.
 */
package app.event.model

import pelbevio.nano.UserStatusExt.BroadcastRelogin

class ReloginEvent(val message: BroadcastRelogin, val pushCode: Int)
