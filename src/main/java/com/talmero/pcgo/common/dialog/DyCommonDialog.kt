/*
 * Shows a centered confirm-style dialog, drawn with Jetpack Compose inside a DialogFragment and
 * set up through a fluent builder. Builder collects settings into a BuilderParams. Its show() puts
 * them into the arguments Bundle under the key "BuilderParams" and passes the fragment class to
 * DialogFragmentUtils.routeShowDialog with a tag. onCreateView reads that Bundle back into the
 * params field, then composes MainContent, which lays out each part only when its param is set.
 * onStart then sizes and dims the window and applies cancelable, so it depends on onCreateView
 * having filled params first.
 */
package com.talmero.pcgo.common.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import ui.clicklimit.clickLimit
import ui.clicklimit.clickLimitInteraction
import com.talmero.pcgo.common.R
import com.talmero.pcgo.modules_api.R as ModulesApiR
import app.ui.DimensionUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import log.Logger
import theme.ThemeColors
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ScreenUtils

/**
 * Jetpack Compose 版本的通用弹窗
 */
class DyCommonDialog : DialogFragment() {

    /**
     * Holds only defaults until onCreateView replaces it with the copy read from the arguments.
     * MainContent, both buttons and onStart all read this field, so nothing should use it before
     * the view is created.
     */
    private var params: BuilderParams = BuilderParams()

    /**
     * Fluent builder. Every setter writes into one private BuilderParams and returns the same
     * Builder, so calls can be chained in any order. A later call to the same setter overwrites
     * the earlier value.
     */
    class Builder {
        private val params = BuilderParams()
        fun icon(icon: Int) = apply { params.icon = icon }
        fun title(title: String) = apply { params.title = title }
        // The highlight defaults to an empty string. indexOf("") returns 0, so the dialog then
        // adds a zero-length style at 0, which changes nothing visible.
        fun content(content: String, highlight: String = "") = apply {
            params.content = content
            params.contentHighlight = highlight
        }
        // Unlike content, a highlight must be passed here. Passing "" gives the same zero-length,
        // no-effect style.
        fun secondaryContent(secondaryContent: String, highlight: String) = apply {
            params.secondaryContent = secondaryContent
            params.secondaryHighlight = highlight
        }
        fun checkBoxText(checkBoxText: String) = apply { params.checkBoxText = checkBoxText }
        fun cancelText(cancelText: String) = apply { params.cancelText = cancelText }
        fun confirmText(confirmText: String) = apply { params.confirmText = confirmText }
        fun cancelClick(cancelClick: () -> Unit) = apply { params.cancelClick = cancelClick }
        fun confirmClick(confirmClick: () -> Unit) = apply { params.confirmClick = confirmClick }
        fun checkBoxClick(checkBoxClick: (Boolean) -> Unit) = apply { params.checkBoxClick = checkBoxClick }
        fun cancelable(cancelable: Boolean) = apply { params.cancelable = cancelable }
        fun btnHorizontal(btnHorizontal: Boolean) = apply { params.btnHorizontal = btnHorizontal }
        fun showCloseIcon(showCloseIcon: Boolean) = apply { params.showCloseIcon = showCloseIcon }
        fun clickCancelClose(clickCancelClose: Boolean) = apply { params.clickCancelClose = clickCancelClose }
        fun clickConfirmClose(clickConfirmClose: Boolean) = apply { params.clickConfirmClose = clickConfirmClose }
        fun tag(tag: String) = apply { params.tag = tag }
        // The setter-style names some callers use.
        fun setTitle(title: String) = title(title)
        fun setContent(content: String) = content(content)
        fun setCancelable(cancelable: Boolean) = cancelable(cancelable)
        fun setConfirmText(confirmText: String) = confirmText(confirmText)
        fun setConfirmListener(confirmClick: () -> Unit) = confirmClick(confirmClick)
        // Returns null when no foreground activity is found or when a dialog with the same tag is
        // already showing in it. Otherwise it returns the fragment produced by routeShowDialog.
        fun show(): DyCommonDialog? {
            val activity = ActivityUtil2.getForegroundActivity()
            Logger.info("DyCommonDialog", "showDialog activity:$activity", 439, "_DyCommonDialog.kt")
            val act = activity ?: return null
            // Without an explicit tag, the tag is the hash of title followed by content, so
            // identical dialogs are treated as duplicates. For example, title "A" with content "B"
            // hashes "AB" to 65*31+66 = 2081, giving tag "2081".
            var tag = params.tag
            if (tag.isEmpty()) {
                tag = (params.title + params.content).hashCode().toString()
            }
            // Keeps a second dialog with the same tag from stacking on top of one already showing
            // in this activity.
            if (DialogFragmentUtils.isShowingInActivity(tag, act)) {
                Logger.warn("DyCommonDialog", "showDialog isShowing, return!!!", 448, "_DyCommonDialog.kt")
                return null
            }
            val bundle = Bundle()
            // The key must match the one read in onCreateView. The same params instance, click
            // lambdas included, becomes the fragment's arguments.
            params.fromBuilder = true
            bundle.putParcelable("BuilderParams", params)
            return DialogFragmentUtils.routeShowDialog(tag, act, DyCommonDialog::class.java, bundle, false) as DyCommonDialog
        }
    }

