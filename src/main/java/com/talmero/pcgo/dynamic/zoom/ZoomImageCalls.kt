/*
 * The short names the image viewer calls on Glide's request builder and on the permission request
 * builder, mapped to the libraries' own methods.
 */
package com.talmero.pcgo.dynamic.zoom

import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import pub.devrel.easypermissions.PermissionRequest

/** No cross-fade: the preloaded thumbnail is swapped for the full image directly. */
internal fun <T> RequestBuilder<T>.g(): RequestBuilder<T> = dontAnimate()

internal fun <T> RequestBuilder<T>.i(@DrawableRes errorRes: Int): RequestBuilder<T> = error(errorRes)

internal fun <T> RequestBuilder<T>.f(strategy: DiskCacheStrategy): RequestBuilder<T> = diskCacheStrategy(strategy)

internal fun <T> RequestBuilder<T>.T0(thumbnail: RequestBuilder<T>?): RequestBuilder<T> = thumbnail(thumbnail)

internal fun PermissionRequest.Builder.d(rationale: String): PermissionRequest.Builder = setRationale(rationale)

internal fun PermissionRequest.Builder.c(positive: String): PermissionRequest.Builder = setPositiveButtonText(positive)

internal fun PermissionRequest.Builder.b(negative: String): PermissionRequest.Builder = setNegativeButtonText(negative)
