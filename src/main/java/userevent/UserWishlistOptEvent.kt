package userevent

/** A game was added to or removed from the wishlist. */
class UserWishlistOptEvent
