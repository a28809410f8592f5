package com.talmero.pcgo.user.language

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import com.dalvenix.core.app.BaseApp
import com.talmero.pcgo.user.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * U12: the language picker lists the 9 app languages with the current one (English by default)
 * selected; tapping another row makes it the language that saving would store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserLanguageChooseDialogTest {

    @Test
    fun listsLanguagesAndTapSelects() {
        // What the app's start sets up first.
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()

        val dialog = UserLanguageChooseDialog()
        dialog.show(activity.supportFragmentManager, "language")
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 2000)
        assertEquals(9, list.adapter!!.itemCount)
        assertEquals("en", dialog.getSelectedLanguage())

        val holder = list.findViewHolderForAdapterPosition(1)!!
        holder.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("pt", dialog.getSelectedLanguage())
        assertTrue(holder.itemView.isSelected || list.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
    }
}
