package webevent

/**
 * Posted when a page asks its screen to show or hide the tips bar at the top (JSApi.showTopTips):
 * the tips text and the bar's background colour; a missing text or colour is "".
 */
class ShowTopTipsEvent(val show: Boolean, tips: String?, bgColor: String?) {
    val tips: String = tips ?: ""
    val bgColor: String = bgColor ?: ""
}
