package roomui

/**
 * Asks the room screen to close its UI; the room's home page closes its activity when the room is
 * in the live pattern.
 */
class AIGCIndexSection
