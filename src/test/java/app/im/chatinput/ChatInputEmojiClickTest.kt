package app.im.chatinput

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.config3.AppInfo
import app.config3.AppLogger
import app.ui.ViewModelUtils
import com.dalvenix.core.app.BaseApp
import com.talmero.pcgo.im.api.data.custom.Emojicon
import com.talmero.pcgo.im.api.event.EmojiClickEvent
import com.talmero.pcgo.im.ui.common.ChatInputViewModel
import com.talmero.pcgo.im.ui.msgGroup.input.ChatInputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chat input: an emoji tapped in the emoji panel (posted as EmojiClickEvent for this screen's
 * input type) lands in the text box through the input's presenter, and the send button turns on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatInputEmojiClickTest {

    @Test
    fun emojiFromThePanelIsTypedIntoTheInput() {
        BaseApp.gContext = ApplicationProvider.getApplicationContext<Application>()
        AppInfo.init(BaseApp.gContext as Application)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // The assistant chat's input type (3), as ImChikiiAssistantActivity sets it.
        ViewModelUtils.getActivityViewModel(activity, ChatInputViewModel::class.java).setChatType(3)
        val input = ChatInputView(activity, null)
        activity.setContentView(input)
        input.onCreate()
        controller.start().resume()
        assertFalse(input.mSendBtn!!.isEnabled)

        // Another screen's input type is ignored.
        AppLogger.postCallback(EmojiClickEvent(1, 1, Emojicon(1, "\uD83D\uDE00", "")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", input.mEdtInput!!.text.toString())

        AppLogger.postCallback(EmojiClickEvent(3, 1, Emojicon(1, "\uD83D\uDE00", "")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("\uD83D\uDE00", input.mEdtInput!!.text.toString())
        assertTrue(input.mSendBtn!!.isEnabled)
    }
}
