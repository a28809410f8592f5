package userevent

/** The count of finished, unclaimed achievements (UserTaskCtrl.updateRedPoint posts it under this other name). */
typealias AchievementFinishCountEvent = app.event.model.RedPointInfo

/** The count under the name the "me" page reads. */
val AchievementFinishCountEvent.count: Int get() = redPointCount
