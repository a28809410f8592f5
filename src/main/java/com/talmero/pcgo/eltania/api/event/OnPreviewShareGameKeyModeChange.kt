/*
 * Event with one flag, isEnter, marking a shared key preview mode change.
 */
package com.talmero.pcgo.eltania.api.event

import androidx.annotation.Keep

@Keep
data class OnPreviewShareGameKeyModeChange(val isEnter: Boolean)
