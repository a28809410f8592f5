/*
 * Declares adding and removing fragment lifecycle listeners; the parameter is nullable, so
 * implementations must handle null.
 */
package app.fragment.callback

interface IFragmentLifecycleRegistry {
    fun addFragmentLifecycleListener(iFragmentLifecycleListener: IFragmentLifecycleListener?)
    fun removeFragmentLifecycleListener(iFragmentLifecycleListener: IFragmentLifecycleListener?)
}
