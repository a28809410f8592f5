/*
 * Adapts the java.util.Random returned by impl() to SortComparators. nextBits takes the upper bits
 * of one nextInt, and nextIntBelow uses Random.nextInt(bound), which rejects a bound that is not
 * positive.
 */
package random

import java.util.Random

abstract class AbstractRandom : SortComparators() {

    abstract fun impl(): Random

    override fun nextBits(bitCount: Int): Int {
        return BaseViewProvider.takeUpperBits(impl().nextInt(), bitCount)
    }

    override fun nextInt(): Int {
        return impl().nextInt()
    }

    override fun nextIntBelow(until: Int): Int {
        return impl().nextInt(until)
    }
}
