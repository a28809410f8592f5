package roomevent

/** A seat's accompany switch changed (posted by the room's ChairManager). */
typealias ChairAccompanyChange = ChairAccompanyChangeEvent
