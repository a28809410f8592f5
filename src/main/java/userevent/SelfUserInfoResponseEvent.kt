package userevent

/** Posted after the signed-in user's own info was fetched again (UserInfoCtrlImpl posts it under this other name). */
typealias SelfUserInfoResponseEvent = app.event.model.UserSelfInfoUpdatedEvent
