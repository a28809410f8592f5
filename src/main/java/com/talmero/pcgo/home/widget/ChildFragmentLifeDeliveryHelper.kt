package com.talmero.pcgo.home.widget

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import log.Logger

/**
 * Hands a parent fragment's pause and resume down to its child pages: when the parent pauses
 * (e.g. its home tab is hidden) every child is held at STARTED; when it resumes, the page the
 * pager shows (the child with its menu visible) may be RESUMED again.
 */
class ChildFragmentLifeDeliveryHelper {

    fun attach(fragment: Fragment) {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> deliver(fragment, true)
                Lifecycle.Event.ON_PAUSE -> deliver(fragment, false)
                else -> Unit
            }
        })
    }

    private fun deliver(parent: Fragment, resumed: Boolean) {
        val fm = parent.childFragmentManager
        if (fm.isStateSaved || fm.isDestroyed) return
        val children = fm.fragments.filter { it.isAdded }
        if (children.isEmpty()) return
        Logger.debug(TAG, "deliver resumed:$resumed to ${children.size} children of $parent")
        val transaction = fm.beginTransaction()
        children.forEach { child ->
            val state = if (resumed && child.isMenuVisible && !child.isHidden) {
                Lifecycle.State.RESUMED
            } else {
                Lifecycle.State.STARTED
            }
            transaction.setMaxLifecycle(child, state)
        }
        transaction.commitAllowingStateLoss()
    }

    companion object {
        private const val TAG = "ChildFragmentLifeDelivery"
    }
}
