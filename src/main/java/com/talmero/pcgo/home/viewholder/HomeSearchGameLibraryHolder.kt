/*
 * Static entry row in the search results that binds no data. A tap opens the game classify screen
 * by router path and reports the entry with position "SearchPage".
 */
package com.talmero.pcgo.home.viewholder

import log.Logger
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.reportEventWithMap
import click.setClickListener800
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 主页搜索界面游戏库
 */
class HomeSearchGameLibraryHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind() {
        itemView.setClickListener800 {
            Logger.info("HomeSearchGameLibraryHolder", "click game library", 21, "_HomeSearchGameLibraryHolder.kt")
            // Navigation uses only the route path, with no extras attached.
            ARouter.getInstance().build("/home/ClassifyActivity").navigation()
            reportEventWithMap("home_enter_game_classify", mapOf("position" to "SearchPage"))
        }
    }

    companion object
}
