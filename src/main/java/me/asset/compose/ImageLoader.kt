package me.asset.compose

/**
 * The Me header's way into the contact lists: the follow and fans counts open the contact index
 * on their list ("Follow", "Fans").
 */
object ImageLoader {
    fun openRelationList(key: String) {
        openContact(key)
    }
}
