/*
 * A Parcelable key that stands for a list position and equals any other key with the same index,
 * so Compose can save it in a Bundle.
 */
package com.talmero.pcgo.compose.paging

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Paging 页位置占位类
 * @param index 当前位置
 */
@SuppressLint("BanParcelableUsage")
class PagingPlaceholderKey(
    private val index: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only the index, which CREATOR reads back, so a round trip yields an equal key.
        parcel.writeInt(index)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagingPlaceholderKey) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing on the index alone stays consistent with equals, which compares nothing else.
        return index
    }

    override fun toString(): String {
        return "PagingPlaceholderKey(index=$index)"
    }

    companion object CREATOR : Parcelable.Creator<PagingPlaceholderKey> {
        override fun createFromParcel(parcel: Parcel): PagingPlaceholderKey {
            return PagingPlaceholderKey(parcel.readInt())
        }

        override fun newArray(size: Int): Array<PagingPlaceholderKey?> {
            return arrayOfNulls(size)
        }
    }
}
