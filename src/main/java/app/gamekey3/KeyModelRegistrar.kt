package app.gamekey3

import pelbevio.nano.Gameconfig.KeyModel

/** An edit page of the key editor. */
interface KeyModelRegistrar {
    fun registerListener(listener: KeyModelListener)

    /** Shows the given key's values again (as when the edit is reset). */
    fun refreshKeyModel(originalKeyModel: KeyModel)
}
