package app.report3

interface Destroyable {
    fun destroy()
}
