package ha

/** Posted when the user's remaining translation count changed. */
class TranslateAmountChangedEvent
