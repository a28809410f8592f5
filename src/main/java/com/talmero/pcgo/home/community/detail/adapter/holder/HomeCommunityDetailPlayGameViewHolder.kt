/*
 * Hosts the play-game view in the community detail list, passing it the community data together
 * with the entry source and ViewModelStore given at construction.
 */
package com.talmero.pcgo.home.community.detail.adapter.holder

import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.community.detail.HomeCommunityPlayGameView
import pelbevio.nano.WebExt

class HomeCommunityDetailPlayGameViewHolder(itemView: View, private val from: String, private val viewModelStore: ViewModelStore) : RecyclerView.ViewHolder(itemView) {

    companion object {}

    init {
        // Sets a fixed tag once per holder, so this row's view can be matched by this string.
        itemView.tag = "tag_play_game_item_view"
    }

    fun bind(communityData: WebExt.CommunityDetail) {
        val playGameView = itemView.findViewById<HomeCommunityPlayGameView>(R.id.playGameView)
        playGameView.bindData(communityData, from, viewModelStore)
    }
}
