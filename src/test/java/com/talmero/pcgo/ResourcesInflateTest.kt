/*
 * Inflates three layouts through their binding classes with an inflater themed by AppTheme. It
 * checks that each binding field holds the view with the expected id and sits in the expected
 * place in the tree.
 */
package com.talmero.pcgo

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.talmero.app.modules.room.databinding.RoomGameOperateBottomViewBinding
import com.talmero.pcgo.home.databinding.HomeVideoChoseCountryPopBinding
import com.talmero.pcgo.user.databinding.UserViewAchievementBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Layouts of src/main/res inflate through their view bindings (a given one and generated ones). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // resources only: no app start-up
class ResourcesInflateTest {
    /**
     * The theme wrapper lets layouts that read theme attributes resolve them against AppTheme.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    )

    @Test
    fun givenBindingFindsItsViews() {
        // With no parent and no attach, the inflated root stands alone; the button must be its
        // direct child.
        val b = RoomGameOperateBottomViewBinding.inflate(inflater, null, false)
        assertEquals(R.id.x0, b.actionButton.id)
        assertEquals(R.id.q3, b.labelText.id)
        assertSame(b.rootView, b.actionButton.parent)
    }

    @Test
    fun generatedBindingOfARecyclerViewLayout() {
        val b = HomeVideoChoseCountryPopBinding.inflate(inflater)
        assertEquals(R.id.recycler_view, b.recyclerView.id)
        assertSame(b.root, b.recyclerView.parent)
    }

    @Test
    fun generatedBindingFindsItsViews() {
        // The FrameLayout only supplies layout parameters; the root is not added to it.
        val b = UserViewAchievementBinding.inflate(inflater, FrameLayout(inflater.context), false)
        val views = listOf(b.tvName, b.tvDesc, b.tvGold, b.ivIcon)
        // Identity is compared with ===, so each field must be the very view found by its id under
        // the root.
        assertTrue(views.all { b.root.findViewById<android.view.View>(it.id) === it })
        assertEquals(listOf(R.id.tv_name, R.id.tv_desc, R.id.tv_gold, R.id.iv_icon), views.map { it.id })
        // a fresh bind of the same tree finds the same views
        assertSame(b.tvGold, UserViewAchievementBinding.bind(b.root).tvGold)
    }
}
