package event

/**
 * The mic-queue ban was switched; the room module service then reads the new state from the
 * session's chairs info and adds a system chat line.
 */
class SetBanQueueSuccessEvent
