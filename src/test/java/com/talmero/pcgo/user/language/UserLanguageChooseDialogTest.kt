/*
 * Reaches the language picker through the Me tab and settings with an empty server folder. It
 * finds the dialog by type among the settings page's fragments, then checks its list and its
 * selection.
 */
package com.talmero.pcgo.user.language

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talmero.AppStart
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.UserJobs
import com.talmero.pcgo.user.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Settings' language row (the Me tab's settings entry) opens the language picker, which lists
 * the 9 app languages with the current one (English by default) selected; tapping another row
 * makes it the language that saving would store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = AppStart.LoggedIn::class)
class UserLanguageChooseDialogTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun languageRowListsTheLanguagesAndATapSelects() {
        val home = UserJobs.toHomeLoggedIn(tmp.newFolder("server"))
        UserJobs.fromMeTab(home, home.getString(R.string.s2))
        val page = UserJobs.started(SettingActivity::class.java)
        AppStart.tap(page.requireViewById<View>(R.id.language_layout))
        val dialog = { page.supportFragmentManager.fragments.firstOrNull { it is UserLanguageChooseDialog } as UserLanguageChooseDialog? }
        UserJobs.waitFor { dialog()?.view != null }
        val list = dialog()!!.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // The list is measured and laid out by hand, 1080 wide exactly and up to 2000 high, so the
        // rows get view holders; without this, findViewHolderForAdapterPosition below returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 2000)
        assertEquals(9, list.adapter!!.itemCount)
        // English is the selection before any choice; the row at position 1 is expected to select
        // pt.
        assertEquals("en", dialog()!!.getSelectedLanguage())
        AppStart.tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        // This is waited for rather than asserted, since the selection may change after the tap
        // returns.
        UserJobs.waitFor { dialog()!!.getSelectedLanguage() == "pt" }
    }
}
