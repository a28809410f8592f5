package topic

/** The topic kind icon mapper, under this package's name. */
typealias TopicIconMapper = app.badge.TopicIconMapper
