/*
 * Wraps a Kotlin function as an androidx Observer, and onChanged passes each value, null included,
 * straight to that function. Equality and hash code come from the wrapped function, so two
 * wrappers around the same function are equal.
 */
package com.talmero.room.livegame.room

import kotlin.Function as FunctionBase
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

public class FunctionObserver<T : Any?> constructor(function: Function1<T?, Unit>) : Observer<T?>, FunctionAdapter {
    public val function: Function1<T?, Unit>

    public override fun onChanged(t: T?) {
        function.invoke(t)
    }

    public override fun getFunctionDelegate(): FunctionBase<*> {
        return function
    }

    public open override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    public open override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    init {
        this.function = function
    }
}
