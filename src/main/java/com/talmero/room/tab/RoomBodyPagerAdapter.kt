package com.talmero.room.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import pelbevio.nano.RoomExt.RoomTabConfig

/**
 * The pages under the room's tab bar, one a tab config. The first tab is the room's own page (chairs
 * and talk, opened by its route); the part holds no page for the other tabs, which stay blank.
 */
class RoomBodyPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var tabs: Array<RoomTabConfig> = emptyArray()

    fun setTabs(tabList: Array<RoomTabConfig>) {
        tabs = tabList
        notifyDataSetChanged()
    }

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence? = tabs.getOrNull(position)?.name

    override fun getItem(position: Int): Fragment {
        if (position == 0) {
            (ARouter.getInstance().build(ROOM_HOME_PATH).navigation() as? Fragment)?.let { return it }
        }
        return Fragment()
    }

    companion object {
        const val ROOM_HOME_PATH = "/room/home/BelroVexFragment"
    }
}
