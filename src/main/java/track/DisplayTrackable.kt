package track

/**
 * A list row that reports its own display; the list calls trackDisplay when the row is shown.
 */
interface DisplayTrackable {
    fun trackDisplay()
}
