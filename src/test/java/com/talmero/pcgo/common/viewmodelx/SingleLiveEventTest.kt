/*
 * Checks that a SingleLiveEvent hands values only to the observer attached first. A second
 * observer, added after value 1 was delivered, receives neither 1 nor 2.
 */
package com.talmero.pcgo.common.viewmodelx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleLiveEventTest {

    private class Owner : LifecycleOwner {
        /**
         * Starting in RESUMED makes observers of this owner active at once, so values are
         * delivered without moving the lifecycle.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eachValueReachesOneObserverOnce() {
        val event = SingleLiveEvent<Int>()
        val first = mutableListOf<Int>()
        val late = mutableListOf<Int>()

        event.observe(Owner()) { first.add(it) }
        event.value = 1
        // An observer attached after delivery does not get the old value again.
        event.observe(Owner()) { late.add(it) }
        event.value = 2

        assertEquals(listOf(1, 2), first)
        assertEquals(emptyList<Int>(), late)
    }
}
