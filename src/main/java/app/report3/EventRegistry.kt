package app.report3

class EventRegistry : Destroyable {
    companion object {
        private val tags = HashSet<String>()
    }

    override fun destroy() {
        tags.clear()
    }
}
