package userevent

/** The user has opened the gift-bag list, so its red point may be cleared. */
class UserReadGiftBagEvent
