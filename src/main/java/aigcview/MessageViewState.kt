package aigcview

/** What the chat screen draws for one message: the cached split of its text (ChatSegmentCache). */
typealias MessageViewState = aigc.segment.ChatSegmentEntry
