package com.talmero.pcgo.home.community.detail

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Route "/home/HomeJoinCommunityActivity": shows one community's detail page. The launching extras
 * (community_id, community_scroll_room, source) are handed to HomeCommunityDetailV2Fragment as its
 * arguments.
 */
class HomeJoinCommunityActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = HomeCommunityDetailV2Fragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        }
    }
}
