/*
 * Holds one custom emoji's id, name, image url, catalog id and icon url, and lets it pass through
 * an Android Parcel. The parcel constructor and writeToParcel handle the five strings in the same
 * order, and CREATOR builds new instances through that constructor. Equality and hashing depend
 * only on the url.
 */
package com.talmero.pcgo.im.api.data.custom

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class CustomEmoji : Parcelable {
    // Fields may hold null when read from a parcel
    private var id: String? = null
    private var name: String? = null
    private var url: String? = null
    private var catalogId: String? = null
    private var iconUrl: String? = null

    constructor(
        id: String,
        name: String = "",
        url: String = "",
        catalogId: String = "",
        iconUrl: String = "",
    ) {
        this.id = id
        this.name = name
        this.url = url
        this.catalogId = catalogId
        this.iconUrl = iconUrl
    }

    /**
     * Reads the strings in the same order that writeToParcel writes them; changing the order on
     * either side puts every later field into the wrong slot.
     */
    constructor(parcel: Parcel) {
        id = parcel.readString()
        name = parcel.readString()
        url = parcel.readString()
        catalogId = parcel.readString()
        iconUrl = parcel.readString()
    }

    /**
     * Throws NullPointerException if the parcel held a null id. getUrl, getCatalogId and
     * getIconUrl do the same, while getName returns an empty string instead.
     */
    fun getId(): String = id!!

    fun setId(id: String) {
        this.id = id
    }

    fun getName(): String = name ?: ""

    fun setName(name: String) {
        this.name = name
    }

    fun getUrl(): String = url!!

    fun setUrl(url: String) {
        this.url = url
    }

    fun getCatalogId(): String = catalogId!!

    fun setCatalogId(catalogId: String) {
        this.catalogId = catalogId
    }

    fun getIconUrl(): String = iconUrl!!

    fun setIconUrl(iconUrl: String) {
        this.iconUrl = iconUrl
    }

    /**
     * Two emojis with the same url are equal even when their id, name or catalog differ, so a set
     * or map keeps one entry per url.
     */
    override fun equals(other: Any?): Boolean {
        return other is CustomEmoji && url == other.url
    }

    override fun hashCode(): Int {
        // Hashes only the url, which keeps it consistent with equals; a null url hashes to 0.
        return url?.hashCode() ?: 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(catalogId)
        dest.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomEmoji> = object : Parcelable.Creator<CustomEmoji> {
            override fun createFromParcel(parcel: Parcel): CustomEmoji {
                return CustomEmoji(parcel)
            }

            override fun newArray(size: Int): Array<CustomEmoji?> {
                return arrayOfNulls(size)
            }
        }
    }
}
