/*
 * Turns a list of UserVerify items into display names, at most one per item, in the requested
 * language with an English fallback. buildNameSpan feeds that list, together with the optional
 * ImageSpan, into SpanUtils2.joinWithSeparators and returns the resulting CharSequence.
 */
package app.verify.ui

import language.LanguageInitializer

import app.util2.SpanUtils2

import android.text.style.ImageSpan

import pelbevio.nano.Common.UserVerify

object VerifyLanguageNames {
    /**
     * 获取语言名称列表（只计算语言名称）
     * 当前语言没有名称时使用英文名称
     */
    fun getLanguageNames(
        dataList: List<UserVerify>?,
        language: String = LanguageInitializer.currentLanguage() ?: "en",
        canRepeat: Boolean = true,
    ): ArrayList<String> {
        val list = arrayListOf<String>()
        if (dataList.isNullOrEmpty()) return list

        // Each item uses its first non-empty name for the given language, otherwise its first "en"
        // name. Items with no usable name are skipped. When canRepeat is false, a name already
        // collected is left out, and the list keeps first-seen order.
        dataList.forEach { item ->
            val name = item.verifyLanguageInfoList
                ?.takeIf { it.isNotEmpty() }
                ?.let { infos ->
                    infos.toList().find { it.language == language }?.name
                        ?.takeIf { it.isNotEmpty() }
                        ?: infos.toList().find { it.language == "en" }?.name
                }
                ?.takeIf { it.isNotEmpty() }
            if (name != null && (canRepeat || name !in list)) {
                list.add(name)
            }
        }
        return list
    }

    /**
     * 构建包含所有语言名称的文本
     */
    fun buildNameSpan(
        dataList: List<UserVerify>?,
        language: String = LanguageInitializer.currentLanguage() ?: "en",
        canRepeat: Boolean = true,
        imageSpan: ImageSpan? = null,
    ): CharSequence {
        val names = getLanguageNames(dataList, language, canRepeat)
        return SpanUtils2.joinWithSeparators(names, imageSpan)
    }
}
