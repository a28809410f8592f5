package aigc.segment

/**
 * A message's text and, once ChatSegmentCache has split it, its segments (null while unsplit or
 * when the text has no markers).
 */
class ChatSegmentEntry(val text: String) {
    var splitSegments: MutableList<IndexSplitSegment>? = null

    val segments: List<IndexSplitSegment>?
        get() = splitSegments
}
