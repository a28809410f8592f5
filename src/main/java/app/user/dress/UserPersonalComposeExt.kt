/*
 * The pieces of the dress-up page (UserPersonalDressActivity) that show makeups: the empty view,
 * the preview of the chosen makeup of each kind, its name and time left, a grid cell, and the
 * bottom buttons (use or obtain, badge level-up).
 */
package app.user.dress

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.image.ImageLoader
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.dress.UserPersonalDressViewModel
import pelbevio.nano.UserExt.Makeup
import theme.ThemeColors
import ui.clicklimit.AvatarImage

class UserPersonalComposeExt(private val viewModel: UserPersonalDressViewModel) {

    /** Shown while a kind has no makeups (also before its first page arrives). */
    @Composable
    fun showEmptyView() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.user_dress_empty), color = ThemeColors.textSecondary(), fontSize = 14.sp)
        }
    }

    /** The user's avatar in the chosen frame; the "none" entry shows the avatar alone. */
    @Composable
    fun showAvatarFrameDress(makeup: Makeup) {
        val height = viewModel.getDressShowViewHeight(makeup).dp
        Box(modifier = Modifier.size(height), contentAlignment = Alignment.Center) {
            AvatarImage(ServiceManager.getService(UserService2::class.java).userSession.userInfo.icon, Modifier.size(height * 0.7f))
            if (makeup.confId != 0) {
                ImageLoader.loadImage(makeup.effectShowImg, Modifier.size(height), ContentScale.Fit)
            }
        }
    }

    /** The badge at its preview height with its level ("Lv.3") at the image's trailing bottom. */
    @Composable
    fun showStampDress(makeup: Makeup) {
        ConstraintLayout {
            val (image, level) = createRefs()
            ImageLoader.loadImage(
                makeup.effectShowImg,
                Modifier.height(viewModel.getDressShowViewHeight(makeup).dp)
                    .constrainAs(image, CenterHorizontalConstraint.centerHorizontal),
                ContentScale.FillHeight
            )
            Text("Lv." + makeup.stampLevel, fontSize = 18.sp, color = Color.White,
                modifier = Modifier.constrainAs(level, LevelBadgeConstraint(image)))
        }
    }

    @Composable
    fun showBubbleDress(makeup: Makeup) = previewImage(makeup)

    @Composable
    fun showCardSkinDress(makeup: Makeup) = previewImage(makeup)

    /** The name of an event card skin, over the top of the page. */
    @Composable
    fun showCardSignDress(makeup: Makeup) {
        Text(makeup.name, color = ThemeColors.primaryText(), fontSize = 12.sp,
            modifier = Modifier.padding(horizontal = 16.dp))
    }

    @Composable
    fun showTailLightDress(makeup: Makeup) = previewImage(makeup)

    /** The entrance effect: its image with the user's avatar, name and level on it. */
    @Composable
    fun showEntranceEffectShow(makeup: Makeup) {
        val userInfo = ServiceManager.getService(UserService2::class.java).userSession.userInfo
        ConstraintLayout {
            val (image, icon, name, level) = createRefs()
            ImageLoader.loadImage(
                makeup.effectShowImg,
                Modifier.height(viewModel.getEffectShowHeight(makeup).dp).constrainAs(image, FullWidthConstraint),
                ContentScale.FillHeight
            )
            AvatarImage(userInfo.icon, Modifier.size(35.dp).constrainAs(icon, ReferenceAlignConstraint(image)))
            Text(userInfo.nickname, color = ThemeColors.primaryText(), fontSize = 11.sp, maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.constrainAs(name, StampTopConstraint(image, level, icon)))
            Text(stringResource(R.string.f0), color = Color(0xFFFFD600), fontSize = 11.sp,
                modifier = Modifier.constrainAs(level, StampBottomConstraint(name, image, icon)))
        }
    }

    /** The chosen makeup's name and the time it has left. */
    @Composable
    fun showDressDesc(makeup: Makeup) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(top = 12.dp)) {
            Text(makeup.name, color = ThemeColors.primaryText(), fontSize = 14.sp)
            val left = viewModel.getLeftTimeText(makeup)
            if (left.isNotEmpty()) {
                Text(left, color = ThemeColors.textSecondary(), fontSize = 11.sp)
            }
        }
    }

    /**
     * One cell of the grid: the makeup's image with its name under it, framed when it is the chosen
     * one, with a "not owned" or "expired" mark; a tap chooses it.
     */
    @Composable
    fun showDressItem(makeup: Makeup, selectDress: Makeup) {
        val selected = viewModel.isSameDress(selectDress, makeup)
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(ThemeColors.cardBackground(), RoundedCornerShape(8.dp))
                .border(BorderStroke(1.dp, if (selected) ThemeColors.accent() else Color.Transparent), RoundedCornerShape(8.dp))
                .clickable { viewModel.setSelectDress(makeup.makeupType, makeup) }
                .padding(6.dp)
        ) {
            Box(modifier = Modifier.size(80.dp), contentAlignment = Alignment.Center) {
                ImageLoader.loadImage(makeup.image, Modifier.size(if (makeup.confId == 0) 40.dp else 80.dp), ContentScale.Fit)
                val mark = viewModel.getDressIconRes(makeup)
                if (mark != 0) {
                    androidx.compose.foundation.Image(painterResource(mark), null,
                        Modifier.size(16.dp).align(Alignment.TopEnd))
                }
            }
            Text(makeup.name, color = Color(0xE6FFFFFF), fontSize = 12.sp, textAlign = TextAlign.Center,
                maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }

    /** The badge's level-up button: opens its level-up link. */
    @Composable
    fun showDressBottomStampLevelBtn(modifier: Modifier, makeup: Makeup, context: Context) {
        bottomButton(modifier, stringResource(R.string.user_dress_level_up), DressBadgeClick(makeup, context))
    }

    /** The use button (or, for a makeup the user lacks, the way to obtain it). */
    @Composable
    fun showDressBottomBtn(modifier: Modifier, makeup: Makeup, jumpDesc: String, context: Context) {
        bottomButton(modifier, jumpDesc) { viewModel.onClickBtn(makeup, context) }
    }

    @Composable
    private fun bottomButton(modifier: Modifier, text: String, onClick: () -> Unit) {
        Box(
            modifier = modifier
                .fillMaxHeight()
                .background(ThemeColors.accent(), RoundedCornerShape(20.dp))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(text, color = Color.White, fontSize = 14.sp)
        }
    }

    @Composable
    private fun previewImage(makeup: Makeup) {
        ImageLoader.loadImage(makeup.effectShowImg, Modifier.height(viewModel.getDressShowViewHeight(makeup).dp), ContentScale.FillHeight)
    }
}
