/*
 * Hosts the shared home flex fragment set up as a new-game list. The activity builds the
 * fragment's arguments, including the game_list_id it received from routing, and places the
 * fragment in the container. It then shows the fragment view model's title in its own title bar.
 * The back arrow closes the screen.
 */
package com.talmero.pcgo.home.ui.main.newgame

import app.util2.StatusBarUtils
import click.ClickSupport
import app.ui.ViewModelUtils
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.databinding.HomeNewGameListActivityBinding
import com.talmero.pcgo.home.ui.main.HomeFlexFragment
import com.talmero.pcgo.home.ui.main.HomeFlexViewModel
import com.google.protobuf.nano.MessageNano
import pelbevio.nano.WebExt.NavigationBarItem

class HomeNewGameListActivity : AppCompatActivity() {

    lateinit var mBinding: HomeNewGameListActivityBinding

    var viewModel: HomeFlexViewModel? = null

    companion object{
        const val NEW_GAME_PAGE_TYPE = 101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarStyle(this)
        mBinding = HomeNewGameListActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        ClickSupport.setClickListener800(mBinding.titleBar.imgBack) { finish() }

        val fragment = HomeFlexFragment()
        val bundle = Bundle()
        bundle.putByteArray(
            "navigation_data",
            MessageNano.toByteArray(NavigationBarItem())
        )
        bundle.putBoolean("need_fit_window", false)
        bundle.putBoolean("is_new_game_list", true)
        bundle.putInt("home_page_type", NEW_GAME_PAGE_TYPE)
        // getIntExtra falls back to 0 when no game_list_id extra was supplied.
        bundle.putInt("game_list_id", intent.getIntExtra("game_list_id", 0))
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            fragment
        ).commitAllowingStateLoss()
        // The view model is requested for the fragment instance, right after the replace
        // transaction is committed.
        viewModel = ViewModelUtils.getFragmentViewModel(
            fragment,
            HomeFlexViewModel::class.java
        )

        viewModel?.let {
            // The activity is the lifecycle owner here, so title updates stop reaching the title
            // bar once the activity is destroyed.
            it.titleLiveData.observe(this){ title ->
                mBinding.titleBar.centerTitle.text = title
            }
        }
    }

}
