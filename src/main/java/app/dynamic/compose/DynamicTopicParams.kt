/*
 * Takes a DynamicOnlyTag and an Int topic id; neither is kept as a property.
 */
package app.dynamic.compose

import pelbevio.nano.WebExt.DynamicOnlyTag

class DynamicTopicParams(tag: DynamicOnlyTag, topicId: Int)
