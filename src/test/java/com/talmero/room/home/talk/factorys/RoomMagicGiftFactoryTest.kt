/*
 * Binds one magic-gift TalkMessage (type 30, carrying a GainMagicReward) to a view holder from
 * RoomMagicGiftFactory over a bare FrameLayout, then compares the row's text with R.string.q
 * formatted from the same parts. Because the expected text comes from the app's own string and
 * TimeFormatUtils, the test checks which values fill the format, not the wording. It also checks
 * that the holder keeps the exact message it was bound to.
 */
package com.talmero.room.home.talk.factorys

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.util2.TimeFormatUtils
import com.dalvenix.core.app.BaseApp
import com.talmero.pcgo.common.chat.BaseViewHolder
import com.talmero.pcgo.modules_api.R
import com.talmero.room.api.bean.TalkBean
import com.talmero.room.api.bean.TalkMessage
import language.LanguageInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pelbevio.nano.RoomExt

/**
 * A magic-gift line of the room chat renders through its factory: the gift name falls back to
 * English when the app language has none, the reward uses the app language, the duration is
 * formatted from the seconds; the row keeps the message it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomMagicGiftFactoryTest {

    @Test
    fun magicGiftLineShowsGiftRewardAndDuration() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BaseApp.gContext = app
        AppInfo.init(app)
        // The reward list has an entry in this language, while the gift names list has only
        // English.
        val lang = LanguageInitializer.getLanguage()
        val message = TalkMessage(42L).apply {
            type = 30
            data = TalkBean().apply {
                magicGiftData = RoomExt.GainMagicReward().apply {
                    name = "Lucky Star"
                    // 3720 seconds is 1 h 2 min; the expected text formats the same seconds with
                    // formatDurationCn.
                    timeSecond = 3720
                    giftNameLangNameList = arrayOf(name("en", "Rose"))
                    magicRewardLangNameList = arrayOf(name("en", "Gold"), name(lang, "Gold x5"))
                }
            }
        }

        val holder = RoomMagicGiftFactory().createViewHolder(FrameLayout(app))
        @Suppress("UNCHECKED_CAST")
        (holder as BaseViewHolder<TalkMessage>).bind(message)

        // When the app language is "en", both reward entries match it, and the test expects the
        // first one, "Gold".
        val reward = if (lang == "en") "Gold" else "Gold x5"
        val expected = app.getString(R.string.q, "Lucky Star", "Rose", reward, TimeFormatUtils.formatDurationCn(3720))
        assertEquals(expected, (holder.itemView as TextView).text.toString())
        // Identity, not equality: the holder stores the bound message itself.
        assertSame(message, holder.data)
        assertEquals(42L, message.id)
    }

    /**
     * Builds one language and name pair for the gift and reward name lists.
     */
    private fun name(language: String, text: String) = RoomExt.MagicGiftName().apply {
        this.language = language
        name = text
    }
}
