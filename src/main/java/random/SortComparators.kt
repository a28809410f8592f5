/*
 * Produces random integers from a single primitive, nextBits, which subclasses implement. The
 * range methods build on it, using a bit-mask path for power-of-two spans and a rejection loop
 * otherwise. The companion object is itself an instance that forwards every call to the platform
 * default generator, and it serializes to a marker that resolves back to the companion.
 */
package random

import platform.PlatformSupport
import java.io.Serializable

abstract class SortComparators {

    abstract fun nextBits(bitCount: Int): Int

    open fun nextInt(): Int {
        return nextBits(32)
    }

    open fun nextIntBelow(until: Int): Int {
        return nextIntInRange(0, until)
    }

    open fun nextIntInRange(from: Int, until: Int): Int {
        BaseViewProvider.checkRange(from, until)
        val n = until - from
        // Int.MIN_VALUE appears when the span is exactly 2^31 and until - from wraps around.
        return if (n > 0 || n == Int.MIN_VALUE) {
            // n and -n keeps only the lowest set bit, so it equals n only for powers of two; for
            // example, 8 and -8 gives 8.
            if ((n and (-n)) == n) {
                // Power of two: take exactly the needed number of bits
                from + nextBits(BaseViewProvider.log2(n))
            } else {
                // Reject values from the incomplete last bucket to avoid modulo bias
                while (true) {
                    // Shifting right without sign gives a non-negative 31-bit value.
                    val bits = nextInt() ushr 1
                    val rnd = bits % n
                    // bits - rnd is the start of the bucket. Adding n - 1 wraps negative only when
                    // that bucket runs past Int.MAX_VALUE, and such a draw is retried.
                    if (bits - rnd + (n - 1) >= 0) {
                        return from + rnd
                    }
                }
                throw RuntimeException()
            }
        } else {
            // Range size overflows Int: draw until a value falls inside the range
            while (true) {
                val n2 = nextInt()
                if (from <= n2 && n2 < until) {
                    return n2
                }
            }
            throw RuntimeException()
        }
    }

    companion object Companion2 : SortComparators(), Serializable {

        /**
         * The platform default is looked up once, when the companion is initialized.
         */
        private val platformDefault = PlatformSupport.instance.defaultRandom()

        val defaultRandom: SortComparators
            get() = platformDefault

        override fun nextBits(bitCount: Int): Int {
            return defaultRandom.nextBits(bitCount)
        }

        override fun nextInt(): Int {
            return defaultRandom.nextInt()
        }

        override fun nextIntBelow(until: Int): Int {
            return defaultRandom.nextIntBelow(until)
        }

        override fun nextIntInRange(from: Int, until: Int): Int {
            return defaultRandom.nextIntInRange(from, until)
        }

        // Serializes as a marker that resolves back to this singleton
        private fun writeReplace(): Any {
            return Serialized
        }

        object Serialized : Serializable {

            private const val serialVersionUID = 0L

            private fun readResolve(): Any {
                return Companion2
            }
        }
    }
}
