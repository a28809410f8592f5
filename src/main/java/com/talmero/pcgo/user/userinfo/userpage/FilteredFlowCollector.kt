/*
 * Passes only true values to the downstream collector. False values are dropped without emitting
 * anything, and upstream collection continues.
 */
package com.talmero.pcgo.user.userinfo.userpage

import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlowCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
