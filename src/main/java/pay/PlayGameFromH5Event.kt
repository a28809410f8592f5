package pay

import pelbevio.nano.Common.CloudGameNode

/**
 * Posted on the app's event bus when a web page asks to play a game (IndexApi.playGame) for a
 * flow that an open screen finishes itself: from names the flow (e.g. "GameGroupBuy"), gameNode
 * the game the page sent.
 */
class PlayGameFromH5Event(val from: String, val gameNode: CloudGameNode?)
