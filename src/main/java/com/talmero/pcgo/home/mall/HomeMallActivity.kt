/*
 * Shows the mall list as its own screen. onCreate inflates the binding, sets it as content, then
 * attaches the list fragment and sets up the title bar.
 */
package com.talmero.pcgo.home.mall

import app.util2.ResourceUtil
import app.util2.StatusBarUtils
import click.ClickSupport
import android.os.Bundle
import com.talmero.pcgo.common.R
import com.talmero.pcgo.home.databinding.HomeMallActivityBinding
import com.dalvenix.core.ui.baseview.SupportActivity

class HomeMallActivity : SupportActivity() {

    lateinit var mBinding: HomeMallActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = HomeMallActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        addListFragment()
        setListener()
    }

    private fun addListFragment() {
        StatusBarUtils.setStatusBarStyle(this)
        val listFragment = HomeMallListFragment.newInstance(false, "detail")
        // After recreation the restored fragment is already in the container, so the new instance
        // is added only when the container is empty.
        if (supportFragmentManager.findFragmentById(mBinding.fragmentContainer.id) == null) {
            supportFragmentManager.beginTransaction().add(mBinding.fragmentContainer.id, listFragment).show(listFragment)
                .commitAllowingStateLoss()
        }
    }

    private fun setListener() {
        // The back arrow closes the screen through the throttled click helper.
        ClickSupport.setClickListener800(mBinding.titleBar.imgBack) {
            finish()
        }
        mBinding.titleBar.centerTitle.text = ResourceUtil.getString(R.string.mall_title)
    }

}
