package net.jalvovia.stack

import android.content.Context
import httpqueue.Cache
import httpqueue.Dispatcher

/**
 * Builds the request queue of HttpClient: an in-memory answer cache and the given stack.
 */
object HttpFactory {
    @JvmStatic
    fun createDispatcher(context: Context, stack: GroupListener): Dispatcher {
        return Dispatcher(Cache(), stack)
    }
}
