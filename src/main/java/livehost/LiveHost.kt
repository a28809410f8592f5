package livehost

/** The live-video fragment's names for the room's top-area module and its callback. */
typealias LiveHost = module.LiveModule

typealias LiveHostCallback = livestream.LiveStreamCallback
