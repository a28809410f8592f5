/*
 * Stand-in for Matisse's photo metadata helper (com.zhihu.matisse, the Zhihu image picker, which is
 * not on Maven Central): opens the content behind a picked photo's uri.
 */
package com.zhihu.matisse.internal.utils;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

public final class PhotoMetadataUtils {
    private PhotoMetadataUtils() {
    }

    /** The stream of uri through the context's content resolver; null when the provider gives none. */
    public static InputStream getInputStream(Context context, Uri uri) throws FileNotFoundException {
        return context.getContentResolver().openInputStream(uri);
    }
}
