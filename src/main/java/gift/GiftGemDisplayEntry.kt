/*
 * Pairs a recharge gem with a selection flag for display, and equality and hashing compare both
 * values.
 */
package gift

import pelbevio.nano.StoreExt.RechargeGem

class GiftGemDisplayEntry {
    /**
     * Must be assigned before equals, hashCode or toString is called, since reading an unset
     * lateinit throws.
     */
    lateinit var gemData:RechargeGem
    var isSelected:Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GiftGemDisplayEntry) {
            return false
        }
        if(gemData != other.gemData){
            return false
        }
        return isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = gemData.hashCode()
        result = 31 * result + if (isSelected) 1 else 0
        return result
    }

    override fun toString(): String {
        return "GiftGemDisplayEntry(gemData=$gemData, isSelected=$isSelected)"
    }
}