    /**
     * Carries all dialog settings through the arguments Bundle. Empty strings and a zero icon mean
     * "hide this part". A null cancelClick or confirmClick hides that button, so a dialog built
     * with neither has no buttons. checkBoxClick defaults to a no-op, so it can always be invoked.
     * cancelable defaults to false, while both close-on-click flags default to true.
     */
    @Keep
    @Parcelize
    data class BuilderParams(
        var style: Int = 1,
        var icon: Int = 0,
        var title: String = "",
        var content: String = "",
        var contentHighlight: String = "",
        var secondaryContent: String = "",
        var secondaryHighlight: String = "",
        var checkBoxText: String = "",
        var cancelText: String = "",
        var confirmText: String = "",
        @Transient var cancelClick: @WriteWith<NoClickParceler> (() -> Unit)? = null,
        @Transient var confirmClick: @WriteWith<NoClickParceler> (() -> Unit)? = null,
        @Transient var checkBoxClick: @WriteWith<NoCheckParceler> ((Boolean) -> Unit) = {},
        var cancelable: Boolean = false,
        var btnHorizontal: Boolean = true,
        var showCloseIcon: Boolean = false,
        var clickCancelClose: Boolean = true,
        var clickConfirmClose: Boolean = true,
        var tag: String = ""
    ): Parcelable {
        // True only on the instance a Builder hands over; a copy read back from a parcel holds
        // the default false and no callbacks.
        @IgnoredOnParcel
        var fromBuilder: Boolean = false
    }

