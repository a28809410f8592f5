/*
 * Draws the Compose form of the verification badge. For a non-empty verification list it paints a
 * rounded purple-to-pink gradient pill holding an icon and one line of the verified language
 * names. A tap reports a click with the caller's source and then opens the verification dialog
 * with the same list. VerticalLineTextUtils.buildInlineTextContent takes the names together with
 * the icon from createInlineIconContent. It returns both the annotated text and the inline content
 * map, which Text must receive together.
 */
package com.talmero.pcgo.common.view.verify

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.report.ReportHub
import app.report.ReportParams
import app.util2.VerticalLineTextUtils
import app.verify.ui.VerifyLanguageNames
import com.talmero.pcgo.common.R
import com.dalvenix.core.service.ServiceManager
import ui.clicklimit.clickLimit
import pelbevio.nano.Common

object UserVerifyCompose {

    @Composable
    fun UserVerifyView(modifier: Modifier, list: List<Common.UserVerify>?, from: String) {
        // A null or empty list emits nothing, so the badge takes no space and there is no
        // visibility state to reset.
        list?.takeIf { it.isNotEmpty() }?.let { data ->
            Box(
                modifier = modifier
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(
                                Color(0xff540bb7),
                                Color(0xffff2778),
                            )
                        ),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(3.dp, 3.dp, 5.dp, 3.dp)
                    .clickLimit {
                        // The report uses the same event name, from parameter and ReportHub path
                        // as UserVerifyView, so both badge forms log clicks alike.
                        val params = ReportParams("click_user_verify").apply {
                            putParam("from", from)
                        }
                        ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(params)
                        // The dialog gets the same non-empty list that the badge rendered.
                        UserVerifyDialog.show(data)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Top alignment keeps the 16.dp icon level with the first text line instead of
                // centering it against the single-line text.
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Image(
                        painter = painterResource(id = R.drawable.p2),
                        contentDescription = "user_verify_ic",
                        modifier = Modifier.size(16.dp)
                    )

                    Spacer(modifier = Modifier.width(4.dp))
                    //认证语言字符串
                    val (content, inlineTextContent) = VerticalLineTextUtils.buildInlineTextContent(
                        VerifyLanguageNames.getLanguageNames(list),
                        createInlineIconContent()
                    )
                    // One line with an ellipsis trims a long list of names at the end. The 5.dp
                    // spacer after the text adds to the 5.dp end padding, which keeps the text
                    // clear of the rounded edge.
                    Text(
                        text = content,
                        color = Color(0xe6ffffff),
                        fontSize = 11.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        inlineContent = inlineTextContent,
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                }
            }
        }
    }

    /**
     * The placeholder reserves a 9 by 6 sp box centered vertically on the text, and the image is
     * drawn into that box. Because the size is in sp, the icon scales with the user's font size.
     */
    fun createInlineIconContent(): InlineTextContent {
        return InlineTextContent(
            Placeholder(
                width = 9f.sp,
                height = 6f.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Image(
                painter = painterResource(id = R.drawable.q2),
                contentDescription = null
            )
        }
    }
}
