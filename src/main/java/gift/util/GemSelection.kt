package gift.util

/** The name the gem list's adapter gives the gem page's listener. */
typealias GemSelection = listener.GemOperationListener
