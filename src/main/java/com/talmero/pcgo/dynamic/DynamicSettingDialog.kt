/*
 * Shows a bottom-sheet menu of share and moderation actions for one dynamic post, drawn with
 * Compose inside a DialogFragment. The companion show() packs the post tag and optional module
 * into the arguments as protobuf bytes, and onCreate decodes them. onCreateView then hosts
 * mainContent, which decides whether the viewer owns the post and passes that to buildMenuItems to
 * get the list of items. A tap on an item goes to handleClick by its numeric type, and most taps
 * also close the dialog. The comment toggle instead reports its new state through actionCallback,
 * which only show() sets.
 */
package com.talmero.pcgo.dynamic

import log.Logger
import theme.ThemeColors
import bundle.BundleUtils as BundleUtil
import app.util2.DialogFragmentUtils as DialogManager
import app.dynamic.compose.SolraFenUtil
import app.dynamic.compose.ShareData
import app.share2.SocialShareUtil
import app.util2.ActivityUtil2
import app.util2.ResourceUtil
import chat.dialog.DialogChatItem
import com.alibaba.android.arouter.launcher.ARouter
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment
import com.talmero.pcgo.common.ui.widget.ToastUtils
import com.talmero.pcgo.user.api.bean.UserShieldOptBean
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.user.ctrl.UserService2
import app.im4.GroupService
import pelbevio.nano.WebExt
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment

class DynamicSettingDialog : DialogFragment() {

    /**
     * Decoded from the "tag" argument in onCreate and null when that argument is missing or empty.
     * onCreateView dismisses the dialog when it is null, so mainContent only runs with a post
     * present.
     */
    private var dynamicTag: WebExt.DynamicOnlyTag? = null

    /**
     * Set in the same arguments block as dynamicTag and replaced by an empty module when
     * "module_tag" is missing or empty. That keeps the non-null assertion in mainContent from
     * failing whenever a tag was decoded.
     */
    private var ugcModule: WebExt.UgcCommonModule? = null

    /**
     * Assigned directly by show() and not saved in the arguments. onCreate dismisses any recreated
     * instance, so a restored dialog never runs without it.
     */
    private var actionCallback: ((Int, Any?) -> Unit)? = null

    @Composable
    fun mainContent() {
        // The permission bits are read on each composition and passed on, so the menu reflects the
        // flags that DynamicService holds at that moment.
        val optFlag = ServiceManager.getService(DynamicService::class.java).getAllowOptFlag()
        dynamicTag?.run {
            val userId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
            // Ownership is decided by comparing the logged-in user's id with the post owner's id;
            // it hides shield and report and always allows delete.
            val isSelf = userId == dynamicOwnerId
            controlLayout(this, optFlag, isSelf, ugcModule!!)
        }
    }

