/*
 * Wraps a single community id in a class with one read-only property.
 */
package app.community

class CommunityIdWrapper(val communityId:Int)
