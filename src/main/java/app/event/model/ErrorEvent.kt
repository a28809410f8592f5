/*
 * Carries one read-only error message string set at construction.
 */
package app.event.model

class ErrorEvent(val errorMessage: String)
