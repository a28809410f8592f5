/*
 * Event posted after a community's announcement was published: the detail page of that community
 * reloads so the new notice shows.
 */
package app.community

class CommunityNoticeEvent(val communityId: Int)
