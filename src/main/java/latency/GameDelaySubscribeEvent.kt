package latency

/** Posted when the game's network delay calls for the VIP line: the latency guide shows. */
class GameDelaySubscribeEvent
