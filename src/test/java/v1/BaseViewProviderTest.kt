/*
 * Drives a BaseViewProvider subclass whose convert writes "position:data" into the row's TextView.
 * It checks the first binding, then that replaceAll swaps the list and the count, and that a
 * passed-in convertView is rebound in place.
 */
package v1

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseViewProviderTest {

    @Test
    fun cellsAreBoundFromTheReplacedListAndReused() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The root of simple_list_item_1 is a TextView, which is why vh.view can be cast to
        // TextView.
        val adapter = object : BaseViewProvider<String>(context, android.R.layout.simple_list_item_1, listOf("a")) {
            override fun convert(vh: ViewHolder, data: String?, position: Int) {
                (vh.view as TextView).text = "$position:$data"
            }
        }
        val parent = FrameLayout(context)
        val first = adapter.getView(0, null, parent)
        assertEquals("0:a", (first as TextView).text.toString())

        adapter.replaceAll(listOf("x", "y"))
        assertEquals(2, adapter.count)
        // Passing first as convertView gives back the same view, bound to position 1 of the new
        // list: "1:y".
        val reused = adapter.getView(1, first, parent)
        assertSame(first, reused)
        assertEquals("1:y", (reused as TextView).text.toString())
    }
}
