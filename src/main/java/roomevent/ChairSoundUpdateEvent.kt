package roomevent

import pelbevio.nano.RoomExt

/** The sound state (speaking or silent) of the player on a chair changed. */
class ChairSoundUpdateEvent(val chair: RoomExt.Chair)
