/*
 * Shows one achievement in a dialog and lets the user claim its gold reward. show() serializes the
 * Achievement protobuf into the arguments Bundle, and setView() parses it back before anything
 * else runs. setView() then starts a loading SVGA animation, loads the badge icon asynchronously,
 * and fills the title, description, reward and button from the status. Tapping the button while
 * the status is 1 asks the activity-scoped UserAchievementViewModel to receive the reward; on
 * success it plays the gold animation, marks the local copy as received and redraws the button.
 * setListener() and setView() dereference mBinding with !!, so they depend on
 * onBindingViewCreate() having run first.
 */
package com.talmero.pcgo.user.me.achievement.widget

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import callback.ResultCallback
import click.ClickSupport
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserDialogAchievementBinding
import com.talmero.pcgo.user.me.achievement.UserAchievementViewModel
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import app.image.ImageLoader
import app.image.ImageTarget
import log.Logger
import app.report.ReportHub
import app.svga.SvgaAnimProxy
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.ui.ViewModelUtils
import pelbevio.nano.TaskExt.Achievement

class UserAchievementReceiveDialogFragment : BaseDialogFragment() {

    private var achievement: Achievement? = null

    private var svgaLoader: SvgaAnimProxy? = null
    /**
     * Saturation 1 leaves the badge's colors unchanged and saturation 0 below turns it grayscale;
     * the lazy mode does no locking, so these are meant to be read from one thread.
     */
    private val colorFilterFull: ColorMatrixColorFilter by lazy(LazyThreadSafetyMode.NONE) {
        ColorMatrixColorFilter(ColorMatrix().apply {
            setSaturation(1.0f)
        })
    }
    private val colorFilterGray: ColorMatrixColorFilter by lazy(LazyThreadSafetyMode.NONE) {
        ColorMatrixColorFilter(ColorMatrix().apply {
            setSaturation(0.0f)
        })
    }

    private var mBinding: UserDialogAchievementBinding? = null

    companion object {
        fun show(activity: Activity, achievement: Achievement) {
            DialogFragmentUtils.routeShowDialog(
                TAG,
                activity,
                UserAchievementReceiveDialogFragment::class.java,
                Bundle().apply {
                    // The key must match the one read back in parseAchievement().
                    putByteArray("KEY_ACHIEVEMENT", MessageNano.toByteArray(achievement))
                },
                false
            )
        }

        private const val TAG = "UserAchievementReceiveDialogFragment"
    }

    /**
     * On a parse exception the assignment is skipped, so achievement keeps its previous value
     * (null on first use) and setView() only logs.
     */
    private fun parseAchievement() {
        try {
            achievement =
                Achievement().also { it: Achievement ->
                    MessageNano.mergeFrom(it, arguments?.getByteArray("KEY_ACHIEVEMENT"))
                }
        } catch (e: Exception) {
            Logger.e(TAG, "parse Achievement is fail!")
        }
    }

    override fun getContentViewId() = R.layout.user_dialog_achievement
    override fun findView() {}
    override fun initBefore() {}
    override fun onBindingViewCreate(root: View) {
        super.onBindingViewCreate(root)
        mBinding = UserDialogAchievementBinding.bind(root)
    }

