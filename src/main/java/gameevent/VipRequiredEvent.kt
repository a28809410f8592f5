package gameevent

/** Posted when a VIP-only feature (the accelerated line) is used without VIP. */
class VipRequiredEvent
