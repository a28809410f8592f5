/*
 * Adapts one session type of GameKeyInternalService to the GameKeySession interface. Properties
 * and setters delegate to a SessionHelper that is fetched again on each access. The gameConfig is
 * built once with the same session type, so both objects address the same session.
 */
package session

import gamekeydata.SessionHelper
import app.gamekey.GameKeyInternalService
import gamesession.GameKeySession

class SessionAdapter(private val mSessionType: Int) : GameKeySession {

    private val sessionHelper:SessionHelper
    get(){
        return GameKeyInternalService.getSession(mSessionType)
    }

    /**
     * This instance is created once at construction, unlike sessionHelper, which is looked up on
     * every use.
     */
    override val gameConfig = GameConfig(mSessionType)

    override var selectedKeyConfigId: Long
        get() = sessionHelper.getSelectedKeyConfigId()
        set(value) {
            sessionHelper.setSelectedKeyConfigId(value)
        }

    override val gameMode:Int
    get() = sessionHelper.getGameMode()


    override val isEnabled:Boolean
    get() = sessionHelper.isEnabled()



    override val timeValue:Long
    get() = sessionHelper.getTimeValue()

    override fun setHidden(hide:Boolean){
        sessionHelper.setHidden(hide)
    }


    override fun setConfigIdForType(configId:Long){
        // The config id is written only for session type 2. For example, an adapter built with
        // type 1 silently ignores this call.
        if(mSessionType == 2) {
            sessionHelper.setConfigId(configId)
        }
    }

}
