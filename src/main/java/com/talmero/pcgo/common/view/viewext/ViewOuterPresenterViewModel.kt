package com.talmero.pcgo.common.view.viewext

import androidx.lifecycle.ViewModel
import app.presenter.AIGCIndexSection
import app.presenter.OuterPresenterRegistry

/**
 * Activity-scoped holder of the presenters that the activity's views share; emptied when the
 * activity goes away.
 */
class ViewOuterPresenterViewModel : ViewModel() {
    private val registry = OuterPresenterRegistry()

    fun register(presenter: AIGCIndexSection) {
        registry.register(presenter)
    }

    fun <T : AIGCIndexSection> getPresenter(clazz: Class<T>): T? {
        return registry.getPresenter(clazz)
    }

    override fun onCleared() {
        registry.clear()
    }
}
