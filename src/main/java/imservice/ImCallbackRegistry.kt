/*
 * The group proxy the IM layer hands out; the app side sets the real proxy as its delegate.
 */
package imservice

import imapi.GroupProxy

interface ImCallbackRegistry : GroupProxy {
    fun setDelegate(delegate: GroupProxy)
}
