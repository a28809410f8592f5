/*
 * The test writes a 1025-byte file to the cache, copies it through its file Uri with
 * copyUriToFile, and checks the returned size in kilobytes and that the copy is byte for byte
 * equal.
 */
package app.util2

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageCompressorCopyTest {

    @Test
    fun copiesPickedImageUriToFileAndReportsSizeInKb() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The byte values cycle from 0 to 250, so a copy that is shifted or cut short would not
        // match.
        val bytes = ByteArray(1025) { (it % 251).toByte() }
        val src = File(context.cacheDir, "picked.jpg").apply { writeBytes(bytes) }
        val dst = File(context.cacheDir, "copy.jpg")

        val kb = ImageCompressor.copyUriToFile(Uri.fromFile(src), dst, context)

        // 1025 bytes round up to 2 KB
        assertEquals(2.0, kb, 0.0)
        assertArrayEquals(bytes, dst.readBytes())
    }
}
