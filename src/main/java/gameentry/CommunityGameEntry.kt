/*
 * The community page and its room row build the wish state of a community game under these names
 * (mode, community id, game config id, wish choice); it is app.game.entry.GameWishChoice.
 */
package gameentry

typealias CommunityGameEntry = app.game.entry.GameWishChoice
typealias GameWish = app.game.entry.GameWishChoice
