/*
 * Lets painters fetch a key's bitmap, or null when none is available.
 */
package app.eltania.painter

import android.graphics.Bitmap
import pelbevio.nano.Gameconfig

interface KeyBitmapProvider {
    fun getKeyBitmap(keyModel: Gameconfig.KeyModel): Bitmap?
}
