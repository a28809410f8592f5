package gamekey

import gamesession.GameKeySession

/** The call form (getGameKeySession()) the controls settings page uses for [GameKeyService.gameKeySession]. */
fun GameKeyService.getGameKeySession(): GameKeySession = gameKeySession

/** The property form (isAdmin) the settings profile list reads. */
val GameKeyService.isAdmin: Boolean
    get() = isAdmin()
