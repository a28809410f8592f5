/*
 * Event pairing a configId with a keyType; @Keep preserves it from shrinking.
 */
package com.talmero.pcgo.eltania.api.event

import androidx.annotation.Keep

@Keep
data class OnSwitchApplyShareGameKeyEvent(val configId: Long, val keyType: Int)
