/*
 * The card of a shared activity, game or room in a chat row: a picture, a title and a line under
 * it, laid out in code. ChatShareActivityView opens the activity's deep link when tapped.
 */
package com.talmero.pcgo.im.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image.ImageLoader
import app.navigation.RouterHelper
import com.talmero.pcgo.im.api.data.custom.share.CustomMessageShareActivityMsg
import com.talmero.pcgo.im.api.data.custom.share.CustomMessageShareGameMsg
import com.talmero.pcgo.im.api.data.custom.share.CustomMessageShareRoomMsg

/**
 * Open base card that the three subclasses fill through the protected show; the image and two text
 * views are created once here and reused on every bind.
 */
open class ChatShareCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val imageView = ImageView(context)
    val titleView = TextView(context)
    val descView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Converts 48 dp to pixels for the square picture, for example 96 px at a density of 2.0.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(imageView, LayoutParams(size, size))
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleView)
        texts.addView(descView)
        // A width of 0 with weight 1 gives the text column all the width left after the picture.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    protected fun show(title: String?, desc: String?, imageUrl: String?) {
        // A null title or line becomes an empty string, so a reused card never keeps the previous
        // message's text.
        titleView.text = title ?: ""
        descView.text = desc ?: ""
        ImageLoader.loadImage(context, imageUrl, imageView)
    }
}

class ChatShareActivityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ChatShareCardView(context, attrs, defStyleAttr) {
    fun setActivityDatas(msg: CustomMessageShareActivityMsg) {
        show(msg.name, msg.desc, msg.iconUrl)
        val link = msg.deeplink
        // The listener is replaced on every bind, and a null or empty link sets none, so a reused
        // card does not open the previous message's link.
        setOnClickListener(if (link.isNullOrEmpty()) null else OnClickListener {
            RouterHelper.routeUri(Uri.parse(link), context, null)
        })
    }
}

class ChatShareGameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ChatShareCardView(context, attrs, defStyleAttr) {
    fun setGame(msg: CustomMessageShareGameMsg) {
        // Tags are joined with spaces, for example ["RPG", "Co-op"] gives "RPG Co-op"; the game
        // image is used unless it is empty, and then the icon is used.
        show(msg.gameName, msg.tags.joinToString(" "), msg.gameImage.ifEmpty { msg.gameIcon })
    }
}

class ChatShareRoomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ChatShareCardView(context, attrs, defStyleAttr) {
    fun setRoom(msg: CustomMessageShareRoomMsg) {
        // A room card shows the owner's name as its line and the game icon as its picture.
        show(msg.roomName, msg.roomOwnerName, msg.gameIcon)
    }
}
