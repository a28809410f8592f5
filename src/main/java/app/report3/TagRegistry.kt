package app.report3

class TagRegistry<T> : Destroyable {
    companion object {
        private val tags = HashSet<String>()
    }

    override fun destroy() {
        tags.clear()
    }

}
