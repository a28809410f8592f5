package app.util2

import android.content.ContentResolver
import android.net.Uri

/**
 * 文件大小工具方法。
 */
object FileSizeUtils {

    /**
     * 获取URI对应文件的大小（字节）。
     *
     * 如果URI为空，返回0。
     *
     * @param uri 文件URI。
     * @param contentResolver 用于解析URI的ContentResolver。
     * @return 文件大小（字节）。
     */
    @JvmStatic
    fun getUriFileSize(uri: Uri?, contentResolver: ContentResolver): Long {
        // A null uri yields 0, the same result as an empty file.
        if (uri == null) return 0
        return UriContentHelper.getSize(uri, contentResolver)
    }
}
