package com.talmero.pcgo.common.web.jsbridge.game

import com.talmero.pcgo.common.indepsupport.custom.IndexApi
import java.util.Locale

// The mini-game bridge (JSMiniGameApi) reads the app API's getters as Kotlin properties, which a
// Kotlin interface's functions are not; these name them so.

val IndexApi.userId: Long get() = getUserId()

val IndexApi.cpID: String get() = getCpID()

val IndexApi.token: String? get() = getToken()

val IndexApi.saveLanguage: Locale? get() = getSaveLanguage()

val IndexApi.systemLanguage: Locale? get() = getSystemLanguage()
