/*
 * Shows a bottom-sheet card for one user. A UserInfoCard given to create travels in the fragment
 * arguments. onViewCreated hands it, with the page's community id, to UserInfoCardViewModel, binds
 * the fixed views, subscribes to the card and friendship LiveData, wires the clicks, and only then
 * asks the view model to load. Each card update fills the profile fields, and for another user's
 * card it also fills the career slots, the live-room row and the tags. Many branches compare the
 * card's user id with the logged-in user to hide controls or reveal masked fields.
 */
package com.talmero.pcgo.user.userinfo.usercard

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import click.setClickListener800
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.common.viewmodelx.PageDataViewModel
import com.talmero.pcgo.im.api.bean.FriendBean
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.databinding.UserLayoutUserinfoCardBinding
import com.talmero.pcgo.user.me.MyStampView
import com.talmero.pcgo.user.userinfo.usercard.adapter.UserCardTagAdapter
import com.talmero.pcgo.user.userinfo.usercard.avatar.UserAvatarDialogFragment
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import app.room.deeplink.RoomDeepLinkUtil
import flag.FlagUtils
import game.session.GameJoinService
import app.image.ImageLoader
import log.Logger
import app.report.ReportHub
import app.room3.RoomModuleService
import app.navigation.RouterHelper
import app.svga.SvgaAnimProxy
import timeutil.DateFormatUtil
import display.DensityUtil
import json.FriendBeanJsonCodec
import app.user.ctrl.UserService2
import user.model.UserInfoCard
import app.user.model.SourceType
import app.user.model.UserNameViewData
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import app.util2.SpanUtils2
import app.util2.TimeFormatter
import app.usernameview.stamp.StampUtils
import app.ui.getOwnActivityViewModel
import app.vip.VipHelper
import pelbevio.nano.Common
import pelbevio.nano.UserExt
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.modules_api.R as SR

