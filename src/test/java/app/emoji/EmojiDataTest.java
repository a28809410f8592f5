/*
 * Looks up emoji ids in the EmojiData singleton, expecting id 1 to have path "smile" and an
 * unknown id to give null.
 */
package app.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.dalvenix.core.app.BaseApp;
import com.talmero.pcgo.im.api.bean.EmojiConfigData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Emoji lookup: the bundled assets/emoji/config.js is read on first use and searched by id.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiDataTest {

    @Test
    public void findsEmojiOfBundledConfigById() {
        // Set before the first EmojiData use, which is the use that loads the config.
        BaseApp.gContext = ApplicationProvider.<Application>getApplicationContext();
        EmojiConfigData.EmojiBean bean = EmojiData.getInstance().getEmojiBean(1);
        assertEquals("smile", bean.getPath());
        // An absent id returns null rather than throwing.
        assertNull(EmojiData.getInstance().getEmojiBean(424242));
    }
}
