/*
 * Shows a centred, non-cancelable dialog whose Compose card is picked by a style code and can show
 * a translate amount. The companion's show or showDialog packs the style and amount into the
 * fragment arguments and routes the fragment through DialogFragmentUtils. onCreateView copies
 * those arguments into the two fields before composing MainContent, which reads them to decide
 * which text blocks and images to draw. onStart then sizes, dims and locks the dialog window, and
 * the card's button is the only path in this class that dismisses it.
 */
package com.talmero.room.dialog.translate

import log.Logger
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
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
import app.ui.DimensionUtils
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import com.talmero.app.modules.room.R
import ui.clicklimit.clickLimitInteraction

@Suppress("FunctionName")
class RoomTranslateGetDialog : DialogFragment() {

    /**
     * Read by MainContent during composition; it is a plain var, not Compose state, so changing it
     * after setContent does not trigger a redraw.
     */
    var translateAmount: Int = 0

    /**
     * Holds one of the STYLE_ constants; any other value leaves only the title, the button and the
     * top image on the card.
     */
    var style: Int = 0


    companion object {
        /** The enter flow's translate-guide step opens the dialog under this name. */
        fun show(activity: Activity, style: Int, translateAmount: Int): RoomTranslateGetDialog? =
            showDialog(activity, style, translateAmount)

        /**
         * Returns null when the dialog is already showing under TAG, or when the routed fragment
         * is not a RoomTranslateGetDialog (the safe cast yields null).
         */
        @Suppress("DEPRECATION")
        fun showDialog(activity: Activity, style: Int, translateAmount: Int): RoomTranslateGetDialog? {
            Logger.i(TAG, "showDialog", 65, "_RoomTranslateGetDialog.kt")
            // Guards against stacking a second copy, because the lookup uses the same TAG the
            // fragment is routed under.
            if (DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                Logger.i(TAG, "showDialog isShowing return", 67, "_RoomTranslateGetDialog.kt")
                return null
            }

            // Arguments go through a Bundle, not the fields, so the values come back when the
            // fragment is recreated; onCreateView reads them back by these keys.
            val bundle = Bundle()
            bundle.putInt(TRANSLATE_AMOUNT, translateAmount)
            bundle.putInt(STYLE, style)
            return DialogFragmentUtils.routeShowDialog(
                TAG,
                activity,
                RoomTranslateGetDialog::class.java, bundle,
                false
            ) as? RoomTranslateGetDialog
        }

        private const val TAG = "RoomTranslateGetDialog"

        // 强制数量，不强制图标
        const val STYLE_DEFAULT_COIN = 1

        // 强制数量，强制图标
        const val STYLE_BOTH = 2

        // 强制提示，强制图标
        const val STYLE_NOTIFY = 3

        // 翻译相关key
        private const val TRANSLATE_AMOUNT = "translateAmount"
        private const val STYLE = "style"
    }

