package app.gamekey3

import pelbevio.nano.Gameconfig.KeyModel

/** The editor host that an edit page reads the edited key from and hands every change to. */
interface KeyModelListener {
    /** The key being edited (a working copy), or null when there is none. */
    fun getKeyModel(): KeyModel?

    /** The page changed the key; the host applies it. */
    fun onKeyModelRemoved(keyModel: KeyModel)
}
