/*
 * A Glide target for callers that only care about the loaded resource (and optionally the start and
 * failure): clearing the load has nothing of theirs to release.
 */
package target

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget

abstract class ImageTarget<T : Any> : CustomTarget<T>() {
    override fun onLoadCleared(placeholder: Drawable?) {}
}
