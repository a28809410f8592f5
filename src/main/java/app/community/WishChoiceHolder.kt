/*
 * Pairs a community id with one WebExt.WishChoice in read-only properties.
 */
package app.community

import pelbevio.nano.WebExt

class WishChoiceHolder(val communityId: Int, val wishChoice: WebExt.WishChoice)
