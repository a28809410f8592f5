package roomevent

/** A seat's status changed (posted by the room's ChairManager). */
typealias ChairStatusChange = ChairStatusChangeEvent
