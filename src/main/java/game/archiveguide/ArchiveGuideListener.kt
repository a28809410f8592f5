/*
 * Callback through which the archive-guide presenter asks its view to show the guide.
 */
package game.archiveguide

interface ArchiveGuideListener {
    fun show()
}
