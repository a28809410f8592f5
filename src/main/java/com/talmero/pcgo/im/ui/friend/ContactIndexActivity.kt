/*
 * The contacts page (route /im/ContactIndexActivity, from the message centre's friends entry, the
 * strangers page and the Me tab): the friends, following (FriendFragment by "ft_type") and fans
 * (FansFragment) lists, one tab each.
 */
package com.talmero.pcgo.im.ui.friend

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.util2.StatusBarUtils
import click.setClickListener800
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.databinding.ImActivityContactIndexBinding
import log.Logger

class ContactIndexActivity : AppCompatActivity() {
    private lateinit var mBinding: ImActivityContactIndexBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.initStatusBar(this)
        mBinding = ImActivityContactIndexBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        Logger.i("ContactIndexActivity", "from:${intent.getStringExtra("from")}")
        mBinding.titleBar.centerTitle.setText(R.string.im_contact_title)
        mBinding.titleBar.imgBack.setClickListener800 { finish() }
        val titles = listOf(R.string.im_contact_friends, R.string.im_contact_following, R.string.im_contact_fans)
        mBinding.contactPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size

            override fun getItem(position: Int): Fragment = when (position) {
                // FriendFragment: type 1 is the follow list, any other type the friends.
                0 -> FriendFragment().apply { arguments = Bundle().apply { putInt("ft_type", 2) } }
                1 -> FriendFragment().apply { arguments = Bundle().apply { putInt("ft_type", 1) } }
                else -> FansFragment()
            }

            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        mBinding.contactTabs.setupWithViewPager(mBinding.contactPager)
        // The Me tab's follow and fans counts hand on the list to open ("Follow", "Fans").
        mBinding.contactPager.currentItem = when (intent.getStringExtra("contact_jump_key")) { "Follow" -> 1; "Fans" -> 2; else -> 0 }
    }
}
