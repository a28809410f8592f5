/*
 * Holds one read-only DataException, fixed when the event is built.
 */
package app.event.model

import com.dalvenix.core.data.exception.DataException

class DataErrorEvent(val error: DataException)
