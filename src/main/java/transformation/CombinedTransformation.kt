package transformation

import android.graphics.Bitmap
import com.bumptech.glide.load.MultiTransformation

/** Several bitmap transformations applied in order (Glide's MultiTransformation). */
typealias CombinedTransformation = MultiTransformation<Bitmap>
