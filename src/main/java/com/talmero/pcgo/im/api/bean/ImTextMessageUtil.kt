/*
 * Builds styled text from an IM message's text and face elements, drawing each face as an emoticon
 * GIF from assets inside an ImageSpan. getString walks the elements in order, appending text as is
 * and sizing face images through getImageSpan. getTextStrFormTIMMessage calls getString at a fixed
 * 33dp size with bottom alignment, then prefixes a space when the message has no text element.
 */
package com.talmero.pcgo.im.api.bean

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import com.dalvenix.core.app.BaseApp
import com.tencent.imsdk.v2.V2TIMFaceElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMTextElem
import app.im.MessageHelper
import display.DensityUtil
import java.io.IOException
import java.util.Locale

/**
 * Description: 展示图文聊天记录的工具类
 */
object ImTextMessageUtil {

    /**
     * Makes the drawable a square 10dp smaller than editSize, so a 33dp editSize gives 23dp
     * emoticons.
     */
    private fun getImageSpan(editSize: Int, bitmap: Bitmap?, verticalAlignment: Int): ImageSpan {
        val drawable = BitmapDrawable(BaseApp.getContext().resources, bitmap)
        val imageSize = editSize - DensityUtil.dp2px(BaseApp.getContext(), 10.0f)
        drawable.setBounds(0, 0, imageSize, imageSize)
        return ImageSpan(drawable, verticalAlignment)
    }

    /**
     * Counts the characters of the index's decimal text, so the span covers exactly the appended
     * placeholder, e.g. 12 gives 2.
     */
    private fun getNumLength(n: Int): Int {
        return n.toString().length
    }

    fun getString(
        timMessage: V2TIMMessage,
        context: Context,
        editSize: Int,
        verticalAlignment: Int
    ): SpannableStringBuilder {
        val textMessageInfos = MessageHelper.getTextAndFaceElems(timMessage)
        val stringBuilder = SpannableStringBuilder()
        var length: Int
        for (i in textMessageInfos.indices) {
            if (textMessageInfos[i] is V2TIMFaceElem) {
                val faceElem = textMessageInfos[i] as V2TIMFaceElem
                // The span starts at the builder length before the index digits are appended.
                length = stringBuilder.length
                try {
                    val `is` = context.assets
                        .open(String.format(Locale.US, "emoticon/%d.gif", faceElem.index))
                    val bitmap = BitmapFactory.decodeStream(`is`)
                    val myImageSpan =
                        getImageSpan(editSize, bitmap, verticalAlignment)
                    // The index digits are placeholder text hidden under the image span; index 5
                    // appended at length 3 is spanned from 3 to 4.
                    stringBuilder.append(faceElem.index.toString())
                    stringBuilder.setSpan(
                        myImageSpan,
                        length,
                        length + getNumLength(faceElem.index),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    `is`.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else if (textMessageInfos[i] is V2TIMTextElem) {
                val textElem = textMessageInfos[i] as V2TIMTextElem
                stringBuilder.append(textElem.text)
            }
        }
        return stringBuilder
    }

    /**
     * 消息不含文字元素时，在开头插入一个空格
     */
    fun getTextStrFormTIMMessage(
        message: V2TIMMessage,
        context: Context
    ): SpannableStringBuilder {
        val textElem = MessageHelper.findTextElem(message)
        val isTextImgContainSpace = textElem != null //是否包含文字
        val stringBuilder = getString(
            message, context,
            DensityUtil.dp2px(BaseApp.getContext(), 33.0f), ImageSpan.ALIGN_BOTTOM
        )
        if (!isTextImgContainSpace) {
            stringBuilder.insert(0, " ")
        }
        return stringBuilder
    }
}
