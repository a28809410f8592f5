package gameevent

/** Posted when the paid/normal queue info changed, so queue views re-read it. */
class PayNormalQueueEvent
