package app.util2

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

/** Reads facts about the content behind a Uri through its ContentResolver. */
object UriContentHelper {

    /**
     * The size in bytes: the provider's OpenableColumns.SIZE when it reports one, else the size of
     * the opened file descriptor (file: Uris too), else 0 when the content cannot be read.
     */
    @JvmStatic
    fun getSize(uri: Uri, contentResolver: ContentResolver): Long {
        try {
            contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (index >= 0 && cursor.moveToFirst() && !cursor.isNull(index)) {
                    return cursor.getLong(index)
                }
            }
        } catch (e: Exception) {
            // Not a provider Uri (e.g. file:): fall through to the descriptor.
        }
        return try {
            contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize.coerceAtLeast(0L) } ?: 0L
        } catch (e: Exception) {
            0L
        }
    }
}
