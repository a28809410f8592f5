/* The transition Glide hands to a target's onResourceReady. */
package transition

typealias Transition<R> = com.bumptech.glide.request.transition.Transition<R>
