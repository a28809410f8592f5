package gamesession

/** The key module's user, as GameKeyInternalService names it. */
typealias UserSession = gamekeydata.UserInfo
