package userevent

/** The wishlist red-dot count changed (UserWishlistCtrlImpl posts it under this other name). */
typealias UserWishlistRedDotEvent = app.event.model.RedDotEvent