    override fun setListener() {
        // The handler receives the clicked Button, whose id is used only for logging.
        ClickSupport.setClickListener800(mBinding!!.btnGetit) {
            handleReceiveClick(it)
        }
        ClickSupport.setClickListener800(mBinding!!.ivClose) {
            Logger.i(TAG, "click ivClose")
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        // 解析数据
        parseAchievement()

        svgaLoader = SvgaAnimProxy().also { svgaLoader: SvgaAnimProxy ->
            svgaLoader.startAnim(
                mBinding!!.svgaLoading,
                "user_ic_achievement_loading_view.svga",
                0
            )
        }

        achievement?.let {
            it.run {
                // A null or empty icon skips loading entirely, so the SVGA loading view is never
                // hidden by this path.
                icon?.takeIf { it.isNotEmpty() }?.let {
                    ImageLoader.loadIntoTarget(
                        BaseApp.getContext(),
                        it,
                        ImageTarget(object : ResultCallback<Drawable> {
                            override fun onSuccess(drawable: Drawable) {
                                // The load can finish after the view is gone; returning here keeps
                                // the callback from touching a destroyed binding.
                                isViewDestroyed.takeIf { it }?.also {
                                    Logger.e(TAG, "onSuccess return, cuase isViewDestroyed")
                                    return // 避免view被销毁之后，加载image
                                }
                                Logger.i(TAG, "onSuccess")
                                mBinding?.svgaLoading?.visibility = View.GONE
                                mBinding?.ivBadge?.visibility = View.VISIBLE
                                mBinding?.ivBadge?.setImageDrawable(drawable)
                            }

                            // On failure the loading animation keeps playing and the badge is not
                            // shown.
                            override fun onError(code: Int, msg: String?) {
                                Logger.e(TAG, "onError")
                            }
                        }),
                        com.talmero.pcgo.common.R.drawable.common_img_placeholder
                    )
                } ?: kotlin.run {
                    Logger.e(TAG, "icon == null")
                }

                // Any nonzero status shows full color, so both 1 (claimable) and 2 (claimed) are
                // colored and only 0 is gray.
                mBinding!!.ivBadge.colorFilter =
                    if (status != 0 /* 未点亮 */) colorFilterFull else colorFilterGray

                // 更新button显示
                updateButtonForStatus(status)

                mBinding!!.tvTitle.text = name.orEmpty()
                mBinding!!.tvAchievementDesc.text = desc.orEmpty()

                // For example, rewardGold 50 displays as "+50".
                mBinding!!.tvGoldNum.text = "+$rewardGold"
            }
        } ?: run {
            Logger.e(TAG, "Achievement == null")
        }
    }

    private fun handleReceiveClick(btnGetIt: Button) {
        achievement?.let {
            Logger.i(TAG, "click mBinding!!.btnGetit, id:${btnGetIt.id}, status:${it.status}")
            // Only status 1 acts; 0 and 2 are ignored, so after a successful claim sets status 2,
            // further taps do nothing.
            when (it.status) {
                1 /* 可领取 */ -> {
                    // The result callback can arrive after the dialog has detached, so it checks
                    // isViewDetached before updating any views.
                    activity?.also { activity ->
                        ViewModelUtils.getOwnActivityViewModel(activity, UserAchievementViewModel::class.java)?.also { viewModel ->
                            viewModel.receiveAchievement(it.id) { isSuccess ->
                                if (isViewDetached) {
                                    Logger.e(TAG, "click mBinding!!.btnGetit return, cause handleReceiveBtn isDetached, isSuccess:$isSuccess, status:${achievement?.status}")
                                    return@receiveAchievement
                                } // end if

                                Logger.i(TAG, "click mBinding!!.btnGetit, isSuccess:$isSuccess, status:${achievement?.status}")
                                if (isSuccess) {
                                    // The gold animation plays only for a granted reward.
                                    updateGoldViewPosition()
                                    // Status is changed before the button refresh below so it
                                    // shows "received"; on failure status stays 1 and the button
                                    // is redrawn as claimable, allowing a retry.
                                    achievement?.status = 2 // 领取成功（可以修改点亮状态）
                                    ServiceManager.getService(ReportHub::class.java).report("dy_user_achievement_receive")
                                }

                                // 更新领取成功后的UI
                                updateButtonForStatus(achievement?.status ?: 0)
                            }
                        }
                    }
                } // end 1
                else -> {
                }
            } // end when

        } ?: kotlin.run {
            // This branch runs only when achievement is null, so both logged values are null.
            Logger.e(TAG, "click mBinding!!.btnGetit, id:${achievement?.id}, status:${achievement?.status}")
        }
    }

    private fun updateGoldViewPosition() {
        // Computes the animation's start point relative to goldView: x is half the button width
        // minus goldView's left, y is the button's vertical center minus goldView's height. With
        // width 200, left 40, bottom 900, height 100 and goldView height 300, the point is (60,
        // 550). Returns without animating if the binding or button is null.
        val dataSPX = mBinding?.btnGetit?.run {
            val x = width / 2.0f - (mBinding?.goldView?.left ?: 0)
            val y = bottom - height / 2.0f - (mBinding?.goldView?.height ?: 0)
            PointF(x, y)
        } ?: return
        mBinding?.goldView?.startAnim(dataSPX)
    }

    /**
     * Values other than 0, 1 and 2 leave the button's text and background unchanged.
     */
    private fun updateButtonForStatus(status: Int) {
        //status 成就状态:1-未领取,2-已领取（点亮）,0-未达成（未点亮）
        when (status) {
            1 /* 可领取 */ -> {
                mBinding?.btnGetit?.text = ResourceUtil.getString(R.string.user_achievement_btn_receive)
                mBinding?.btnGetit?.setBackgroundResource(com.talmero.pcgo.common.R.drawable.common_btn_bg_enable)
            }
            2 /* 已领取 */ -> {
                mBinding?.btnGetit?.text = ResourceUtil.getString(R.string.user_achievement_btn_received)
                mBinding?.btnGetit?.setBackgroundResource(com.talmero.pcgo.common.R.drawable.common_btn_bg_disable)
            }
            0 /* 未达成 */ -> {
                mBinding?.btnGetit?.text = ResourceUtil.getString(R.string.user_achievement_btn_unachieved)
                mBinding?.btnGetit?.setBackgroundResource(com.talmero.pcgo.common.R.drawable.common_btn_bg_disable)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the animation with the view and clears the reference so a later view creation
        // starts a fresh proxy.
        svgaLoader?.onDestroy()
        svgaLoader = null
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog window fill the screen with a dim of 0.85 behind it; dialog!! assumes a
        // dialog exists by onStart.
        dialog!!.window?.setBackgroundDrawableResource(com.talmero.pcgo.modules_api.R.drawable.dialog_window_bg)
        dialog!!.window?.run {
            attributes = dialog!!.window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                dimAmount = 0.85f
            }
        }
    }
}
