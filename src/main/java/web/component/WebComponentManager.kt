/*
 * Process-wide holder for one component factory; setFactory must run before getFactory, which
 * throws a RuntimeException while none is set.
 */
package web.component

class WebComponentManager {

    companion object {
        @JvmStatic
        val instance = WebComponentManager()
    }

    private var factory: WebComponentFactory? = null

    fun getFactory(): WebComponentFactory {
        return factory
            ?: throw RuntimeException("WebComponentFactory has not been initial")
    }

    fun setFactory(factory: WebComponentFactory) {
        this.factory = factory
    }

}
