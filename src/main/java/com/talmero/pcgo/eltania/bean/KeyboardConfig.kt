package com.talmero.pcgo.eltania.bean

/**
 * The on-screen keyboard layout read from assets (keyboard.json, tcg_keyboard.json): rows of keys,
 * each row weighted by total and each key by percent.
 */
class KeyboardConfig {
    var rows: List<Row> = emptyList()

    class Row {
        var total: Float = 1f
        var data: List<Key> = emptyList()
    }

    /** viewType selects the key's look (100 a text key, 2xx icon keys); cmd is the key code sent. */
    class Key {
        var viewType: Int = 0
        var title: String = ""
        var cmd: Int = 0
        var percent: Float = 1f
    }
}
