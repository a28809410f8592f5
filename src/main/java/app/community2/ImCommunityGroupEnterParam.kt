/*
 * Bundles the community, community-group and IM group ids used to enter a group.
 */
package app.community2

data class ImCommunityGroupEnterParam(
    val communityId: Int,
    val communityGroupId: Long,
    val imGroupId: String
)
