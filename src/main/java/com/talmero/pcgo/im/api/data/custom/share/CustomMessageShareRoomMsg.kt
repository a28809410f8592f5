/*
 * Holds the details of a shared chat-room card and moves them through an Android Parcel. Parcel
 * data has no field names, so writeToParcel and CREATOR.createFromParcel must use the same order
 * and types. Reordering or adding a field on only one side shifts every later read.
 */
package com.talmero.pcgo.im.api.data.custom.share

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class CustomMessageShareRoomMsg(
    val roomName: String,
    val roomId: Long,
    val gameIcon: String,
    val gameId: Int,
    val roomOwnerIcon: String,
    val roomOwnerName: String,
    val sharerIcon: String,
    val communityId: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomMessageShareRoomMsg> {
            override fun createFromParcel(parcel: Parcel): CustomMessageShareRoomMsg {
                return parcel.run {
                    // Reads in the order writeToParcel writes: string, long, string, int, four
                    // strings, int. Any string slot that reads back as null makes its !! throw
                    // NullPointerException.
                    CustomMessageShareRoomMsg(
                        readString()!!,
                        readLong(),
                        readString()!!,
                        readInt(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readInt()
                    )
                }
            }

            // Parcelable.Creator needs a typed array, so this returns one filled with nulls at the
            // requested size.
            override fun newArray(size: Int): Array<CustomMessageShareRoomMsg?> {
                return Array(size) { null }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(roomName)
            writeLong(roomId)
            writeString(gameIcon)
            writeInt(gameId)
            writeString(roomOwnerIcon)
            writeString(roomOwnerName)
            writeString(sharerIcon)
            writeInt(communityId)
        }
    }
}
