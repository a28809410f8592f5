/*
 * Event posted after a community's wish-pool choice changed: the detail page of that community
 * takes the new choice.
 */
package app.community

import pelbevio.nano.WebExt

class CommunityWishChoiceEvent(val communityId: Int, val wishChoice: WebExt.WishChoice?)
