/*
 * Maps AIGCIndexSection interfaces to their registered presenter for typed lookup.
 */
package app.presenter

import androidx.collection.ArrayMap

class OuterPresenterRegistry {

    var presenters = ArrayMap<Class<*>, AIGCIndexSection>()

    fun clear() {
        presenters.clear()
    }

    fun <T : AIGCIndexSection> getPresenter(clazz: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return presenters[clazz] as T?
    }

    fun register(outPresenter: AIGCIndexSection) {
        // Only interfaces the concrete class declares directly are scanned; the first match is
        // stored, replacing any earlier presenter, and register returns.
        outPresenter::class.java.interfaces.forEach { itf ->
            if (AIGCIndexSection::class.java.isAssignableFrom(itf)) {
                presenters[itf] = outPresenter
                return
            }
        }
    }
}
