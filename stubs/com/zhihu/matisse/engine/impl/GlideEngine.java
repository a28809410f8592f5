/*
 * Stand-in for Matisse's Glide image engine (com.zhihu.matisse, not on Maven Central): loads the
 * picker's images with Glide.
 */
package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context).asBitmap().load(uri).placeholder(placeholder).override(resize, resize).centerCrop().into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        loadThumbnail(context, resize, placeholder, imageView, uri);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Unlike Matisse's own Glide engine, this asks for no high priority and no fitCenter; it
        // only overrides the size.
        Glide.with(context).load(uri).override(resizeX, resizeY).into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context).asGif().load(uri).override(resizeX, resizeY).into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
