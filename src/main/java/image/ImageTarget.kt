/*
 * The Glide target an image request was loaded into (callers keep it to clear the request).
 */
package image

typealias ImageTarget<T> = com.bumptech.glide.request.target.Target<T>
