package com.talmero.pcgo.home.community.detail

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.home.ActivityService
import com.dalvenix.core.service.ServiceManager

/**
 * Route "/home/HomeJoinCommunityActivity": shows one community's detail page. The launching extras
 * (community_id, community_scroll_room, source) are handed to HomeCommunityDetailV2Fragment as its
 * arguments. The page is made by name through the fragment factory, as the app's modules reach one
 * another's classes by name, so the home service (which asks whether an activity is this one) does
 * not need the detail page's classes. The page's community becomes the shown one (the community
 * controller's selectCommunity), so the page's answer enters the community's IM group.
 */
class HomeJoinCommunityActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        ServiceManager.getService(ActivityService::class.java).homeCommunityCtrl.selectCommunity((intent.extras?.get("community_id") as? Number)?.toInt() ?: 0)
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, DETAIL_PAGE)
                .apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        }
    }

    companion object {
        private const val DETAIL_PAGE = "com.talmero.pcgo.home.community.detail.HomeCommunityDetailV2Fragment"
    }
}
