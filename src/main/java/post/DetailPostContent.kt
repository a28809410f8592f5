package post

/** The post content view type of the dynamic detail screen, under this package's name. */
typealias DetailPostContent = ugc.view.DetailPostContent
