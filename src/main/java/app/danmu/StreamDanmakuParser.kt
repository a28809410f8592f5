/*
 * Scans the loaded text with one regular expression rather than an XML parser, turning each
 * matching element into a danmaku added to a Danmakus list. A missing or non-string source gives
 * an empty list.
 */
package app.danmu

import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.Duration
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

/**
 * Parses the danmaku file the loader read (bilibili XML: `<d p="time,type,size,color,...">text</d>`,
 * time in seconds) into danmaku items.
 */
class StreamDanmakuParser : BaseDanmakuParser() {

    override fun createDanmakus(): Danmakus {
        val danmakus = Danmakus()
        val text = dataSource?.data() as? String ?: return danmakus
        for (m in ITEM.findAll(text)) {
            val p = m.groupValues[1].split(",")
            // Time, type, size and color must all be present; shorter attribute lists are skipped.
            if (p.size < 4) continue
            val danmaku = BaseDanmaku(p[1].toIntOrNull() ?: 1)
            danmaku.setTime(((p[0].toFloatOrNull() ?: 0f) * 1000).toLong())
            danmaku.textSize = p[2].toFloatOrNull() ?: 25f
            // The color is a decimal RGB value; OR-ing in 0xFF000000 makes it opaque, e.g.
            // 16777215 becomes 0xFFFFFFFF, white.
            danmaku.textColor = (p[3].toLongOrNull() ?: 0xFFFFFF).toInt() or 0xFF000000.toInt()
            danmaku.duration = Duration(config?.danmakuFactory?.defaultDuration ?: 3800L)
            danmaku.text = m.groupValues[2]
            danmakus.addItem(danmaku)
        }
        return danmakus
    }

    companion object {
        private val ITEM = Regex("<d p=\"([^\"]*)\">([^<]*)</d>")
    }
}
