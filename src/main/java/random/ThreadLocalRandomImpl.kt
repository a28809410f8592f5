/*
 * Gives each thread its own java.util.Random, created on that thread's first impl() call.
 */
package random

import java.util.Random

class ThreadLocalRandomImpl : AbstractRandom() {

    val implStorage = ImplStorage()

    override fun impl(): Random {
        return implStorage.get()
    }

    class ImplStorage : ThreadLocal<Random>() {

        public override fun initialValue(): Random {
            return Random()
        }
    }
}
