package labels

import pelbevio.nano.RoomExt

/**
 * The tag texts a TagsView shows for a room's community labels. The label message of this
 * protocol (CommunityInfo.LabelsOpt) carries no fields, so no label gives a text: the list is empty.
 */
object CommunityTag {
    @JvmStatic
    fun fromLabels(labels: List<RoomExt.CommunityInfo.LabelsOpt>): List<String> =
        emptyList()
}

/** A label's classify id; the label message of this protocol carries none, so it is null. */
val RoomExt.CommunityInfo.LabelsOpt.labelId: Long?
    get() = null
