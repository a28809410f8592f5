/*
 * Tests DYSpanTextView, which queues text and image pieces through appendText and appendImage and
 * writes them into its text on rebuild. The first test checks spans by character range. "Alice" at
 * 0..5 carries color, size and a click span, the image takes the one character at 5, and "
 * joined", added with color and size 0, has no color span. The second test queues a file image,
 * rebuilds, then queues a longer text and the same image and rebuilds again. It polls until the
 * image lands at offset 3, and expects exactly one ImageSpan.
 */
package com.talmero.pcgo.common.view.span

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The room chat lines' text view: queued text and image pieces become one spanned text in append
 * order on rebuild, with the text's color and size, the image sized as asked, and taps reaching
 * the piece's action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DYSpanTextViewTest {

    @Test
    fun rebuildWritesPiecesInOrder() {
        val view = DYSpanTextView(ApplicationProvider.getApplicationContext())
        var taps = 0
        view.appendText("Alice", android.R.color.white, 12) { taps++ }
        // The width of 30 and height of 20 become the drawable's bounds.
        view.appendImage(android.R.drawable.star_on, width = 30, height = 20)
        // Color and size are passed as 0; the assertion below finds no color span from offset 6
        // on.
        view.appendText(" joined", 0, 0)
        view.rebuild()

        val text = view.text as Spanned
        assertEquals("Alice  joined", text.toString())
        val color = text.getSpans(0, 5, ForegroundColorSpan::class.java).single()
        assertEquals(Color.WHITE, color.foregroundColor)
        assertEquals(12, text.getSpans(0, 5, AbsoluteSizeSpan::class.java).single().size)
        val image = text.getSpans(5, 6, ImageSpan::class.java).single()
        assertEquals(30, image.drawable.bounds.width())
        assertEquals(20, image.drawable.bounds.height())
        assertEquals(0, text.getSpans(6, text.length, ForegroundColorSpan::class.java).size)

        text.getSpans(0, 5, ClickableSpan::class.java).single().onClick(view)
        assertEquals(1, taps)
    }

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun imageLoadedForEarlierTextIsNotSetOverRebuiltText() {
        val file = tmp.newFile("badge.png")
        // Writes a real 8x8 PNG, so the image can be loaded from the file.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val view = DYSpanTextView(ApplicationProvider.getApplicationContext())
        view.appendText("xy", 0, 0)
        view.appendImage(file)
        view.rebuild()
        // The text is rebuilt, longer, while the first image still loads; the same image ends it.
        view.appendText("abc", 0, 0)
        view.appendImage(file)
        view.rebuild()

        val end = System.currentTimeMillis() + 15000
        // Polls for up to 15 seconds, idling the looper 50 ms at a time, until an ImageSpan covers
        // offset 3..4 of the current text.
        while ((view.text as Spanned).getSpans(3, 4, ImageSpan::class.java).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        val text = view.text as Spanned
        // "abc" plus one placeholder character: the first rebuild's "xy" is gone, and the single
        // ImageSpan starts at 3, not at 2 where the first image stood.
        assertEquals("abc ", text.toString())
        assertEquals(3, text.getSpanStart(text.getSpans(0, text.length, ImageSpan::class.java).single()))
    }
}
