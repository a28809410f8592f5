package com.talmero.pcgo.common.viewmodelx

import androidx.lifecycle.ViewModel
import app.config3.AppLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A view model that several pages (views) of one screen share: each page adds itself while it is
 * shown and the model calls them all. The model hears the event bus from its creation until it is
 * cleared.
 */
open class MultiViewModel<T> : ViewModel() {

    protected val pages = CopyOnWriteArrayList<T>()

    init {
        AppLogger.registerSafely(this)
    }

    fun addPage(page: T) {
        if (!pages.contains(page)) {
            pages.add(page)
        }
    }

    fun removePage(page: T) {
        pages.remove(page)
    }

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)
        pages.clear()
    }
}