class UserInfoCardDialog : DyBottomSheetDialogFragment() {
    companion object {
        private const val TAG = "UserInfoCardDialog"

        /**
         * Stores the bean as a Serializable under key_card_bean. onViewCreated reads it back with
         * a safe cast, so a missing argument gives bindUserCard a null bean instead of throwing.
         */
        fun create(bean: UserInfoCard): UserInfoCardDialog {
            return UserInfoCardDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("key_card_bean", bean)
                }
            }
        }
    }
    /**
     * Layout id and width are fixed at construction. getDialogWidth reads screen metrics through
     * the application context, so it already works before the fragment is attached.
     */
    init {
        setLayoutId(R.layout.user_layout_userinfo_card)
        setDialogWidth(getDialogWidth())
    }



    /**
     * Both view models come from the host activity. The !! throws if they are first read while the
     * fragment has no activity. The unsynchronized lazy assumes every access happens on the main
     * thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        activity?.getOwnActivityViewModel(UserInfoCardViewModel::class.java)!!
    }
    private val pageDataViewModel by lazy(LazyThreadSafetyMode.NONE) { activity?.getOwnActivityViewModel(PageDataViewModel::class.java)!! }
    private lateinit var mBinding: UserLayoutUserinfoCardBinding
    private var started = false
    /**
     * Handed to each CareerRectView so a career tap can close the card. It is nulled in
     * onDestroyView, right after the live animation is stopped.
     */
    private var dismissAction: (() -> Unit)? = { dismissAllowingStateLoss() }
    private var tagAdapter: UserCardTagAdapter? = null
    /**
     * super inflates the layout id set in init, and the binding wraps that view. view!! throws if
     * the parent returns no view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mBinding = UserLayoutUserinfoCardBinding.bind(view!!)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops the looping live-room SVGA that bindPlayingRoom may have started on this view.
        mBinding.liveSvgaView.stopAnimation(true)
        dismissAction = null
    }

    override fun onStart() {
        super.onStart()
        Logger.i(TAG, "onStart")
        if (!started) {
            started = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.i(TAG, "onViewCreated")
        val bean = arguments?.getSerializable("key_card_bean") as? UserInfoCard
        // Falls back to community id 0 when the page bundle has no value under community_id_key.
        val communityId = pageDataViewModel.bundle.getInt("community_id_key", 0)
        // bindUserCard must come first, because isCurrentUser in bindStaticViews reads
        // viewModel.userCardBean. Observers are registered before loadData so the loaded card and
        // friendship state reach the views.
        viewModel.bindUserCard(bean, communityId)
        bindStaticViews()
        observeViewModel()
        bindClickListeners()
        viewModel.loadData()
        ServiceManager.getService(ReportHub::class.java).reportEntry("user_card_show")
    }


    private fun bindStaticViews() {
        mBinding.cardLayout.apply { clipToOutline = true }
        mBinding.followTitle.text = ResourceUtil.getString(R.string.user_card_follow_title)
        mBinding.channelTitle.text = ResourceUtil.getString(R.string.user_card_channel_title)


        mBinding.fansTitle.text = ResourceUtil.getString(R.string.user_card_fans_title)
        // On one's own card the more controls are hidden. The action row shows only for another
        // user's card, and only in portrait.
        if (isCurrentUser()) {
            mBinding.moreLayout.isVisible = false
            mBinding.moreButton.isVisible = false
        }
        mBinding.actionLayout.isVisible = !isCurrentUser() && !ScreenUtils.isLandscape()
    }

    private fun isCurrentUser(): Boolean {
        // True only when the card bean's userId equals the logged-in user's id. Many visibility
        // and masking decisions below depend on it.
        return viewModel.userCardBean?.userId == ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // Updates are dropped unless viewModel.isSelfCard is true. The friendship observer applies
        // the same guard.
        viewModel.userCardLiveData.observe(this, Observer {
            if (!viewModel.isSelfCard) {
                Logger.i(TAG, "not SamePlayer ")
                return@Observer
            }
            setChannelFlags(it)

            mBinding.stampView.setData(it.player?.stampList, it.player?.id2 ?: 0L)
            val originCreateAt = it.player.createAt.toLong() * 1000 //秒转毫秒
            // The creation time is in seconds and is scaled to ms. The gap from now is passed to
            // toDays, and that count fills the join-days text further down.
            val days = DateFormatUtil.toDays(System.currentTimeMillis() - originCreateAt)
            // A missing player defaults to sex 2. Values 1 and 2 set an icon. Value 3 reads as
            // unknown on one's own card and hidden on others. Any other value reads as unknown.
            // Every branch except 1 and 2 hides the icon.
            val sex = it.player?.sex ?: 2
            val sexStr = when (sex) {
                1 -> {
                    mBinding.sexIcon.setImageResource(R.drawable.user_ic_sex_male)
                    ResourceUtil.getString(R.string.user_info_sex_male)
                }
                2 -> {
                    mBinding.sexIcon.setImageResource(R.drawable.user_ic_sex_female)
                    ResourceUtil.getString(R.string.user_info_sex_female)
                }
                3 -> {
                    if (isCurrentUser()) {
                        mBinding.sexIcon.isVisible = false
                        ResourceUtil.getString(R.string.user_info_unknown)
                    } else {
                        mBinding.sexIcon.isVisible = false
                        ResourceUtil.getString(R.string.user_info_hidden)
                    }
                }
                else -> {
                    mBinding.sexIcon.isVisible = false
                    ResourceUtil.getString(R.string.user_info_unknown)
                }
            }
            // Flag 4 masks the age only for other viewers. The owner still sees the age computed
            // from the birthday.
            val isHideAge: Boolean = FlagUtils.hasFlag(it.player.flags, 4)
            val ageStr = if (isHideAge && !isCurrentUser()) {
                ResourceUtil.getString(R.string.user_info_hidden)
            } else {
                TimeFormatter.getAge(it.player?.birthday).toString()
            }

            // Flag 6 masks the country text only for others. The icon, however, is hidden for
            // every viewer when flag 6 is set, and also when the image url is null or empty.
            val isLiveCountry: Boolean = FlagUtils.hasFlag(it.player.flags, 6)
            val countryStr = if (isLiveCountry && !isCurrentUser()) {
                ResourceUtil.getString(R.string.user_info_hidden)
            } else {
                it.player?.country?.name ?: ResourceUtil.getString(R.string.user_info_unknown)
            }
            val countryImage = it.countryImage
            if (isLiveCountry || countryImage.isNullOrEmpty()) {
                mBinding.countryIcon.isVisible = false
            } else {
                mBinding.countryIcon.let { img ->
                    ImageLoader.loadWithTransformations(context, countryImage, img, dontAnimate = true)
                }
            }
            // The three strings appear in the order sex, age, country on one line.
            SpanUtils2.joinWithSeparators(arrayListOf(sexStr, ageStr, countryStr)).apply {
                mBinding.infoText.text = this
            }

            val flags = it.player?.flags
            val isHidePlayTime: Boolean = FlagUtils.hasFlag(it.player.flags, 5)
            Logger.i(
                TAG,
                "userInfo.observe createAt:$originCreateAt, toDays:$days, flag:$flags, " +
                        "sexStr[$sex, $sexStr], age[$isHideAge, $ageStr], countryStr[$isLiveCountry, $countryStr], playTime:$isHidePlayTime"
            )

            // The id line formats id2, not id. The join line formats the day count computed above.
            val tvIdAndTimeList = arrayListOf<String>().apply {
                add(ResourceUtil.getString(R.string.user_info_id_format, it.player?.id2))
                add(String.format(ResourceUtil.getString(R.string.user_info_join_days), days))
            }

            mBinding.idAndJoinText.text = SpanUtils2.joinWithSeparators(tvIdAndTimeList)

            // The avatar effect is the image of the first makeup of type 1. The background uses
            // the first of type 6, and its view is shown only when that image is non-empty.
            val avatarEffect = it.player?.userMakeups?.find { makupe -> makupe.makeupType == 1 }?.image
                ?: ""
            mBinding.avatarView.setAvatar(it.player?.icon, avatarEffect)
            val bgEffect = it.player?.userMakeups?.find { makupe -> makupe.makeupType == 6 }?.image
                ?: ""
            mBinding.cardBackground.isVisible = bgEffect.isNotEmpty()
            if (bgEffect.isNotEmpty()) {
                ImageLoader.loadWithTransformations(context, bgEffect, mBinding.cardBackground, dontAnimate = true)
            }
            mBinding.nameView.setData(
                UserNameViewData(
                    it.player?.nickname ?: "",
                    playerId = it.player?.id2 ?: 0L,
                    fromType = SourceType.FROM_USER_CARD_DIALOG
                )
            )
            mBinding.vipIcon.setImageResource(VipHelper.getVipIconRes(it.player?.vipInfo))

            mBinding.badgeView.setPlayer(it.player, "user_card_dialog")

            // Each count is padded with one space on each side.
            mBinding.followNum.text = " ${it.followNum} "
            mBinding.fansNum.text = " ${it.fansNum} "
            mBinding.channelNum.text = " ${it.channelNum} "

            mBinding.verifyView.setVerifyData(
                it.userVerifies?.toList(),
                StampUtils.getSourceName(SourceType.FROM_USER_CARD_DIALOG)
            )
            // Career slots, the live-room row and tags are bound only for another user's card. On
            // one's own card those views keep whatever state the layout gives them.
            if (!isCurrentUser()) {
                bindMostPlayedGame(it)
                bindPlayingRoom(it.live)
                setTags(it.labelList.toList())
            }
        })

        viewModel.friendShipLiveData.observe(this, Observer {
            if (!viewModel.isSelfCard) {
                Logger.i(TAG, "not SamePlayer ")
                return@Observer
            }
            // A false value swaps in the send-message text and chat icon. setCompoundDrawables
            // draws nothing without bounds, so the bounds are set to the drawable's minimum size
            // first.
            if (!it) {
                mBinding.chatText.setText(CommonR.string.chat_send_msg)
                val drawableLeft = ResourceUtil.getDrawable(R.drawable.user_ic_chat)
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                mBinding.chatText.setCompoundDrawables(drawableLeft, null, null, null);
            }

            // The follow button shows only on another user's card, and only while the value is
            // false.
            mBinding.followButton.isVisible = !isCurrentUser() && !it
        })
    }

    private fun bindMostPlayedGame(
        it: UserExt.UserCardV2Res
    ) {

        // Three cases set the text. Flag 5 shows the hidden string to others. Under 60 gives the
        // less-than-an-hour string. Otherwise the text shows whole hours by integer division, e.g.
        // 150 becomes 2.
        val isHidePlayTime = FlagUtils.hasFlag(it.player.flags, 5)
        Logger.i(TAG, "setMostLongestPlayGame isHidePlayTime:$isHidePlayTime")

        if (isHidePlayTime && !isCurrentUser()) {
            mBinding.playTimeView.text = ResourceUtil.getString(R.string.user_info_hidden)
        } else if (it.totalPlayTime < 60){
            mBinding.playTimeView.text = ResourceUtil.getString(R.string.user_card_play_time_less_than_hour)
        }else {
            val timeStr = ResourceUtil.getString(SR.string.hours)
            val totalTimeStr = ResourceUtil.getString(SR.string.zone_tab_most_played_hours_without_xiaoshizi,  (it.totalPlayTime/60))
            val span = SpannableStringBuilder(totalTimeStr).apply {
                // Colors characters 0 up to timeStr.length of the formatted text with the divider
                // color.
                setSpan(ForegroundColorSpan(ResourceUtil.getColor(SR.color.zone_tab_divider)), 0, timeStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            mBinding.playTimeView.text = span
            mBinding.playTimeView.visibility = View.VISIBLE
        }
        // bind career game list
        val careerList = it.careerList
        val careerInfoList = if (!careerList.isNullOrEmpty()) careerList.toList() else emptyList()
        // dp values become px with +0.5 rounding. At density 3 on a 1080 px screen, container =
        // 36*2 = 72 and avatar = 48*2 = 96, so layoutWidth = 912. The margin is 39, giving each
        // slot (912 - 78) / 3 = 278 wide and 278*9/16 = 156 high.
        val containerWidth = (BaseApp.gContext.resources.displayMetrics.density * 12 + 0.5F).toInt() * 2
        val avatarWidth = (BaseApp.gContext.resources.displayMetrics.density * 16 + 0.5F).toInt() * 2
        val layoutWidth = ScreenUtils.getWidthPixels() - containerWidth - avatarWidth
        val gameBgWidth = (layoutWidth - (BaseApp.gContext.resources.displayMetrics.density * 13 + 0.5F).toInt() * 2) / 3
        val gameItemHeight = gameBgWidth * 9 / 16
        // Slots are rebuilt from scratch on every update, so repeated card emissions never stack
        // extra views.
        mBinding.careerLayout.removeAllViews()
        val maxCount = 3
        for (i in 0 until maxCount) {
            val view = CareerRectView(context!!)
            mBinding.careerLayout.addView(view)
            val layoutParams = (view.layoutParams as LinearLayout.LayoutParams).apply {
               val margin =  (BaseApp.gContext.resources.displayMetrics.density * 13 + 0.5F).toInt()
                // Only the last of the three slots has no end margin. In the example, three widths
                // plus two margins (834 + 78) fill exactly 912 px.
                if (i == maxCount - 1) {
                    marginEnd = 0
                } else {
                    marginEnd = margin
                }
                width = gameBgWidth
                gravity = Gravity.CENTER_VERTICAL
                height = gameItemHeight
            }
            view.layoutParams = layoutParams
            // Slots beyond the career list size are cleared, so the row always holds three slots
            // even with fewer games.
            if (i < careerInfoList.size) {
                view.bindCareerInfo(careerInfoList[i], dismissAction)
            } else {
                view.clearInfo()
            }
        }
    }

    private fun bindPlayingRoom(liveStreamItem: Common.LiveStreamItem?) {
        // The row is hidden and skipped when there is no live item.
        if (liveStreamItem == null) {
            Logger.w(TAG, "setPlayingRoomData liveStreamItem is null")
            mBinding.playingRoomLayout.isVisible = false
            return
        }
        val inRoom = ServiceManager.getService(RoomModuleService::class.java).isInLiveGameRoomActivity()
        val inGame = ServiceManager.getService(GameJoinService::class.java).isInGameActivity()
        val isLandscape = ScreenUtils.isLandscape()
        Logger.d(TAG, "setPlayingRoomData inRoom:$inRoom, inGame:$inGame, isLandscape:$isLandscape")
        // The row is also hidden while already in a live room or game activity, in landscape, or
        // when roomId is 0.
        if (inRoom || inGame || isLandscape || liveStreamItem.roomId == 0L) {
            Logger.w(TAG, "setPlayingRoomData liveStreamItem is null")
            mBinding.playingRoomLayout.isVisible = false
            return
        }

        mBinding.playingRoomLayout.isVisible = true
        mBinding.playingGameName.text = liveStreamItem.gameName
        SvgaAnimProxy().startAnim(mBinding.liveSvgaView, "live_video.svga", 0)
        // A tap appends the from-param 7 to the room deep link, jumps to it, then closes the card.
        mBinding.playingRoomLayout.setClickListener800 {
            val url = RoomDeepLinkUtil.appendFromParam(liveStreamItem.deepLink, 7)
            RouterHelper.jumpRouter(url, null, null)
            dismissAllowingStateLoss()
        }
    }

    private fun setChannelFlags(userCard: UserExt.UserCardV2Res) {
        // Writes into pageDataViewModel's bundle, the same bundle this dialog reads
        // community_id_key from. These values stay with the activity after the dialog closes.
        pageDataViewModel.bundle.putInt("channelPlayerAdminType", userCard.adminType)
        pageDataViewModel.bundle.putBoolean("channelIsBlock", userCard.isChannelBlack)
    }

    private fun setTags(list: List<Common.LabelInfo>?) {
        // Keeps at most the first 15 labels, e.g. 20 labels show 15. A null list becomes an empty
        // one below.
        val finalList = if (!list.isNullOrEmpty() && list.size > 15) {
            list.subList(0, 15)
        } else {
            list
        }

        tagAdapter?.data = finalList ?: emptyList()

    }

    private fun bindClickListeners() {
        mBinding.avatarView.setClickListener800 {
            activity?.let {
                UserAvatarDialogFragment.launch(it, viewModel.userCardBean?.userId ?: 0L)
            }
        }

        mBinding.followButton.setClickListener800 {
            // Taps are ignored until viewModel.userCardRes has loaded.
            if (viewModel.userCardRes != null) viewModel.toggleFollow()
            else return@setClickListener800
        }
        mBinding.chatButton.setClickListener800 {
            // The card closes before navigating. The chat target is built from player.id (not id2,
            // defaulting to 0), icon, nickname and isChat, then serialized to JSON as the
            // FriendBean extra.
            val bean = viewModel.userCardRes ?: return@setClickListener800
            dismissAllowingStateLoss()
            val jsonStr = FriendBeanJsonCodec.toJson(
                FriendBean.createSimpleBean(
                    bean.player?.id ?: 0L,
                    bean.player?.icon,
                    bean.player?.nickname,
                    bean.isChat
                )
            )
            ARouter.getInstance().build("/im/chatActivity").withString("FriendBean", jsonStr).navigation()
            ServiceManager.getService(ReportHub::class.java).report("dy_im_room_user_message")
        }
        mBinding.moreButton.setClickListener800 {
            // Passes the same card bean to userCardCtrl.show.
            viewModel.userCardBean?.let {
                ServiceManager.getService(UserService2::class.java).userCardCtrl.show(it)
            }
        }

        mBinding.userInfoButton.setClickListener800 {
            // Needs a card bean, and opens the user info screen with its userId, defaulting to 0.
            viewModel.userCardBean ?: return@setClickListener800
            ARouter.getInstance().build("/user/userinfo/UserInfoActivity")
                .withLong("key_user_id", viewModel.userCardBean?.userId ?: 0L)
                .navigation(context)
        }
        tagAdapter?.setItemClickListener(TagItemClickListener())


        // Closes the card when the stamp view reports a click.
        mBinding.stampView.setOnClickListener(object : MyStampView.OnStampClickListener {
            override fun onClick() {
                Logger.d(TAG, "onStampMoreClick dismiss")
                dismissAllowingStateLoss()
            }
        })
    }


    /**
     * Multiplies scaleToScreen(1f) by the screen width in px and truncates the result to an Int.
     */
    fun getDialogWidth(): Int {
        return (ScreenUtils.scaleToScreen(1f) * DensityUtil.getScreenWidth(BaseApp.getContext())).toInt()
    }
}
