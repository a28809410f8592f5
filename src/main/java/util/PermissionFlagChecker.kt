/*
 * Tests single bits of a permission bit field, with one method for each fixed mask.
 */
package util

object PermissionFlagChecker {

    fun hasFlag2(permissionFlag: Long):Boolean{
        // Each mask has exactly one bit set, so a non-zero result means that bit is on, whatever
        // the other bits hold. For 10 (binary 1010), hasFlag2 and hasFlag8 are true and hasFlag1
        // is false.
        return (permissionFlag and 2) > 0
    }

    fun hasFlag8(permissionFlag: Long):Boolean{
        return (permissionFlag and 8) > 0
    }

    fun hasFlag8000(permissionFlag: Long):Boolean{
        // The mask is positive, so the AND result is never negative, and "> 0" stays correct even
        // for a negative input.
        return (permissionFlag and 32768) > 0
    }

    fun hasFlag200(permissionFlag: Long):Boolean{
        return (permissionFlag and 512) > 0
    }

    fun hasFlag800(permissionFlag: Long):Boolean{
        return (permissionFlag and 2048) > 0
    }

    fun hasFlag80(permissionFlag: Long):Boolean{
        return (permissionFlag and 128) > 0
    }

    fun hasFlag40(permissionFlag: Long): Boolean {
        return (permissionFlag and 64) > 0
    }

    fun hasFlag100(permissionFlag: Long): Boolean {
        return (permissionFlag and 256) > 0
    }

    fun hasFlag1(permissionFlag: Long):Boolean{
        return (permissionFlag and 1) > 0
    }

    fun hasFlag1000(permissionFlag: Long):Boolean{
        return (permissionFlag and 4096) > 0
    }

    fun hasFlag400(permissionFlag: Long):Boolean{
        return (permissionFlag and 1024) > 0
    }

    fun hasFlag20(permissionFlag: Long): Boolean {
        return (permissionFlag and 32) > 0
    }

    fun hasFlag10(permissionFlag: Long): Boolean {
        return (permissionFlag and 16) > 0
    }

    fun hasFlag2000(permissionFlag: Long):Boolean{
        return (permissionFlag and 8192) > 0
    }

}
