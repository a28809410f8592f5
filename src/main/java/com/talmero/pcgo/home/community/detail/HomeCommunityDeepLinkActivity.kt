/*
 * Inflates the community deep link layout on creation and holds no state or logic of its own.
 */
package com.talmero.pcgo.home.community.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talmero.pcgo.home.R

class HomeCommunityDeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_community_deep_link_activity)
    }
}