    /**
     * Layout is a 300dp-wide Box whose column holds a top gap and a gradient card, with the header
     * image drawn last so it sits on top of them.
     */
    @Composable
    fun MainContent() {
        // Vertical gradient runs from the first colour at the card's top to the second at its
        // bottom.
        val brush = Brush.verticalGradient(
            listOf<Color>(
                Color(0xFF9600FF),
                Color(0xFFB199FF)
            )
        )
        Box(
            modifier = Modifier
                .width(300.dp)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier,
            ){
                // Pushes the card down so the header image, which is aligned to the Box's top,
                // hangs over the card's upper edge.
                Spacer(modifier = Modifier.height(DimensionUtils.intToDp(62)))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(brush, RoundedCornerShape(16.dp))
                        .padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Leaves room inside the card for the part of the header image that overlaps
                    // it before the title begins.
                    Spacer(modifier = Modifier.height(DimensionUtils.intToDp(66)))
                    Text(
                        modifier = Modifier.wrapContentSize(),
                        text = stringResource(id = R.string.B1),
                        style = TextStyle(
                            color = Color(0xFFFCE420),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(600),
                            textAlign = TextAlign.Center
                        )
                    )
                    // Amount line is drawn for styles 1 and 2, so style 2 shows it together with
                    // the notify block below.
                    if (style == STYLE_DEFAULT_COIN || style == STYLE_BOTH) {
                        Spacer(modifier = Modifier.height(8.dp))
                        val amountStr = translateAmount.toString()
                        val text = stringResource(id = R.string.z1, amountStr)
                        val annotatedString = buildAnnotatedString {
                            append(text)
                            // Locates the amount inside the formatted string to colour just those
                            // characters; e.g. amount 120 gives "120", and if it starts at index 4
                            // the span covers 4 until 7.
                            val index = text.indexOf(amountStr)
                            addStyle(
                                SpanStyle(
                                    color = Color(0xFF50FEFE),
                                    fontSize = 14.sp
                                ),
                                start = index,
                                end = index + amountStr.length
                            )
                        }
                        Text(
                            text = annotatedString,
                            style = TextStyle(
                                color = Color(0xE5FFFFFF),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(500),
                                textAlign = TextAlign.Center
                            )
                        )
                    }

                    // Notify text and image are drawn for styles 2 and 3.
                    if (style == STYLE_BOTH || style == STYLE_NOTIFY) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = stringResource(id = R.string.A1),
                            style = TextStyle(
                                color = Color(0xE5FFFFFF),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(500),
                                textAlign = TextAlign.Center
                            )
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Image(
                            painter = painterResource(id = R.drawable.N),
                            contentDescription = ""
                        )
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    // Full-width 40dp button; border and background share the 20dp corner radius,
                    // so it renders as a pill.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .border(
                                width = 1.dp,
                                color = Color(0xFF290056),
                                shape = RoundedCornerShape(20.dp)
                            )
                            .background(
                                Color(0xFFFFFFFF),
                                shape = RoundedCornerShape(20.dp)
                            )
                            .clickLimitInteraction {
                                // Only dismissal path in this class, since onStart makes the
                                // dialog non-cancelable; the allowing-state-loss variant does not
                                // throw if the host's state was already saved.
                                dismissAllowingStateLoss()
                            }
                    ) {
                        Text(
                            modifier = Modifier.align(Alignment.Center),
                            text = stringResource(id = com.talmero.pcgo.common.R.string.y0),
                            style = TextStyle(
                                color = Color(0xFF4F03A0),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500),
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
            // Declared after the Column, so it is drawn above the card; it is centred horizontally
            // at the Box's top.
            Image(
                modifier = Modifier
                    .width(DimensionUtils.intToDp(146))
                    .height(DimensionUtils.intToDp(123))
                    .align(Alignment.TopCenter),
                painter = painterResource(id = R.drawable.g), contentDescription = ""
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fallbacks apply only when the fragment has no arguments bundle: amount 0 and the notify
        // style.
        translateAmount = arguments?.getInt(TRANSLATE_AMOUNT) ?: 0
        style = arguments?.getInt(STYLE) ?: STYLE_NOTIFY
        // Both fields are set before setContent so the first composition already sees the routed
        // values; context!! relies on the fragment being attached, which holds while onCreateView
        // runs.
        val composeView = ComposeView(context!!)
        composeView.setContent {
            MainContent()
        }
        return composeView
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are changed in onStart, after super.onStart, so they apply to the
        // dialog's existing window; dialog!! throws if the fragment has no dialog.
        val window = dialog!!.window
        if (window != null) {
            val windowAttribute = window.attributes
            windowAttribute.gravity = Gravity.CENTER
            windowAttribute.width = WindowManager.LayoutParams.WRAP_CONTENT
            windowAttribute.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Darkens what is behind the dialog to 80% dim.
            windowAttribute.dimAmount = 0.8f
            window.attributes = windowAttribute
            // Replaces the window's default background with the module colour so the rounded
            // Compose card and the overhanging image are not framed by it.
            window.setBackgroundDrawable(
                ColorDrawable(
                    ResourceUtil.getColor(
                        com.talmero.pcgo.modules_api.R.color.O
                    )
                )
            )
        }
        // Back press and outside touch no longer close the dialog, leaving the card's button as
        // the way out.
        getDialog()?.setCancelable(false)
    }
}
