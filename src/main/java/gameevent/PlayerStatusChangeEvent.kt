package gameevent

import pelbevio.nano.NodeExt.GetPlayerStatusRes

/** Posted by GameStateCtrl with the player status the server returned. */
class PlayerStatusChangeEvent(val playerStatus: GetPlayerStatusRes)
