/*
 * Sets a text holding one emoji on an EmojiconTextView of size 60. The stored text must then carry
 * a single AbsoluteSizeSpan of 60, and it must cover only that emoji.
 */
package com.talmero.pcgo.im.ui.msgGroup.emojicon

import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmojiconTextViewTest {

    @Test
    fun emojisOfTheTextAreDrawnAtTheEmojiconSize() {
        val view = EmojiconTextView(ApplicationProvider.getApplicationContext())
        view.setEmojiconSize(60)
        view.text = "hi \uD83D\uDE00!"

        val text = view.text as Spanned
        val spans = text.getSpans(0, text.length, AbsoluteSizeSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(60, spans[0].size)
        // The emoji is one surrogate pair after "hi ", so its span runs from char 3 to char 5 and
        // leaves the trailing "!" unsized.
        assertEquals(3, text.getSpanStart(spans[0]))
        assertEquals(5, text.getSpanEnd(spans[0]))
    }
}
