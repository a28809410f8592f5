/*
 * Loads images for the Matisse picker through Glide. Full-size loads use the requested width and
 * height at high priority. Thumbnails are decoded as still bitmaps, centre-cropped to a square of
 * one size and shown with a placeholder.
 */
package image.engine

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.zhihu.matisse.engine.ImageEngine

class GlideImageEngine : ImageEngine {

    override fun loadGifImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        Glide.with(context).asGif().load(uri).override(resizeX, resizeY).priority(Priority.HIGH).into(imageView)
    }

    /**
     * Because of asBitmap, a GIF thumbnail shows a single still frame and follows the same
     * pipeline as loadThumbnail.
     */
    override fun loadGifThumbnail(context: Context, resize: Int, placeholder: Drawable, imageView: ImageView, uri: Uri) {
        Glide.with(context).asBitmap().load(uri).placeholder(placeholder).override(resize, resize).centerCrop().into(imageView)
    }

    override fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        // fitCenter scales the whole image to fit inside resizeX by resizeY without cropping it.
        Glide.with(context).load(uri).override(resizeX, resizeY).priority(Priority.HIGH).fitCenter().into(imageView)
    }

    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable, imageView: ImageView, uri: Uri) {
        Glide.with(context).asBitmap().load(uri).placeholder(placeholder).override(resize, resize).centerCrop().into(imageView)
    }

    /**
     * Returns true to tell the picker that animated GIFs are supported.
     */
    override fun supportAnimatedGif(): Boolean {
        return true
    }
}
