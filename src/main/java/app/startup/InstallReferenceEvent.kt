package app.startup

/** The event UserTaskCtrl waits for: the marker InstallReferrerHelper posts once the referrer is saved. */
typealias InstallReferenceEvent = StartUpPlaceholder
