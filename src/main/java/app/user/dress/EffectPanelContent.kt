/*
 * Composes an effect preview panel inside a ConstraintLayout scope: the makeup's showcase image,
 * overlaid by the current user's avatar, nickname and a fixed label. The image height comes from
 * the view model obtained through userPersonal, while the avatar and nickname come from the user
 * session, not from data. Each pass resets the scope, creates the references, constrains every
 * child with this package's constraint objects, and calls onHelpersChanged if the helper hash
 * moved.
 */
package app.user.dress

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.talmero.pcgo.user.R
import theme.ThemeColors
import app.user.ctrl.UserService2
import com.dalvenix.core.service.ServiceManager
import ui.clicklimit.AvatarImage
import app.image.ImageLoader
import pelbevio.nano.UserExt.Makeup

@Composable
fun ConstraintLayoutScope.EffectPanelContent(
    data: Makeup,
    userPersonal: UserPersonalComposeExt?,
    onHelpersChanged: () -> Unit
) {
    // Read before reset so the hash left by the previous pass can be compared with the one this
    // pass produces.
    val oldHelpersHash = this.helpersHashCode
    this.reset()
    // All four references exist before any child is composed, which lets the nickname constrain
    // against levelRef even though the level text is composed after it.
    val (imgRef, iconRef, nickNameRef, levelRef) = this.createRefs()
    ImageLoader.DescribedImage(
        data.effectShowImg,
        null,
        null,
        "effectImg",
        Modifier
            .height(
                UserPersonalComposeExt.getViewModel(userPersonal)
                    .getEffectShowHeight(data)
                    .dp
            )
            .constrainAs(imgRef, FullWidthConstraint),
        null,
        ContentScale.FillHeight,
        0.0f,
        null,
        null
    )
    val userInfo = ServiceManager
        .getService(UserService2::class.java).userSession.userInfo
    AvatarImage.Image(
        userInfo.getIcon(),
        0,
        0,
        null,
        Modifier
            .size(35.dp)
            .constrainAs(iconRef, ReferenceAlignConstraint(imgRef)),
        null,
        ContentScale.Crop,
        0.0f,
        null
    )
    Text(
        text = userInfo.getNickname(),
        color = ThemeColors.primaryText(),
        fontSize = 11.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = Modifier.constrainAs(
                nickNameRef,
                StampTopConstraint(imgRef, levelRef, iconRef)
            )
    )
    Text(
        stringResource(R.string.f0),
        color = Color(0xFFFFD600),
        fontSize = 11.sp,
        modifier = Modifier.constrainAs(
                levelRef,
                StampBottomConstraint(nickNameRef, imgRef, iconRef)
            )
    )
    // Constraint helpers changed during this pass, so the layout must be measured again
    if (this.helpersHashCode != oldHelpersHash) {
        onHelpersChanged.invoke()
    }
}
