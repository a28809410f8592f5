package app.imagerequest

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation

/** An option of an image request: a Glide bitmap transformation. */
typealias ImageRequestOption = Transformation<Bitmap>
