/*
 * Reads gameInfo from GameService on every call. The type checks compare gamepadSupportType with
 * 0, 1 or 2, and isSessionReady also requires isGamepadSupportMix.
 */
package app.gamekey.diy

import com.dalvenix.core.service.ServiceManager
import game.session.GameService

fun isSessionType0() = getSessionType() == 0

fun getSessionType() = ServiceManager.getService(GameService::class.java).gameSession.gameInfo.gamepadSupportType

fun isSessionReady() = isSessionValid() && isSessionType0()

fun isSessionValid() = ServiceManager.getService(GameService::class.java).gameSession.gameInfo.isGamepadSupportMix

fun isSessionType1() = getSessionType() == 1

fun isSessionType2() = getSessionType() == 2
