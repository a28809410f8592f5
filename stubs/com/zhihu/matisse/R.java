/*
 * Stand-in for the resource ids of Matisse (com.zhihu.matisse, not on Maven Central): its picker
 * themes. The stand-in picker (see Matisse) is the system's, so the ids name platform themes.
 */
package com.zhihu.matisse;

public final class R {
    public static final class style {
        public static final int Matisse_Zhihu = android.R.style.Theme_Material_Light;
        public static final int Matisse_Dracula = android.R.style.Theme_Material;
    }
}
