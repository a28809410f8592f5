/*
 * Shows a centered dialog that invites the user to start a PK, with its layout drawn in Compose
 * inside a ComposeView. onCreateView supplies MainContent as the dialog's view, and onStart then
 * sizes the window to full width and content height over a backdrop color. The start button looks
 * up RoomPkViewModel through the host activity, calls startPk and dismisses. The close icon only
 * dismisses. Both taps are wrapped in clickLimit.
 */
package com.talmero.room.pk

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import app.ui.ViewModelUtils
import com.talmero.app.modules.room.R as DR
import com.talmero.pcgo.modules_api.R
import ui.clicklimit.clickLimit

class RoomPkStartDialog : DialogFragment() {

    companion object

    /**
     * Resolves the view model through ViewModelUtils with the host activity and returns null when
     * the fragment has no activity, so a start tap in that state only dismisses the dialog.
     */
    private fun obtainViewModel(): RoomPkViewModel? {
        val activity = activity
        return if (activity != null) {
            ViewModelUtils.getOwnActivityViewModel<RoomPkViewModel>(
                activity,
                RoomPkViewModel::class.java
            )
        } else {
            null
        }
    }

    /**
     * Window attributes are set here because the dialog and its window exist by onStart; dialog!!
     * and window!! require that a dialog was created for this fragment.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window?.setBackgroundDrawableResource(R.color.dialog_window_bg)
        val attributes = window!!.attributes
        attributes.gravity = Gravity.CENTER
        // Full width with wrap-content height lets the Compose column decide the dialog's height
        // while the background image spans the screen width.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
    }

    @Composable
    fun MainContent() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Box stacks its children, so the column below is drawn on top of the background image
            // rather than after it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                , contentAlignment = Alignment.TopStart
            ) {
                // Crop scaling fills the full width while the image keeps its aspect ratio.
                Image(
                    painter = painterResource(id = DR.drawable.room_pk_start_bg),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier.align(Alignment.TopCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The top paddings place the text 137dp below the top of the background and
                    // the button 120dp below the text.
                    Text(
                        text = stringResource(id = DR.string.room_pk_start_desc),
                        modifier = Modifier.padding(top = 137.dp),
                        color = Color(0xFFFFF000),
                        fontSize = 14.sp
                    )

                    Box(
                        modifier = Modifier
                            .padding(top = 120.dp)
                            .size(width = 196.dp, height = 51.dp)
                            .align(alignment = Alignment.CenterHorizontally)
                            .clickLimit {
                            // startPk is requested before dismissing; dismissAllowingStateLoss
                            // still closes the dialog if the fragment state was already saved.
                            obtainViewModel()?.startPk()
                            dismissAllowingStateLoss()
                        }, contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(id = DR.drawable.room_pk_start_button_bg),
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                        )
                        // Top padding of 2dp against bottom padding of 13dp lifts the label toward
                        // the upper part of the 51dp button image.
                        Text(
                            text = stringResource(id = DR.string.room_pk_start_button),
                            color = Color(0xFF0A7B6E),
                            fontSize = 15.sp,
                            modifier = Modifier.padding(top = 2.dp, bottom = 13.dp, start = 5.dp, end = 5.dp),
                        )
                    }
                }
            }

            // Sits outside the stacked Box, so the close icon appears 28dp below the background
            // image, centered.
            Image(
                painter = painterResource(id = DR.drawable.room_pk_start_close),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 28.dp)
                    .size(28.dp)
                    .align(alignment = Alignment.CenterHorizontally)
                    .clickLimit {
                        dismissAllowingStateLoss()
                    }
            )

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // context!! requires the fragment to be attached, and the ComposeView returned here
        // becomes the dialog's whole content.
        return context!!.run {
            ComposeView(this).apply {
                setContent { MainContent() }
            }
        }
    }


}
