/*
 * Wraps one DynamicOnlyTag so it can be passed as a single object.
 */
package app.dynamic.compose

import pelbevio.nano.WebExt.DynamicOnlyTag

class DynamicOnlyTagHolder(val tag: DynamicOnlyTag)
