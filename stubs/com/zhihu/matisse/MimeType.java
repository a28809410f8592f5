/*
 * Stand-in for Matisse's media types (com.zhihu.matisse, not on Maven Central): see Matisse.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /** One type for a picker intent: the single type asked, else "image/*" for images. */
    static String typeOf(Set<MimeType> types) {
        if (types.size() == 1) {
            return types.iterator().next().mimeTypeName;
        }
        return "image/*";
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
