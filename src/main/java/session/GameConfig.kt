/*
 * Exposes GameConfigContract for one session type by forwarding every read and write to that
 * session's OptionsHelper from GameKeyInternalService. The class holds nothing except the session
 * type. Each member looks up the session again and then delegates one-to-one, so the values always
 * come from the service and never from this object.
 */
package session

import app.gamekey.GameKeyInternalService
import gamekeyapi.GameConfigContract
import gamekeydata.OptionsHelper

class GameConfig(private val mSessionType:Int) : GameConfigContract {

    /**
     * This getter calls GameKeyInternalService.getSession on every access, so no options object is
     * stored in this class.
     */
    private val optionsHelper:OptionsHelper
    get() = GameKeyInternalService.getSession(mSessionType).getOptions()

    override val status: Int
        get() = optionsHelper.getStatus()

    override val optionValue: Int
        get() = optionsHelper.getOptionValue()

    override val speedRatio:Float
        get() = optionsHelper.getSpeedRatio()



    override val statusCode: Int
        get() = optionsHelper.getStatusCode()

    /**
     * The setters pass their values through unchanged, and any range checks are left to
     * OptionsHelper.
     */
    override fun setCpuProgress(progress:Int){
        optionsHelper.setCpuProgress(progress)
    }


   override fun setDisplayArchiveTab(isDisplayArchiveTab: Boolean) {
        optionsHelper.setDisplayArchiveTab(isDisplayArchiveTab)
    }

    override fun setGameOptMode(gameOptMode:Int){
        optionsHelper.setGameOptMode(gameOptMode)
    }

    override fun setFrameProgress(progress:Int){
        optionsHelper.setFrameProgress(progress)
    }

    override fun setNetworkProgress(progress:Int){
        optionsHelper.setNetworkProgress(progress)
    }

   override val displayMode: Int
        get() = optionsHelper.getDisplayMode()

    override val isEnabled: Boolean
        get() = optionsHelper.isEnabled()
}
