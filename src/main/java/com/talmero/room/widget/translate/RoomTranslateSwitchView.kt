package com.talmero.room.widget.translate

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The room's auto-translate switch over the tab bar. The room screen shows it only when its
 * presenter says the tabs are visible.
 */
class RoomTranslateSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs)
