package game.cheat

import androidx.lifecycle.LiveData
import pelbevio.nano.NodeExt

/**
 * The call form (getCheatLiveData()) the in-game settings tab uses for
 * [GameCheatManager.cheatLiveData]; the tab's observer takes the cheat as non-null, and the
 * type argument's nullability is not kept at run time.
 */
@Suppress("UNCHECKED_CAST")
fun GameCheatManager.getCheatLiveData(): LiveData<NodeExt.GameCheat> = cheatLiveData as LiveData<NodeExt.GameCheat>
