/*
 * The badge (stamp) views of the user page header: all worn badges in one row on the user's own
 * page, only the first one on another user's page. A click describes the badge.
 */
package username

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.user.model.SourceType
import app.usernameview.stamp.StampUtils
import decorate.StampViews
import com.talmero.pcgo.common.ui.usernameview.dialog.UserStampDescribeDialog
import pelbevio.nano.Common.StampInfo

object UserNameStamps {

    @Composable
    fun stampRowView(modifier: Modifier, stampInfoList: Array<StampInfo>?, sourceType: SourceType) {
        StampViews.StampAboutDesignConstraint(modifier, stampInfoList, sourceType)
    }

    /** The row of stamps under the name the community welcome dialog calls. */
    @Composable
    fun showStamps(modifier: Modifier, stampInfoList: Array<StampInfo>?, sourceType: SourceType) =
        stampRowView(modifier, stampInfoList, sourceType)

    @Composable
    fun stampSingleView(modifier: Modifier, stampInfos: Array<StampInfo>?, sourceType: SourceType) {
        val stamp = stampInfos?.firstOrNull { it.icon.isNotEmpty() || it.levelIcon.isNotEmpty() }
        // Placed even with no stamp (empty): the user card's rows below are linked to this one.
        Box(modifier = modifier) {
            if (stamp != null) StampUtils.StampIconView(stamp, sourceType) {
                UserStampDescribeDialog.show(stamp, sourceType, sourceType == SourceType.FROM_ME)
            }
        }
    }
}
