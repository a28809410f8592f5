package comment

/** The comment views' host callbacks, under this package's name. */
typealias CommentCallback = comment.listener.CommentCallback
