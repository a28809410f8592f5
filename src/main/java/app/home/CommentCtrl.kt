/*
 * Suspending contract to like or unlike a dynamic, returning the LikeDynamicRes wrapped in
 * ContinueResult.
 */
package app.home

import app.protocol.result.ContinueResult
import pelbevio.nano.WebExt.DynamicOnlyTag
import pelbevio.nano.WebExt.LikeDynamicRes

interface CommentCtrl {
    suspend fun likeDynamic(dynamicOnlyTag: DynamicOnlyTag?, from: String?, like: Boolean?): ContinueResult<LikeDynamicRes>
}
