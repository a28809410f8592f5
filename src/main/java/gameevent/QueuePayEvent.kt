package gameevent

/** Asks to show the cancel-queue dialog (the user chose to pay/leave the free queue). */
class QueuePayEvent
