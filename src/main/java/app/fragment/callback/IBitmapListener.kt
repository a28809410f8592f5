package app.fragment.callback

import android.graphics.Bitmap

/**
 * Implementers must handle a null bitmap, which signals a failed capture.
 */
interface IBitmapListener {
    /**
     * 截图回调函数
     * @param bitmap: null 代表截图失败
     */
    fun onBitmapReady(bitmap: Bitmap?)
}