    /**
     * Stacks the card and an optional close icon below it. Inside the card, every block after the
     * icon is preceded by its own Spacer, so hidden blocks leave no gaps. The card is 446dp wide
     * in landscape and 300dp in portrait.
     */
    @Composable
    fun MainContent() {
        val isLandscape = ScreenUtils.isLandscape()
        // Takes a local reference to the fragment field so every block below reads the same params
        // object.
        val params = this.params

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 主体内容
            Column(
                modifier = Modifier
                    .width(if (isLandscape) 446.dp else 300.dp)
                    .wrapContentHeight()
                    .background(ThemeColors.dialogBackground(), RoundedCornerShape(8.dp))
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 图标
                if (params.icon != 0) {
                    // The resource id is used only when non-zero, because 0 is the default meaning
                    // "no icon".
                    Image(
                        painter = painterResource(id = params.icon),
                        contentDescription = null
                    )
                }

                // 标题
                if (params.title.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = params.title,
                        style = TextStyle(
                            color = ThemeColors.primaryText(),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            textAlign = TextAlign.Center
                        )
                    )
                }

                // 内容
                if (params.content.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // Styles only the first occurrence of the highlight. For content "Cost 5
                    // coins" with highlight "5", start is 5 and end is 6. That one character is
                    // drawn in the main text colour, while the rest uses the secondary colour set
                    // on the Text below.
                    val text = buildAnnotatedString {
                        append(params.content)
                        val start = params.content.indexOf(params.contentHighlight)
                        // indexOf returns -1 when the highlight is absent. This check skips
                        // addStyle in that case, so no range built from -1 is ever passed.
                        if (start > -1) {
                            addStyle(
                                style = SpanStyle(color = ThemeColors.primaryText(), fontSize = 12.sp),
                                start = start,
                                end = start + params.contentHighlight.length
                            )
                        }
                    }
                    Text(
                        text = text,
                        style = TextStyle(
                            color = ThemeColors.textSecondary(),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                            lineHeight = 15.sp
                        )
                    )
                }

                // 次要内容
                if (params.secondaryContent.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // Same highlighting rule as the main content, applied to the secondary text.
                    // It sits 16dp below instead of 8dp.
                    val text = buildAnnotatedString {
                        append(params.secondaryContent)
                        val start = params.secondaryContent.indexOf(params.secondaryHighlight)
                        if (start > -1) {
                            addStyle(
                                style = SpanStyle(color = ThemeColors.primaryText(), fontSize = 12.sp),
                                start = start,
                                end = start + params.secondaryHighlight.length
                            )
                        }
                    }
                    Text(
                        text = text,
                        style = TextStyle(
                            color = ThemeColors.textSecondary(),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                            lineHeight = 15.sp
                        )
                    )
                }

                // Always added, even when no buttons follow. It keeps the gap between the text
                // blocks and the button area fixed at 20dp.
                Spacer(modifier = Modifier.height(20.dp))

                // 按钮区域
                if (params.btnHorizontal) {
                    // 横向按钮
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.Top
                    ) {
                        // 取消按钮
                        if (params.cancelClick != null) {
                            // Width 0 with weight 1 makes the two buttons split the row equally.
                            // If only one button is present, it takes the whole row. In this
                            // horizontal layout cancel sits on the left and confirm on the right.
                            CancelButton(
                                params = params,
                                modifier = Modifier
                                    .width(0.dp)
                                    .weight(1f)
                            )
                        }

                        // 确认按钮
                        if (params.confirmClick != null) {
                            ConfirmButton(
                                params = params,
                                modifier = Modifier
                                    .width(0.dp)
                                    .weight(1f)
                            )
                        }
                    }
                } else {
                    // 纵向按钮
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // 确认按钮
                        if (params.confirmClick != null) {
                            // In the vertical layout the order is reversed: confirm comes first
                            // and cancel below it, each filling the width.
                            ConfirmButton(
                                params = params,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }

                        // 取消按钮
                        if (params.cancelClick != null) {
                            CancelButton(
                                params = params,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }

                // The check box row appears only when checkBoxText is set. Its checked state lives
                // in Compose memory and always starts unchecked.
                if (params.checkBoxText.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(20.dp))

                    // remember keeps the value across recompositions of this block. It starts
                    // again at false whenever the view is composed fresh.
                    var checked by remember { mutableStateOf(false) }

                    // 补充勾选框
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clickLimitInteraction {
                                // The state is flipped before the callback runs, so the callback
                                // receives the new value. The first tap passes true.
                                checked = !checked
                                params.checkBoxClick.invoke(checked)
                            },
                        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A 16dp box with 4dp rounded corners draws the check box. When checked,
                        // both the border and the fill use the accent colour. When unchecked, the
                        // border is the secondary text colour and the fill is transparent.
                        Box(
                            modifier = Modifier
                                .size(16.dp)
                                .border(
                                    width = DimensionUtils.intToDp(1),
                                    color = if(checked) ThemeColors.accent() else ThemeColors.textSecondary(),
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .background(
                                    color = if (checked) ThemeColors.accent() else Color.Transparent,
                                    shape = RoundedCornerShape(4.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The tick icon is composed only while checked. Unchecking removes it
                            // rather than hiding it.
                            if (checked) {
                                Icon(
                                    imageVector = Icons.Default.Check,
                                    contentDescription = "Checked",
                                    modifier = Modifier.size(12.dp),
                                    tint = ThemeColors.primaryText()
                                )
                            }
                        }

                        // Checkbox text
                        Text(
                            text = params.checkBoxText,
                            style = TextStyle(
                                color = ThemeColors.textSecondary(),
                                fontSize = 12.sp,
                                fontWeight = FontWeight(400),
                                textAlign = TextAlign.Center,
                                lineHeight = 15.sp
                            )
                        )
                    }
                }
            }

            // 关闭按钮
            if (params.showCloseIcon) {
                // The close icon sits outside the card, 16dp below it. Tapping it only dismisses
                // the dialog; neither cancelClick nor confirmClick is called.
                Spacer(modifier = Modifier.height(16.dp))
                Image(
                    painter = painterResource(id = R.drawable.common_dialog_close),
                    contentDescription = null,
                    modifier = Modifier.clickLimit { dismissAllowingStateLoss() }
                )
            }
        }
    }

    /**
     * Outlined button for cancel. The params argument supplies the label and the callback. Whether
     * the dialog closes is read from the fragment's own params field, which is the same object
     * when MainContent passes this.params.
     */
    @Composable
    fun CancelButton(
        params: BuilderParams,
        modifier: Modifier = Modifier
    ) {
        Box(
            modifier = modifier.then(
                Modifier
                    .height(40.dp)
                    .border(
                        width = 1.dp,
                        color = ThemeColors.accent(),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .clickLimitInteraction {
                        Logger.info("DyCommonDialog", "clickCancel", 301, "_DyCommonDialog.kt")
                        // Dismissing comes before the callback, so the callback runs while the
                        // dialog is already closing. With clickCancelClose set to false the dialog
                        // stays open and only the callback runs.
                        if (this@DyCommonDialog.params.clickCancelClose) {
                            dismissAllowingStateLoss()
                        }
                        params.cancelClick?.invoke()
                    }
            ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = params.cancelText.ifEmpty { stringResource(R.string.common_cancel) },
                style = TextStyle(
                    color = ThemeColors.accent(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    textAlign = TextAlign.Center
                )
            )
        }
    }

    /**
     * Filled accent button for confirm. It follows the same rule: close first when
     * clickConfirmClose is true, then invoke confirmClick.
     */
    @Composable
    fun ConfirmButton(
        params: BuilderParams,
        modifier: Modifier = Modifier
    ) {
        Box(
            modifier = modifier.then(
                Modifier
                    .height(40.dp)
                    .background(ThemeColors.accent(), RoundedCornerShape(4.dp))
                    .clickLimitInteraction {
                        Logger.info("DyCommonDialog", "clickConfirm", 327, "_DyCommonDialog.kt")
                        // Setting clickConfirmClose to false keeps the dialog open after confirm,
                        // leaving the caller to dismiss it.
                        if (this@DyCommonDialog.params.clickConfirmClose) {
                            dismissAllowingStateLoss()
                        }
                        params.confirmClick?.invoke()
                    }
            ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = params.confirmText.ifEmpty { stringResource(R.string.common_confirm) },
                style = TextStyle(
                    color = ThemeColors.primaryText(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    textAlign = TextAlign.Center
                )
            )
        }
    }

    /**
     * Restores params from the arguments, then returns a ComposeView that draws MainContent. The
     * field must be assigned before setContent, because MainContent and onStart read it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // API 33 and above uses the typed getParcelable overload; older versions use the untyped
        // one. Missing arguments fall back to a default BuilderParams, which has no text and no
        // buttons.
        params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("BuilderParams", BuilderParams::class.java) ?: BuilderParams()
        } else {
            arguments?.getParcelable<BuilderParams>("BuilderParams") ?: BuilderParams()
        }

        // context!! throws if the fragment is not attached when the view is created.
        val composeView = ComposeView(context!!).apply {
            setContent {
                MainContent()
            }
        }
        return composeView
    }

    /**
     * Runs after onCreateView, so params is already filled when cancelable is applied here. The
     * window attributes are reset on every start.
     */
    override fun onStart() {
        super.onStart()

        // Callbacks do not survive a parcel, so a dialog restored from one is closed.
        if (!params.fromBuilder) {
            dismissAllowingStateLoss()
            return
        }

        // 设置dialog窗口属性
        dialog!!.window?.apply {
            // 设置窗口位置和大小
            val layoutParams = this.attributes.apply {
                // The window is centered and wraps its content, so the dialog's size comes from
                // the Compose layout, such as the 300dp or 446dp card. dimAmount 0.8 darkens what
                // lies behind the dialog.
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                dimAmount = 0.8f
            }
            this.attributes = layoutParams

            // 设置背景
            setBackgroundDrawable(ColorDrawable(ResourceUtil.getColor2(ModulesApiR.color.dialog_window_bg)))
        }

        // With the default cancelable of false, the back key and taps outside do not close the
        // dialog. It then closes only through the buttons or the close icon.
        dialog?.setCancelable(params.cancelable)
    }

    companion object
}

private object NoClickParceler : Parceler<(() -> Unit)?> {
    override fun create(parcel: Parcel): (() -> Unit)? = null
    override fun (() -> Unit)?.write(parcel: Parcel, flags: Int) {}
}

private object NoCheckParceler : Parceler<(Boolean) -> Unit> {
    override fun create(parcel: Parcel): (Boolean) -> Unit = {}
    override fun ((Boolean) -> Unit).write(parcel: Parcel, flags: Int) {}
}
