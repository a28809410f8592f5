package aigc.segment

/**
 * One piece of an AI reply split at its `*` markers: [highlighted] is true for the action text
 * that stood between a pair of markers (shown in italics), false for plain text.
 */
data class IndexSplitSegment(val text: String, val highlighted: Boolean)
