package com.talmero.pcgo.user.setting

import android.content.Context
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard

/** The item's status text (the settings screen reads it as a property). */
val SettingItemView.tips: TextView get() = getTips()

/** Opens the route from the given screen. */
fun Postcard.navigateWith(context: Context): Any? = navigation(context)
