/*
 * Returns a Uri's byte size, first from the length of an asset file descriptor, then from the
 * provider's OpenableColumns.SIZE column for content URIs, and -1 when neither gives a value.
 */
package app.util2

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import java.io.FileNotFoundException

fun Uri.getUriFileSize(contentResolver: ContentResolver): Long {
    // A missing file becomes null, and a null descriptor becomes -1 so the fallback runs; use
    // closes the descriptor after its length is read.
    val fileSize: Long = try {
        contentResolver.openAssetFileDescriptor(this, "r")
    } catch (exception: FileNotFoundException) {
        null
    }?.use { it.length } ?: -1
    if (fileSize != -1L) {
        return fileSize
    }

    // Fall back to the size column of the content provider
    if (this.scheme.equals(ContentResolver.SCHEME_CONTENT, ignoreCase = false)) {
        contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (sizeIndex == -1) {
                return -1
            }

            cursor.moveToFirst()
            // Any failure reading the column, such as an empty cursor, yields -1.
            return try {
                cursor.getLong(sizeIndex)
            } catch (throwable: Throwable) {
                -1
            }
        }
    }

    return -1
}
