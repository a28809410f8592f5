package app.gamekey

import android.util.SparseArray
import app.gamekey2.GameKeyCtrl
import app.gamekey2.GameKeyEditCtrl
import app.gamekey2.GameKeyGraphicsCtrl
import app.gamekey2.KeyMergeCtrl
import gamesession.GameKeySession
import gamekeydata.UserInfo as UserSession
import gamekeyapi.GameKeyHelper
import gamekeyapi.GameKeyListener
import gamekeyapi.SessionHelper
import stats.DefaultGameKeyHelper
import stats.DefaultUserInfo
import stats.EventReporter
import log.Logger

private val TAG = "GameKeyInternalService"

object GameKeyInternalService {

    @get:JvmName("helperValue")
    var helper: GameKeyHelper = DefaultGameKeyHelper()

    fun getHelper(): GameKeyHelper = helper

    fun getSettings(): UserSession = userSession
    var sessionHelper: SessionHelper = EventReporter()

    // Read in call form by the key edit drag; the half-screen joysticks call the edit state so.
    @JvmName("sessionHelperOf")
    fun getSessionHelper(): SessionHelper = sessionHelper

    fun getEditState() = getSessionStore()

    /** The stick proxies look their key up here (the current key group). */
    fun getKeyModelProvider(): GameKeyCtrl = getSessionData()

    @JvmStatic
    fun getInstance() = this

    /** Keys are being laid out: the run-lock icon of a joystick shows with its region. */
    fun isVirtualKeyInputMode(): Boolean = getSessionStore().isEditMode()

    /** The live gamepad reports its visibility here (the key skins are fetched while shown). */
    fun getGamepadState() = getKeyMapper()

    var userSession: UserSession = DefaultUserInfo()

    /**
     * Read through the current session every time, so it follows switchSession.
     */
    @get:JvmName("sessionDataValue")
    val sessionData: GameKeyCtrl
        get() = getCurrentSession().getSessionData()

    fun getSessionData(): GameKeyCtrl = sessionData

    /**
     * Holds types 1 and 2 only after initSessions; before that, lookups find nothing.
     */
    private var sessionMap = SparseArray<GameKeySession>()
    var currentSessionType = 1
        private set

    @get:JvmStatic
    var gameKeyListener: GameKeyListener? = null

    fun initSessions() {
        sessionMap.put(1, GameKeySession(1))
        sessionMap.put(2, GameKeySession(2))
    }

    fun switchSession(sessionType: Int) {
        Logger.info(TAG, "switchGameKeySession($sessionType)", 86, "_GameKeyInternalService.kt")
        // The type is not validated; an unknown type makes getCurrentSession throw.
        currentSessionType = sessionType
    }


    /**
     * Each controller is created on first use and then shared for the life of this object.
     */
    private val sessionStoreLazy = lazy { GameKeyEditCtrl() }
    private val keyMapperLazy = lazy { GameKeyGraphicsCtrl() }
    private val inputHandlerLazy = lazy { KeyMergeCtrl() }

    fun getSession(sessionType: Int): GameKeySession {
        return sessionMap[sessionType]
    }

    fun getKeyMapper() = keyMapperLazy.value

    fun getSessionStore() = sessionStoreLazy.value

    fun getInputHandler() = inputHandlerLazy.value

    fun getCurrentSession() = sessionMap[currentSessionType]!!

    // Property forms of the getters above, as most Kotlin callers read them.
    @get:JvmName("currentSessionValue")
    val currentSession: GameKeySession get() = getCurrentSession()

    @get:JvmName("sessionStoreValue")
    val sessionStore get() = getSessionStore()

    @get:JvmName("inputHandlerValue")
    val inputHandler get() = getInputHandler()

    @get:JvmName("keyMapperValue")
    val keyMapper get() = getKeyMapper()

    // The key set editor's names: the key group of the current session and the event reporter.
    val gameKeyCtrl: GameKeyCtrl get() = getSessionData()

    val editor: GameKeyCtrl get() = getSessionData()

    val report: SessionHelper get() = sessionHelper

}
