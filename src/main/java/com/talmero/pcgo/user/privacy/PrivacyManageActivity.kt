/*
 * Shows a scrollable screen listing four runtime permissions. Each row has a title, a description,
 * a link that opens the privacy policy in an in-app web page, and a button that opens the system
 * app-details settings for this package. onCreate fills permissionEntities from string resources
 * before calling setContent. MainContent then reads that list to build one permissionItem row per
 * entry, so the list must be loaded before composition runs. No permission is checked or requested
 * here, and every row opens the same settings page.
 */
package com.talmero.pcgo.user.privacy

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.common.ui.widget.CommonTitle
import com.talmero.pcgo.user.R
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import click.ClickSupport
import ui.clicklimit.clickLimit
import app.config.WebUrls
import app.permission.PermissionEntity
import theme.ThemeColors
import app.util2.StatusBarUtils

class PrivacyManageActivity : AppCompatActivity() {

    /**
     * Accessing this before loadPermissionEntities assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionEntities: List<PermissionEntity>

    companion object {
        // These match the Android manifest permission names and are only passed as the first
        // argument of each PermissionEntity.
        private const val CAMERA = "android.permission.CAMERA"
        private const val RECORD_AUDIO = "android.permission.RECORD_AUDIO"
        private const val READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE"
        private const val READ_PHONE_STATE = "android.permission.READ_PHONE_STATE"
    }

    /**
     * Reads permissionEntities, so it relies on onCreate having called loadPermissionEntities
     * first.
     */
    @Composable
    @Preview(showBackground = true, backgroundColor = 0xFF111111)
    fun MainContent() {
        val systemUiController = rememberSystemUiController()
        // Tint the status bar to match the page background.
        LaunchedEffect(systemUiController) {
            // Because the effect is keyed on the controller, the color is set once per controller
            // instance rather than on every recomposition.
            systemUiController.setStatusBarColor(ThemeColors.background())
        }

        val scrollState = rememberScrollState()

        // statusBarsPadding comes before background, so the background does not cover the status
        // bar inset; that area is colored separately by the effect above.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .background(ThemeColors.background())
                .verticalScroll(scrollState)
        ) {

            // The factory runs once when the view is first composed, so the title text, background
            // and back listener are set only at creation.
            AndroidView(
                factory = { context ->
                    CommonTitle(context).apply{
                        centerTitle.text = context.getString(R.string.y1)
                        background = ColorDrawable(ThemeColors.background().toArgb())
                        // The back arrow closes this activity through ClickSupport's listener.
                        ClickSupport.setClickListener800(this.imgBack) {
                            finish()
                        }
                    }
                }
            )

            Spacer(Modifier.height(20.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {

                // Rows appear in list order, and a 40dp spacer follows every item, including the
                // last.
                permissionEntities.forEach { entity ->
                    permissionItem(entity)
                    Spacer(Modifier.height(40.dp))
                }
            }
        }
    }

    fun loadPermissionEntities() {
        // The order here (storage, audio, camera, phone state) is the order shown on screen. The
        // strings are read at creation time with the activity's current locale.
        permissionEntities = listOf(
            PermissionEntity(
                READ_EXTERNAL_STORAGE,
                getString(R.string.F1),
                getString(R.string.G1)
            ),
            PermissionEntity(
                RECORD_AUDIO,
                getString(R.string.D1),
                getString(R.string.E1),
            ),
            PermissionEntity(
                CAMERA,
                getString(R.string.z1),
                getString(R.string.A1)
            ),
            PermissionEntity(
                READ_PHONE_STATE,
                getString(R.string.B1),
                getString(R.string.C1)
            )
        )
    }

    /**
     * Builds a package: URI from this app's package name, so the settings page opened is this
     * app's own details screen, where the user can change its permissions.
     */
    fun openAppSettings(context: Context) {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }

    @Composable
    fun permissionItem(entity: PermissionEntity) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed width leaves the rest of the row to the settings button, which
            // SpaceBetween pushes to the far end.
            Column(modifier = Modifier.width(253.5.dp)) {
                Text(
                    text = entity.permissionTitle,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500),
                        color = ThemeColors.primaryText(),
                        lineHeight = 16.sp,
                    )
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = entity.permissionDescription,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        color = ThemeColors.textSecondary(),
                    )
                )
                Spacer(modifier = Modifier.height(6.dp))
                // The link text is the same for every row, and so is its target.
                Text(
                    text = stringResource(id = R.string.w1),
                    modifier = Modifier
                        .clickLimit {
                            // Routes to the /common/web page with WebUrls.privacyUrl under the
                            // "url" key. greenChannel makes ARouter skip its interceptors for this
                            // navigation.
                            ARouter.getInstance()
                                .build("/common/web")
                                .greenChannel()
                                .withString("url", WebUrls.privacyUrl)
                                .navigation(this@PrivacyManageActivity)
                        },
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight(400),
                        color = Color(0xFF7337FC),
                        textDecoration = TextDecoration.Underline,
                        lineHeight = 10.sp
                    )
                )
            }

            // clickLimit comes after border and padding in the chain, so it applies to the area
            // inside the 12dp and 7dp padding. The label is centered by its own align modifier,
            // not by contentAlignment.
            Box(
                modifier = Modifier
                    .border(1.dp, ThemeColors.dividerColor(), shape = RoundedCornerShape(4.dp))
                    .padding(start = 12.dp, top = 7.dp, end = 12.dp, bottom = 7.dp)
                    .clickLimit { openAppSettings(this@PrivacyManageActivity) }, contentAlignment = Alignment.TopStart
            ) {
                // The label uses the same divider color as the button's border.
                Text(
                    text = stringResource(R.string.x1),
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        color = ThemeColors.dividerColor(),
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp,
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar style is set before setContent, so it is in place when the Compose
        // content is first shown.
        StatusBarUtils.setStatusBarStyle(this)
        // This must run before setContent, because composing MainContent reads permissionEntities.
        loadPermissionEntities()
        setContent {
            MainContent()
        }
    }
}
