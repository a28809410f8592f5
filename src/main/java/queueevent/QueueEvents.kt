package queueevent

/** Asks the open queue dialog to close. */
class CloseGameQueueDialogEvent

/** The queue's network line was switched. */
class QueueNetworkLineChangedEvent

/** The chosen network line was stored for the next queue. */
class QueueNetworkLineStoredEvent

/** The user confirmed using a speed card in the queue. */
class SpeedCardUseConfirmedEvent

/** A speed card was consumed from the speed-card dialog. */
class SpeedCardConsumeEvent
