package gamekeyapi

/** The key module's event reporter, as GameKeyInternalService names it. */
typealias SessionHelper = EventReportService
