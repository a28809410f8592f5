/*
 * Describes a shared game and moves it across Android Parcels. writeToParcel writes the nine
 * fields in a fixed order. GameMsgCreator, published as the static CREATOR, reads them back by
 * position in that same order, so both methods must always change together.
 */
package com.talmero.pcgo.im.api.data.custom.share

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CustomMessageShareGameMsg(
    var gameId: Long,
    var gameName: String,
    var gameImage: String,
    var gameIcon: String,
    var likeCount: Int,
    var tags: List<String>,
    var channelId: Long,
    var sharerIcon: String,// 分享者的头像
    var communityId: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each value is read back only by type and position, so reordering a write without matching
     * createFromParcel corrupts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(gameId)
        out.writeString(gameName)
        out.writeString(gameImage)
        out.writeString(gameIcon)
        out.writeInt(likeCount)
        out.writeStringList(tags)
        out.writeLong(channelId)
        out.writeString(sharerIcon)
        out.writeInt(communityId)
    }

    class GameMsgCreator : Parcelable.Creator<CustomMessageShareGameMsg> {
        override fun createFromParcel(parcel: Parcel): CustomMessageShareGameMsg {
            return CustomMessageShareGameMsg(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CustomMessageShareGameMsg?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomMessageShareGameMsg> = GameMsgCreator()
    }
}
