package livestream

import android.graphics.Bitmap

/** What the room's top area (live video, game or queue) tells the room screen. */
interface LiveStreamCallback {
    /** The stream shows pictures: the loading cover can go. */
    fun onStreamReady()

    /** The snapshot asked by startSnapshot; null when none could be taken. */
    fun onSnapshot(bitmap: Bitmap?)
}
