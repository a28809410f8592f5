package userevent

/** The limited-time gift changed (UserLimitGiftCtrl posts it under this other name; giftInfo may be null). */
typealias UpdateGiftInfoEvent = app.event.model.LimitTimeGiftEvent
