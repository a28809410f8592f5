/*
 * Draws a user's stamp badge in Compose at one of three sizes, and turns stamp data and
 * name-display sources into text. StampIconView maps a SourceType through iconSizeCategory to
 * category 0, 1 or 2 and calls the matching private composable. stampIconView adds a path for a
 * null source. Each composable draws either a level stamp (stampType 1: an icon image with a gold
 * "Lv." label placed over it by ConstraintLayout) or a plain stamp image, inside a clickLimit box.
 * getLocalizedDescribe picks a description for the current language and falls back to English, and
 * getSourceName turns a source into a short tag string.
 */
package app.usernameview.stamp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.util2.LayoutDirectionUtils
import com.talmero.pcgo.common.R
import theme.ThemeColors
import language.LanguageInitializer
import app.image.ImageLoader
import ui.clicklimit.clickLimit
import pelbevio.nano.Common.StampInfo

/**
 * The object has no state beyond the instance getter, so its members can be called in any order;
 * each one reads only its arguments and the theme, language and layout-direction helpers.
 */
object StampUtils {
    /** The object itself, for callers that write StampUtils.instance. */
    val instance: StampUtils get() = this

    /**
     * 房间聊天、房间在线列表使用的印章，等级印章由小图标与等级文字组合
     */
    @Composable
    private fun MiniStampIconView20(stampInfo: StampInfo, onClick: () -> Unit, isRtl: Boolean) {
        // height=20 等级印章label
        Box(modifier = Modifier
            .height(20.dp)
            .clickLimit(onClick = onClick), contentAlignment = Alignment.TopStart) {
            // stampType 1 marks a level stamp, built from levelSmallIcon plus level text. Any
            // other value shows only stampInfo.image, without a label.
            if (stampInfo.stampType == 1L) {// 等级
                // ConstraintLayout places the label against the icon's own edges, so the text
                // lands inside the icon's bounds rather than next to it.
                ConstraintLayout {
                    // 使用 createRefs 来创建引用。
                    val (levelIconRef, levelLabelRef) = createRefs()
                    // 等级图标
                    ImageLoader.loadImage(
                        url = stampInfo.levelSmallIcon,
                        null,
                        modifier = Modifier
                            .height(20.dp)
                            .constrainAs(levelIconRef) {
                                // Only the top edge is constrained. ContentScale.FillHeight scales
                                // the image to the 20dp height, so the icon's width follows the
                                // image's aspect ratio.
                                top.linkTo(
                                    anchor = parent.top,
                                )
                            },
                        contentScale = ContentScale.FillHeight,
                    )
                    // 等级标签文本
                    Text(
                            text = "Lv." + stampInfo.stampLevel,
                            modifier = Modifier
                                .constrainAs(levelLabelRef) {
                                    // Unlike the 20dp and 28dp normal variants, this label sets no
                                    // textDirection, so it uses the default direction.
                                    if (!isRtl) {
                                        // In left-to-right layout, the label's end edge sits 8dp
                                        // in from the icon's end edge.
                                        end.linkTo(levelIconRef.end, margin = 8.dp)
                                    } else {
                                        // When isRtl is true, the label is instead anchored by its
                                        // start edge to the icon's start edge, with the same 8dp
                                        // margin.
                                        start.linkTo(levelIconRef.start, margin = 8.dp)
                                    }
                                    // A 4dp bottom margin puts the label's bottom edge 16dp down
                                    // the 20dp icon. includeFontPadding = false keeps the font's
                                    // extra padding from shifting this position.
                                    bottom.linkTo(levelIconRef.bottom, margin = 4.dp)
                                },
                            color = ThemeColors.goldText(),
                            fontSize = 10.sp,
                            fontFamily = FontFamily(Font(R.font.b)),
                            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                        )
                    }
            } else {
                // 其他普通印章
                ImageLoader.loadImage(
                    url = stampInfo.image,
                    null,
                    modifier = Modifier.height(20.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }

    /**
     * 高度为20的普通印章，等级印章由图标与等级文字组合
     */
    @Composable
    private fun NormalStampIconView20(stampInfo: StampInfo, onClick: () -> Unit, isRtl: Boolean) {
        // height=20 等级印章label
        Box(modifier = Modifier
            .height(20.dp)
            .clickLimit(onClick = onClick), contentAlignment = Alignment.TopStart) {
            // The split is the same as in the mini variant, but this one reads levelIcon and icon
            // instead of levelSmallIcon and image.
            if (stampInfo.stampType == 1L) {// 等级
                ConstraintLayout {
                    // 使用 createRefs 来创建引用。
                    val (levelIconRef, levelLabelRef) = createRefs()
                    // 等级图标
                    ImageLoader.loadImage(
                        url = stampInfo.levelIcon,
                        null,
                        modifier = Modifier
                            .height(20.dp)
                            .constrainAs(levelIconRef) {
                                // With the top edge pinned and FillHeight applied, the icon is
                                // 20dp tall and as wide as its aspect ratio allows.
                                top.linkTo(
                                    anchor = parent.top,
                                )
                            },
                        contentScale = ContentScale.FillHeight
                    )
                    // 等级标签文本
                    Text(
                        text = "Lv." + stampInfo.stampLevel,
                        modifier = Modifier
                            .constrainAs(levelLabelRef) {
                                // The margins here are tighter than in the mini variant (6dp and
                                // 1dp). The label also forces TextDirection.Ltr, so "Lv." stays
                                // ahead of the number even in right-to-left locales.
                                if (!isRtl) {
                                    end.linkTo(levelIconRef.end, margin = 6.dp)
                                } else {
                                    start.linkTo(levelIconRef.start, margin = 6.dp)
                                }
                                // With a 1dp bottom margin, the label's bottom edge sits at 19dp
                                // of the 20dp icon.
                                bottom.linkTo(levelIconRef.bottom, margin = 1.dp)
                            },
                        color = ThemeColors.goldText(),
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(R.font.b)),
                        style = TextStyle(
                            textDirection = TextDirection.Ltr,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
            } else {
                // 其他普通印章
                ImageLoader.loadImage(
                    url = stampInfo.icon,
                    null,
                    modifier = Modifier.height(20.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }

    /**
     * This is the 28dp variant for category 2 sources (FROM_ME, FROM_USER_CARD_DIALOG,
     * FROM_USER_INFO). wrapContentWidth lets the box take the width of the scaled image.
     */
    @Composable
    private fun NormalStampIconView28(stampInfo: StampInfo, onClick: () -> Unit, isRtl: Boolean) {
        // height=28 等级印章label
        Box(modifier = Modifier
            .wrapContentWidth()
            .height(28.dp)
            .clickLimit(onClick = onClick), contentAlignment = Alignment.TopStart) {
            // The level and plain split matches the 20dp normal variant: levelIcon with a label,
            // or icon alone.
            if (stampInfo.stampType == 1L) {// 等级
                ConstraintLayout {
                    // 使用 createRefs 来创建引用。
                    val (levelIconRef, levelLabelRef, extraRef) = createRefs()
                    // 等级图标
                    ImageLoader.loadImage(
                        url = stampInfo.levelIcon,
                        null,
                        modifier = Modifier
                            .height(28.dp)
                            .constrainAs(levelIconRef) {
                                // Pinning the top edge and using FillHeight makes the level icon
                                // 28dp tall.
                                top.linkTo(
                                    anchor = parent.top,
                                )
                            },
                        contentScale = ContentScale.FillHeight
                    )
                    // 等级标签文本
                    Text(
                        text = "Lv." + stampInfo.stampLevel,
                        modifier = Modifier
                            .constrainAs(levelLabelRef) {
                                // The label here is larger (12sp) and its margins are 10dp and
                                // 3dp, scaled up for the taller icon.
                                if (!isRtl) {
                                    end.linkTo(levelIconRef.end, margin = 10.dp)
                                } else {
                                    start.linkTo(levelIconRef.start, margin = 10.dp)
                                }
                                // A 3dp bottom margin puts the label's bottom edge at 25dp of the
                                // 28dp icon.
                                bottom.linkTo(levelIconRef.bottom, margin = 3.dp)
                            },
                        color = ThemeColors.goldText(),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.b)),
                        style = TextStyle(
                            textDirection = TextDirection.Ltr,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
            } else {
                // 其他普通印章
                ImageLoader.loadImage(
                    url = stampInfo.icon,
                    null,
                    modifier = Modifier.height(28.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }

    /**
     * This is the public entry point for a known source. It picks the stamp size from the source
     * and passes the click handler and layout direction down to the chosen variant.
     */
    @Composable
    fun StampIconView(stampInfo: StampInfo, userNameFromType: SourceType, onClick: () -> Unit) {
        val layoutDirection = LocalLayoutDirection.current
        // isRtl comes from LayoutDirectionUtils, not from the composition's LocalLayoutDirection.
        // It is the value each variant uses to choose how the label is anchored.
        val isRtl = LayoutDirectionUtils.isRtl()

        // 根据来源选择印章尺寸
        when (iconSizeCategory(userNameFromType)) {
            // Category 0 covers room chat, room chat welcome and the room online list, and uses
            // the mini 20dp variant with levelSmallIcon and image.
            0 -> MiniStampIconView20(stampInfo, onClick, isRtl)

            // Category 1 covers follow pages, topics and every unlisted source. It uses the 20dp
            // variant with levelIcon and icon.
            1 -> NormalStampIconView20(stampInfo, onClick, isRtl)

            // iconSizeCategory returns only 0, 1 or 2, so one of the three branches always runs.
            2 -> NormalStampIconView28(stampInfo, onClick, isRtl)
        }
    }

    /** StampIconView for callers that may have no source; those get the normal 20dp stamp. */
    @Composable
    fun stampIconView(stampInfo: StampInfo, fromType: SourceType?, itemClickListener: () -> Unit) {
        // A null source gets the normal 20dp variant directly. This gives the same result that
        // iconSizeCategory's else branch gives an unlisted source.
        if (fromType == null) {
            NormalStampIconView20(stampInfo, itemClickListener, LayoutDirectionUtils.isRtl())
        } else {
            StampIconView(stampInfo, fromType, itemClickListener)
        }
    }

    // 来源不是私聊或房间聊天时返回 true
    fun isImOrRoomChat(userNameViewData: UserNameViewData?): Boolean {
        // The safe call turns a null userNameViewData into a null fromType, which is not in the
        // list, so null input returns true. Only the two private-chat sources and the two
        // room-chat sources return false.
        return userNameViewData?.fromType !in listOf(
            SourceType.FROM_IM_CHAT_ME,
            SourceType.FROM_IM_CHAT_OTHER,
            SourceType.FROM_ROOM_CHAT,
            SourceType.FROM_ROOM_CHAT_WELCOME
        )
    }

    /**
     * This maps a source to a size category. For example, FROM_TOPIC gives 1, and FROM_HOME_DRAWER
     * is unlisted, so it falls to else and also gives 1.
     */
    private fun iconSizeCategory(userNameFromType: SourceType): Int {
        return when (userNameFromType) {
            SourceType.FROM_ROOM_CHAT,
            SourceType.FROM_ROOM_CHAT_WELCOME,
            SourceType.FROM_ROOM_ONLINE -> 0

            SourceType.FROM_FOLLOW,
            SourceType.FROM_FOLLOW_PAGE_TEM,
            SourceType.FROM_FOLLOW_PAGE_OFFICIAL_ITEM,
            SourceType.FROM_FOLLOW_PAGE_INFO_ITEM,
            SourceType.FROM_TOPIC -> 1

            SourceType.FROM_ME,
            SourceType.FROM_USER_CARD_DIALOG,
            SourceType.FROM_USER_INFO -> 2

            else -> 1
        }
    }

    /**
     * This returns the stamp description for the app's current language and falls back to the "en"
     * entry. It returns an empty string when neither exists.
     */
    fun getLocalizedDescribe(stampInfo: StampInfo?): String {
        // A null stamp returns an empty string, before describes is read.
        if (stampInfo == null) return ""
        // 当前语言，找不到对应描述时使用英文
        var languageTag = LanguageInitializer.currentLanguage()
        // indexOfFirst gives -1 when no entry matches. The safe call gives null when describes
        // itself is null.
        var languageIndex = stampInfo.describes?.indexOfFirst { it.language == languageTag }
        // The code switches to English when there is no list, no match, or no current language
        // tag. For example, with current "ar" and entries for "en" and "zh", the index is -1, so
        // the lookup uses "en".
        if (languageIndex == null || languageIndex < 0 || languageTag.isNullOrEmpty()) {
            languageTag = "en"
        }
        // find returns the first entry with the chosen tag, so duplicate language entries resolve
        // to the earliest one. With no matching "en" entry, or a null list, the result is an empty
        // string.
        return stampInfo.describes?.find { languageTag == it.language }?.describe ?: ""
    }

    /**
     * This maps a source to a short tag string. Several sources share one tag: both private-chat
     * sources map to "chat", the three room sources to "room", and the four follow sources to
     * "follow".
     */
    fun getSourceName(userNameFromType: SourceType?): String {
        return when (userNameFromType) {
            // FROM_IM_CHAT_ME and FROM_IM_CHAT_OTHER both give "chat", so the tag does not record
            // which side sent the message.
            SourceType.FROM_IM_CHAT_ME, SourceType.FROM_IM_CHAT_OTHER -> "chat"
            // FROM_ROOM_ONLINE shares "room" with the two room-chat sources, matching how
            // iconSizeCategory groups these three.
            SourceType.FROM_ROOM_CHAT, SourceType.FROM_ROOM_CHAT_WELCOME, SourceType.FROM_ROOM_ONLINE -> "room"
            SourceType.FROM_ME -> "me"
            SourceType.FROM_HOME_DRAWER -> "home_drawer"
            SourceType.FROM_USER_CARD_DIALOG -> "dialog"
            SourceType.FROM_DIALOG_QUEUE -> "dialog_queue"
            // All four follow-page sources collapse to "follow", even though FROM_TOPIC, which
            // shares their size category, has its own tag.
            SourceType.FROM_FOLLOW, SourceType.FROM_FOLLOW_PAGE_TEM, SourceType.FROM_FOLLOW_PAGE_OFFICIAL_ITEM, SourceType.FROM_FOLLOW_PAGE_INFO_ITEM -> "follow"
            SourceType.FROM_DYNAMIC_DETAIL -> "dynamic_detail"
            SourceType.FROM_TOPIC -> "topic"
            SourceType.FROM_USER_INFO -> "user_info"
            // A null source and any source not listed here fall to else and give "other".
            SourceType.FROM_COMMUNITY_WELCOME -> "community_welcome"
            else -> "other"
        }
    }
}
