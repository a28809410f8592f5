/*
 * Carries the name, description, icon URLs and deeplink of a shared activity across Android
 * Parcels. writeToParcel writes the five strings in a fixed order. The nested creator, published
 * through CREATOR, reads them back in that same order.
 */
package com.talmero.pcgo.im.api.data.custom.share

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CustomMessageShareActivityMsg(
    val name: String? = "",
    val desc: String? = "",
    val iconUrl: String? = "",
    val deeplink: String? = "",
    val userIcon: String? = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, because fields are matched by
     * position only. Swapping two lines would silently mix up the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(desc)
        out.writeString(iconUrl)
        out.writeString(deeplink)
        out.writeString(userIcon)
    }

    class ActivityMsgCreator : Parcelable.Creator<CustomMessageShareActivityMsg> {
        override fun createFromParcel(parcel: Parcel): CustomMessageShareActivityMsg {
            return CustomMessageShareActivityMsg(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomMessageShareActivityMsg?> {
            return size.let { arrayOfNulls(it) }
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomMessageShareActivityMsg> = ActivityMsgCreator()

    }
}
