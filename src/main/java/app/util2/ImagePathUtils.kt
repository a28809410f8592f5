/*
 * Gives helpers for image views and storage paths: a saturation filter for an ImageView, plus the
 * album and share directories under a Playbox folder in the pictures directory. Both path getters
 * choose the base directory the same way and differ only in the last segment. Each returns a
 * string ending in the separator, so a file name can be appended directly.
 */
package app.util2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.os.Environment
import android.widget.ImageView
import androidx.core.content.ContextCompat
import java.io.File

object ImagePathUtils {

    /**
     * type goes to ColorMatrix.setSaturation: 0 renders the view in grayscale and 1 leaves its
     * colors unchanged.
     */
    fun applySaturation(headView: ImageView, type: Float) {
        val matrix = ColorMatrix()
        matrix.setSaturation(type)
        val grayColorFilter = ColorMatrixColorFilter(matrix)
        headView.colorFilter = grayColorFilter
    }


    fun getAlbumDir(context: Context): String {
        val mediaPath: String
        // From Android Q on, the app-specific pictures directory is always used.
        mediaPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path ?: context.filesDir.path
        } else {
            val hasPermissions = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            // Below Q, the shared public pictures directory is used only when read-storage
            // permission is granted; otherwise the app-specific one is used.
            if (hasPermissions) {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
            } else {
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path ?: context.filesDir.path
            }
        }
        // Example: with base /x/Pictures this returns /x/Pictures/Playbox/album/ .
        return mediaPath + File.separator + "Playbox" + File.separator + "album" + File.separator
    }

    /**
     * Same base selection as getAlbumDir; ImageDownloadUtils keeps its shared images here.
     */
    fun getShareDir(context: Context): String {
        val mediaPath: String
        mediaPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path ?: context.filesDir.path
        } else {
            val hasPermissions = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            if (hasPermissions) {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
            } else {
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path ?: context.filesDir.path
            }
        }
        return mediaPath + File.separator + "Playbox" + File.separator + "share" + File.separator
    }
}
