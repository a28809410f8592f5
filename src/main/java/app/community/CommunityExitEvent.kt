/*
 * Event holding one read-only community id.
 */
package app.community

class CommunityExitEvent (val communityId : Int)
