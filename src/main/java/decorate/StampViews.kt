package decorate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.user.model.SourceType
import app.usernameview.stamp.StampUtils
import com.talmero.pcgo.common.ui.usernameview.dialog.UserStampDescribeDialog
import pelbevio.nano.Common.StampInfo

/** Badge (stamp) rows drawn with the size that StampUtils picks for the screen. */
object StampViews {

    /**
     * The worn badges in one row, 6dp apart; a click describes the badge (its owner is the
     * signed-in user only on the "me" page).
     */
    @Composable
    fun StampAboutDesignConstraint(modifier: Modifier, stampList: Array<StampInfo>?, sourceType: SourceType) {
        val stamps = stampList?.filter { it.icon.isNotEmpty() || it.levelIcon.isNotEmpty() }.orEmpty()
        if (stamps.isEmpty()) {
            // Still placed, empty: a ConstraintLayout's refs linked to this one need it constrained.
            Box(modifier = modifier)
            return
        }
        Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
            for (stamp in stamps) {
                StampUtils.StampIconView(stamp, sourceType) {
                    UserStampDescribeDialog.show(stamp, sourceType, sourceType == SourceType.FROM_ME)
                }
            }
        }
    }
}
