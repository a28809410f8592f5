package com.talmero.pcgo.home.community.setting

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewModelUtils
import com.talmero.AppStart
import com.talmero.pcgo.home.R
import com.talmero.pcgo.home.community.setting.admin.HomeCommunitySettingAdminAdapter
import com.talmero.pcgo.home.community.setting.admin.HomeCommunitySettingAdminViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On the admins page a tap on a member's row picks it (power type 1000, checked) as an admin to
 * appoint, and a second tap undoes the pick (back to 200, unchecked) to a member to remove. Its own
 * class: the app keeps its activity stack in statics that a second start in the JVM sees stale (the
 * page: CommunityAdminsFromPageTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class CommunityAdminsPickFromPageTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun tappingAPickedMemberAgainUndoesThePick() {
        val admins = CommunityAdminsFromPageTest.openAdmins(tmp)
        val list = admins.findViewById<RecyclerView>(R.id.recycler_view)!!
        val model = ViewModelUtils.getOwnActivityViewModel(admins, HomeCommunitySettingAdminViewModel::class.java)
        fun row() = (0 until list.childCount).map(list::getChildAt).first { it.requireViewById<TextView>(R.id.tv_name).text == "Bo" }
        val bo = (list.adapter as HomeCommunitySettingAdminAdapter).getItem(1)!!
        AppStart.tap(row())
        assertEquals(1000, bo.powerType)
        assertEquals(setOf(8L), model.selectedAdminIds.toSet()) // the pick goes to the admins to appoint
        AppStart.tap(row()) // the row's listener has no click limit
        assertEquals(200, bo.powerType)
        assertEquals(setOf(8L), model.selectedNormalIds.toSet())
        assertEquals(com.talmero.pcgo.common.R.drawable.checkbox_unselected,
            shadowOf(row().requireViewById<ImageView>(R.id.iv_check).drawable).createdFromResId)
    }
}
