/*
 * Wraps a Boolean flow so that collectors receive only true values. The filtering is done by a
 * FilteredFlowCollector placed around each downstream collector.
 */
package com.talmero.pcgo.user.userinfo.userpage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            FilteredFlowCollector(collector)
        )
    }
}
