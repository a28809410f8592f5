/*
 * Pairs an integer message type with a JSON message body so both can pass through an Android
 * Parcel. The int is written before the string and read back in the same order.
 */
package com.talmero.pcgo.im.api.data.custom.share

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class CustomPreSendMessageData(
    val type: Int,
    val messageJson: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomPreSendMessageData> {
            override fun createFromParcel(parcel: Parcel): CustomPreSendMessageData {
                return parcel.run {
                    // Mirrors writeToParcel: the int comes first, then the string. A null string
                    // in the parcel makes !! throw.
                    CustomPreSendMessageData(
                        readInt(),
                        readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<CustomPreSendMessageData?> {
                return Array(size) { null }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(type)
            writeString(messageJson)
        }
    }
}
