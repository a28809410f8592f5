/*
 * Stand-in for uCrop's bitmap helper (com.yalantis.ucrop, the Yalantis image cropper, which is not
 * on Maven Central): closes a stream, ignoring a null one and any error on closing.
 */
package com.yalantis.ucrop.util;

import java.io.Closeable;
import java.io.IOException;

public final class BitmapLoadUtils {
    private BitmapLoadUtils() {
    }

    public static void close(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
            // a stream that cannot be closed has nothing left to give
        }
    }
}
