/*
 * The Glide target an image request was loaded into (callers keep it to clear the request).
 */
package imagetarget

typealias ImageTarget2<T> = com.bumptech.glide.request.target.Target<T>
