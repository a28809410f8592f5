/*
 * Bundles a dynamic's tag with a like result and a DataException, each of which may be null.
 */
package app.community

import com.dalvenix.core.data.exception.DataException
import pelbevio.nano.WebExt

class LikeDynamicState(
   val dynamicOnlyTag: WebExt.DynamicOnlyTag?,
   val likeResult:WebExt.LikeDynamicRes?,
   val error: DataException?,
)