    @Composable
    fun controlLayout(
        tag: WebExt.DynamicOnlyTag,
        optFlag: Long,
        isSelf: Boolean,
        ugcCommonModule: WebExt.UgcCommonModule,
    ) {
        // The list is rebuilt on every recomposition because it is not remembered, so shield and
        // comment labels follow current state when the UI redraws.
        val listTemp = buildMenuItems(tag, optFlag, isSelf, ugcCommonModule)
        val context = LocalContext.current
        // This scope is tied to the composition; it backs the comment toggle's network call.
        val coroutineScope = rememberCoroutineScope()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(ThemeColors.background()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header row puts the title on the left, and the weighted zero-width spacer pushes
            // the close icon to the far right.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(id = R.string.dynamic_share_title),
                    color = ThemeColors.primaryText(),
                    fontSize = 18.sp,
                )
                Spacer(
                    modifier = Modifier
                        .width(0.dp)
                        .weight(1f),
                )
                Image(
                    painter = painterResource(id = R.drawable.dynamic_ic_close),
                    contentDescription = "close",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable {
                            dismissAllowingStateLoss()
                        },
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // There are four fixed columns, so a non-owner with no extra permissions gets 7 items
            // (types 0 to 6), which fill one full row and three cells of a second.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .padding(bottom = 33.dp)
                    .wrapContentHeight()
                    .fillMaxWidth(),
                contentPadding = PaddingValues(bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                items(listTemp.size) { i ->
                    val item = listTemp[i]
                    // The Row wrapper gives shareItemView the RowScope that its weight modifier
                    // needs.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        shareItemView(
                            icon = item.icon,
                            titleId = item.titleId,
                            // the comment switch closes the dialog itself once the request succeeds
                            enabled = item.type != 8,
                            click = {
                                handleClick(item.type, tag, ugcCommonModule, context, coroutineScope)
                            }
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun RowScope.shareItemView(
        icon: Int,
        titleId: Int,
        enabled: Boolean = true,
        click: () -> Unit
    ) {
        // Passing indication = null with this source turns off the ripple on tap.
        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier
                .weight(1f)
                .height(66.dp)
                .width(0.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    role = null,
                ) {
                    // The action runs before the dismiss so it still uses this dialog's context
                    // and scope. For type 8 the dialog stays open, which keeps the remembered
                    // coroutine scope alive until closeComment returns.
                    click()
                    if(enabled) {
                        dismissAllowingStateLoss()
                    }
                },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.size(44.dp)
            )

            Text(
                text = stringResource(id = titleId),
                modifier = Modifier.padding(top = 8.dp),
                color = ThemeColors.textSecondary(),
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    /**
     * Builds the menu in display order and tags each item with the type code that handleClick
     * switches on. Types 0 to 4 always appear, and 5 and 6 appear only for other users' posts.
     * Types 7, 9, 11, 8 and 10 depend on SolraFenUtil checks of optFlag against the event type.
     * For example, an owner with no permission bits sees 0, 1, 2, 3, 4 and 10, which makes six
     * items.
     */
    fun buildMenuItems(
        tag: WebExt.DynamicOnlyTag,
        optFlag: Long,
        isSelf: Boolean,
        ugcCommonModule : WebExt.UgcCommonModule
    ): ArrayList<ShareData> {
        val listTemp = ArrayList<ShareData>()
        listTemp.add(ShareData(R.drawable.dynamic_ic_share_group, R.string.dynamic_share_to_group, 0 )) // 星球内
        listTemp.add(ShareData(CommonR.drawable.common_ic_facebook, CommonR.string.common_share_facebook, 1 )) // facebook
        listTemp.add(ShareData(CommonR.drawable.common_ic_whatsapp, CommonR.string.common_share_whatsapp, 2 )) // whatsapp
        listTemp.add(ShareData(CommonR.drawable.common_ic_messenger, CommonR.string.common_share_messenger, 3 )) // messengery
        listTemp.add(ShareData(R.drawable.dynamic_ic_copy_link, CommonR.string.common_copy_link, 4 )) // 复制
        if (!isSelf) {
            // The label is chosen from the current shield state, so the same type 5 item reads as
            // unshield or shield; handleClick checks the state again when tapped.
            listTemp.add(ShareData(R.drawable.dynamic_ic_shield, if (ServiceManager.getService(UserService2::class.java).userShieldCtrl.isShielded(tag.dynamicOwnerId)) {
                R.string.dynamic_unshield // 取消屏蔽
            } else {
                R.string.dynamic_shield // 屏蔽他
            } , 5 ))
        }
        if (!isSelf) {
            listTemp.add(ShareData(R.drawable.dynamic_ic_report, R.string.dynamic_report, 6 ))// 举报
        }
        // The set-quintessence item is left out when the post is already marked as quintessence.
        if(SolraFenUtil.canUseFlag4(optFlag, tag.eventType) && !ugcCommonModule.isQuintessence) {
            listTemp.add(ShareData(R.drawable.dynamic_ic_quintessence, R.string.dynamic_set_quintessence, 7)) // 设置精品
        }
        if(SolraFenUtil.canOperateByFlag1(optFlag, tag.eventType, isSelf )) {
            listTemp.add(ShareData(R.drawable.dynamic_ic_edit, R.string.dynamic_edit, 9)) // 编辑
        }
        if(SolraFenUtil.canUseFlag0(optFlag, tag.eventType)) {
            listTemp.add(ShareData(R.drawable.dynamic_ic_top, R.string.dynamic_top, 11)) // 置顶
        }
        if (SolraFenUtil.canShareByFlag3(optFlag, tag.eventType)) {
            // canComment true means comments are open now, so the item offers to close them; type
            // 8 flips whichever state it finds.
            val openCommentModule = ugcCommonModule.canComment
            listTemp.add(
                ShareData(
                if (openCommentModule) {
                    R.drawable.dynamic_ic_close_comment
                } else {
                    R.drawable.dynamic_ic_open_comment
                },
                if (openCommentModule) {
                    R.string.dynamic_close_comment
                } else {
                    R.string.dynamic_open_comment
                }, 8))
        }
        // Owners can always delete, even when the delete permission bit does not allow it.
        if(SolraFenUtil.canShareByFlag2(optFlag, tag.eventType)  || isSelf ) {
            listTemp.add(ShareData(R.drawable.dynamic_ic_delete, R.string.dynamic_delete, 10 )) //  删除
        }
        return listTemp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance is dismissed at once, because actionCallback and the decoded fields
        // exist only on the instance that show() created.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        arguments?.apply {
            // An empty byte array is treated like a missing one, so no empty message is merged and
            // the null check in onCreateView applies.
            dynamicTag = getByteArray("tag")?.let {
                if (it.isNotEmpty()) {
                    MessageNano.mergeFrom(WebExt.DynamicOnlyTag(), it)
                } else {
                    null
                }

            }
            ugcModule = getByteArray("module_tag")?.let {
                if (it.isNotEmpty()) {
                    MessageNano.mergeFrom(WebExt.UgcCommonModule(), it)
                } else {
                    null
                }
            }
            ugcModule = ugcModule ?: WebExt.UgcCommonModule()
        }

        // The style must be set here in onCreate, before the dialog is created, so the
        // bottom-dialog theme takes effect.
        setStyle(STYLE_NO_TITLE, CommonR.style.common_bottom_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null after the dismiss means no ComposeView is built, so mainContent never
        // runs without a tag.
        if (dynamicTag == null) {
            dismissAllowingStateLoss()
            return null
        }

        // The view matches the parent's width and wraps its height, so the sheet is only as tall
        // as the header and grid.
        return ComposeView(context!!).apply {
            setContent {
                mainContent()
            }
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after super.onStart; bottom gravity and full width turn the
        // dialog into a sheet docked to the bottom edge.
        dialog!!.window!!.apply {
            val attributes = attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.attributes.windowAnimations = CommonR.style.common_bottom_dialog_anim
            setAttributes(attributes)
        }
    }

    /**
     * Runs the action for one tapped type code; the codes match those given out in buildMenuItems.
     */
    private fun handleClick(
        type: Int,
        tag: WebExt.DynamicOnlyTag,
        ugcCommonModule : WebExt.UgcCommonModule,
        context: Context,
        coroutineScope: CoroutineScope
    ) {
        when(type) {
            5 -> {
                // Shield state is read again at tap time, so the action toggles whatever the
                // current state is, not the label drawn earlier.
                if (ServiceManager.getService(UserService2::class.java).userShieldCtrl.isShielded(tag.dynamicOwnerId)) {
                    // 取消
                    ServiceManager.getService(UserService2::class.java).userShieldCtrl.removeShield(UserShieldOptBean(0L, tag.dynamicOwnerId, 3))
                } else {
                    // 屏蔽
                    ServiceManager.getService(UserService2::class.java).userShieldCtrl.addShield(UserShieldOptBean(0L, tag.dynamicOwnerId, 3))
                }
            }
            6 -> {
                ServiceManager.getService(GroupService::class.java).reportCtrl.report(DialogChatItem(tag))
            }
            10 -> {
                // Deletion only starts from the confirm button of a second dialog, which is shown
                // on the top activity because this sheet is closing.
                NormalAlertDialogFragment.Builder()
                    .setTitle(BaseApp.getContext().getString(R.string.dynamic_delete_title))
                    .setContent(BaseApp.getContext().getString(R.string.dynamic_delete_confirm))
                    .setConfirmListener {
                        ServiceManager.getService(DynamicService::class.java).deleteDynamic(tag)
                    }
                    .show(ActivityUtil2.getTopActivity())
            }
            11 -> {
                // This sheet is closed first, and the pin dialog is then opened on the current top
                // activity, if there is one.
                dismissAllowingStateLoss()
                ActivityUtil2.getTopActivity()?.let {
                    DynamicTopDialog.show(it, tag  )
                }
            }
            0 -> {
                Logger.info(
                    "DynamicSettingDialog",
                    "dynamic share, tag:$tag"
                )
                // The tag is passed as protobuf bytes under "key_dynamic_tag" so the group-share
                // screen can rebuild it.
                ARouter.getInstance().build("/dynamic/DynamicShare2ChatGroupActivity")
                    .withByteArray("key_dynamic_tag", MessageNano.toByteArray(tag))
                    .navigation()
            }
            1 -> {
                // Each external share reports a share event first and then hands off to the named
                // app package through shareToApp.
                SolraFenUtil.reportShareEvent(tag, "faceBook")
                SolraFenUtil
                    .shareToApp(context, "com.facebook.katana", ugcCommonModule, tag  )
            }
            2 -> {
                SolraFenUtil.reportShareEvent(tag, "whatsapp")
                SolraFenUtil
                    .shareToApp(context, "com.whatsapp", ugcCommonModule, tag )
            }
            3 -> {
                SolraFenUtil.reportShareEvent(tag, "messenger")
                SolraFenUtil
                    .shareToApp(context, "com.facebook.orca", ugcCommonModule, tag )
            }
            4 -> {
                SolraFenUtil.reportShareEvent(tag, "copyLink")
                // For event type 8 the copied text is the module's actUrl; for any other type it
                // is replaced by the detail H5 URL built from the tag.
                var copyContent = ugcCommonModule.actUrl
                if (tag.eventType != 8) {
                    copyContent = SolraFenUtil.buildDetailH5Url(tag)
                }

                SocialShareUtil.copyToClipboard(ActivityUtil2.getFragmentActivity(context), copyContent)
                // The success toast is shown right after the clipboard call, without checking its
                // result.
                ToastUtils.show(ResourceUtil.getString(R.string.dynamic_copy_success))
            }
            9 -> {
                // The edit screen gets the same serialized tag, here under the "dynamic_uni" key.
                ARouter.getInstance()
                    .build("/dynamic/post/DynamicPostActivity")
                    .withByteArray("dynamic_uni", MessageNano.toByteArray(tag))
                    .navigation()
            }
            7 -> {
                // Marking a post as quintessence also needs confirmation first, and the request
                // goes through DynamicService.recommendPOst.
                NormalAlertDialogFragment.Builder()
                    .setContent(BaseApp.getContext().getString(R.string.dynamic_quintessence_confirm))
                    .setConfirmListener {
                        ServiceManager.getService(DynamicService::class.java).recommendPOst(tag)
                    }
                    .show(ActivityUtil2.getTopActivity())
            }
            8 -> {
                // The call suspends in the dialog's composition scope and passes the current
                // comment state, so the service gets the state that is to be toggled.
                coroutineScope.launch {
                    val openCommentModule = ugcCommonModule.canComment
                    val result = ServiceManager.getService(DynamicService::class.java).closeComment(tag, openCommentModule)
                    // The dialog closes and the caller is told only when the result has data. The
                    // callback gets code 0 and the new comment state; for example, closing open
                    // comments passes false. A result without data leaves the sheet open.
                    result.data?.let {
                        dismissAllowingStateLoss()
                        actionCallback?.invoke(0,!openCommentModule)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * ugcCommonModule may be null, and then only a warning is logged; onCreate supplies an
         * empty module in its place.
         */
        fun show(
            activity: Activity,
            tag: WebExt.DynamicOnlyTag,
            ugcCommonModule: WebExt.UgcCommonModule?,
            block: ((Int, Any?) -> Unit)?,
        ) {
            val dialog = DynamicSettingDialog()
            val bundle = Bundle()

            BundleUtil.putProto(bundle, "tag", tag)

            ugcCommonModule?.apply {
                BundleUtil.putProto(bundle, "module_tag", ugcCommonModule)
            } ?: Logger.warn("DynamicSettingDialog", "showDialog ugcImgModule==null")

            // The callback is stored on the instance itself, not in the bundle, so it does not
            // survive recreation; onCreate dismisses in that case.
            dialog.actionCallback = block
            DialogManager.showDialog("DynamicSettingDialog", activity, dialog, bundle, false)
        }
    }
}
