package app.home.comment.event

import com.dalvenix.core.data.exception.DataException
import pelbevio.nano.WebExt

/**
 * Posted when a like/unlike of a post ([tag]) has been answered: [response] on success, else
 * [error].
 */
class DynamicLikeEvent(
    val tag: WebExt.DynamicOnlyTag?,
    val response: WebExt.LikeDynamicRes?,
    val error: DataException?
)
