/*
 * Posted on the event bus when the wishlist holds only a few games and communities.
 */
package app.event.model

class FewWishesEvent
