/*
 * Card view that shows one achievement's name, description, gold reward and icon, and opens the
 * achievement screen when tapped. The layout is inflated into this view at construction. setDatas
 * then fills in the content and can be called again to rebind it.
 */
package app.user

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.image.ImageLoader
import app.image.ResizeImageBean
import app.util2.ResourceUtil
import click.ClickSupport
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserViewAchievementBinding
import log.Logger
import pelbevio.nano.TaskExt

class AchievementView(context: Context) : RelativeLayout(context) {
    private val binding = UserViewAchievementBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        background = ResourceUtil.getDrawable(R.drawable.user_achievement_bg)
        ClickSupport.setClickListener800(this, AchievementClickHandler)
    }

    /**
     * A single stateless object, so every card shares one handler. It navigates by route path and
     * does not use the clicked view.
     */
    object AchievementClickHandler : (AchievementView) -> Unit {
        override fun invoke(view: AchievementView) = onClick(view)
        private fun onClick(it: AchievementView) {
            Logger.info("UserAchievementTipsView", "click AchievementView, skip to UserAchievementActivity")
            ARouter.getInstance().build("/user/achievement/UserAchievementActivity").navigation()
        }
    }

    fun setDatas(achievement: TaskExt.Achievement) {
        binding.tvName.text = achievement.name
        binding.tvDesc.text = achievement.desc
        // The reward is shown with a leading plus sign, so a rewardGold of 50 displays as +50.
        binding.tvGold.text = "+${achievement.rewardGold}"
        // Loads the icon with width and height 0 in FIXED mode, and passes the common default icon
        // for both drawable slots.
        ImageLoader.load(
            context,
            ResizeImageBean(
                achievement.icon,
                0,
                0,
                ResizeImageBean.ResizeMode.FIXED,
            ),
            binding.ivIcon,
            com.talmero.pcgo.common.R.drawable.common_default_icon,
            com.talmero.pcgo.common.R.drawable.common_default_icon,
        )
    }
}
