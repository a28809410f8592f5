/*
 * Shows a bottom sheet of share targets whose content depends on a numeric source code stored in
 * the fragment arguments. newInstance packs that code, an optional share-data JSON and an invite
 * text into a Bundle and shows the fragment. onViewCreated then calls addShareViews to build the
 * child views for that code and may override the invite text. Each child view calls back into one
 * of the listener methods here, which dismiss the sheet, report an event tagged with the source
 * code and then forward to the ShareListener given through setShareListener, if any. In landscape
 * the sheet body is built by DialogUIHelper instead of the base class.
 */
package com.talmero.pcgo.common.dialog.share

import share.ShareListener
import json.FriendBeanJsonCodec
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.share.CommonShare2GroupView
import app.share.CommonShare2JoinCommunityView
import app.share.ExternalAppShareView
import app.share.FriendShareView
import app.util2.DialogFragmentUtils
import app.util2.ResourceUtil
import app.util2.ScreenUtils
import com.talmero.pcgo.common.R
import com.talmero.pcgo.common.dialog.DyBottomSheetDialogFragment
import com.talmero.pcgo.common.helper.DialogUIHelper
import com.talmero.pcgo.im.api.bean.FriendBean
import com.talmero.pcgo.im.api.bean.FriendItem
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.ServiceManager
import com.dalvenix.core.ui.baseview.BaseLinearLayout
import app.report.ReportHub
import app.report.ReportParams
import pelbevio.nano.Common.CommunityBase
import log.Logger

open class CommonShareBottomDialog : DyBottomSheetDialogFragment(layoutId = R.layout.L),
    ExternalAppShareView.ShareActionListener, FriendShareView.FriendSelectListener,
    CommonShare2GroupView.ShareListener, CommonShare2JoinCommunityView.JoinCommunityListener {
    /**
     * Not stored in the arguments; while it is null, the callbacks still dismiss and report but
     * forward nothing.
     */
    private var shareListener: ShareListener? = null

    companion object {
        private const val TAG = "CommonShareBottomDialog"
        private const val KEY_SHARE_FROM = "key_share_from"
        private const val KEY_SHARE_DATA_JSON = "key_share_data_json"
        private const val KEY_INVITE_DOC = "key_invite_doc"

        fun newInstance(
            activity: Activity?,
            from: Int,
            shareDataJson: String? = "",
            inviteDoc: String = ""
        ): CommonShareBottomDialog? {
            val bundle = Bundle()
            bundle.putInt(KEY_SHARE_FROM, from)
            bundle.putString(KEY_SHARE_DATA_JSON, shareDataJson)
            bundle.putString(KEY_INVITE_DOC, inviteDoc)
            Logger.info(
                TAG,
                "from:$from, shareDataJson:$shareDataJson, inviteDoc:$inviteDoc",
                82,
                "_CommonShareBottomDialog.kt"
            )
            // The safe cast returns null when the routed show call does not hand back a
            // CommonShareBottomDialog, so the result can be null.
            return DialogFragmentUtils.showFragmentRouted(
                TAG,
                activity,
                CommonShareBottomDialog(),
                bundle,
                false
            ) as? CommonShareBottomDialog
        }
    }

    private fun reportShareEvent(typeValue: String) {
        ReportParams("common_share_event_id").apply {
            // A missing arguments bundle reports from as "0"; for example, code 6 with a friend
            // pick reports from "6" and type common_share_type_friend.
            putParam("from", (arguments?.getInt(KEY_SHARE_FROM) ?: 0).toString())
            putParam("type", typeValue)
            ServiceManager.getService(ReportHub::class.java).reportEntryWithCompass(this)
        }
    }

    fun addShareViews(parentLayout: ViewGroup) {
        val context = parentLayout.context
        var shareList: List<BaseLinearLayout?>? = null
        // Missing arguments give code 0, which matches no branch below, so the sheet dismisses
        // itself.
        val shareFrom = arguments?.getInt(KEY_SHARE_FROM, 0) ?: 0
        val shareDataJson = arguments?.getString(KEY_SHARE_DATA_JSON, "") ?: ""
        // Each list's order is the order its views are added to parentLayout; codes 6 and 7 build
        // the same three views, and code 3 or any other unlisted value leaves shareList null.
        when (shareFrom) {
            1 -> {
                shareList = listOf(
                    CommonShare2GroupView(context, shareFrom, this),
                    FriendShareView(context, shareFrom, this),
                    ExternalAppShareView(context, shareFrom, this, shareDataJson)
                )
            }
            2 -> {
                shareList = listOf(
                    FriendShareView(context, shareFrom, this),
                    ExternalAppShareView(
                        context,
                        shareFrom,
                        this,
                        shareDataJson
                    )
                )
            }
            5 -> {
                shareList = listOf(
                    CommonShare2JoinCommunityView(context, shareFrom, this),
                    FriendShareView(context, shareFrom, this),
                    ExternalAppShareView(
                        context,
                        shareFrom,
                        this,
                        shareDataJson
                    )
                )
            }
            4 -> {
                shareList = listOf(
                    FriendShareView(context, shareFrom, this)
                )
            }
            6 -> {
                // Passing availableApps restricts the external app choices to these ids, unlike
                // codes 1, 2 and 5, which pass none.
                val availableApps = arrayOf(2, 3, 7)
                shareList = listOf(
                    CommonShare2GroupView(context, shareFrom, this),
                    FriendShareView(context, shareFrom, this),
                    ExternalAppShareView(context, shareFrom, this, shareDataJson, availableApps)
                )
            }
            7 -> {
                val availableApps = arrayOf(2, 3, 7)
                shareList = listOf(
                    CommonShare2GroupView(context, shareFrom, this),
                    FriendShareView(context, shareFrom, this),
                    ExternalAppShareView(context, shareFrom, this, shareDataJson, availableApps)
                )
            }
            // Invite style: the header is retitled, the X1 text is hidden and only the external
            // app row is shown; onViewCreated may still write inviteDoc into X1, but it stays
            // hidden for this code.
            8 -> {
                val tvHead: TextView? = parentLayout.findViewById(R.id.n2)
                if (tvHead != null) {
                    tvHead.text = ResourceUtil.getString(R.string.g1)
                }
                val tvName: TextView? = parentLayout.findViewById(R.id.X1)
                if (tvName != null) {
                    tvName.visibility = View.GONE
                }
                val availableApps = arrayOf(11, 2, 3, 4, 5)
                val externalAppShareView =
                    ExternalAppShareView(context, shareFrom, this, shareDataJson, availableApps)
                externalAppShareView.useInviteStyle()
                shareList = listOf(externalAppShareView)
            }
        }
        // An unknown code dismisses the sheet right away from onViewCreated, with no share rows
        // added.
        if (shareList == null) {
            Logger.warn(
                TAG,
                "dismissAllowingStateLoss, cause from:$shareFrom is unknow type",
                213,
                "_CommonShareBottomDialog.kt"
            )
            dismissSafely()
        } else {
            for (shareView in shareList) {
                parentLayout.addView(shareView)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val isLandscape = ScreenUtils.isLandscape()
        Logger.info(TAG, "onCreateView isLandscape:$isLandscape", 106, "_CommonShareBottomDialog.kt")
        return if (isLandscape) {
            val width = ScreenUtils.getWidthPixels()
            // context!! throws if the fragment is not attached when its view is created.
            DialogUIHelper.createDialogView(
                context!!,
                getContentLayoutId(),
                width,
                (20 * BaseApp.gContext.resources.displayMetrics.density + 0.5f).toInt()
            ).also {
                // The landscape view spans the full screen width, wraps its height and is centred
                // horizontally before being passed to dragLayout.
                it.layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .also { lp -> lp.gravity = Gravity.CENTER_HORIZONTAL }
                dragLayout(it)
            }
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // B1 is looked up before the context check, so the inflated view must contain it or this
        // non-null assignment throws.
        val parentLayout: ViewGroup = view.findViewById(R.id.B1)
        if (context == null) {
            return
        }
        addShareViews(parentLayout)
        val inviteDoc: String = arguments?.getString(KEY_INVITE_DOC, "") ?: ""
        // An empty inviteDoc keeps the layout's own text; otherwise it replaces the X1 text, and
        // the cast requires X1 to exist as a TextView.
        if (inviteDoc.isNotEmpty()) {
            (parentLayout.findViewById(R.id.X1) as TextView).text = inviteDoc
        }
    }

    /**
     * Each callback below follows the same order: dismiss, report, then forward; the dismissal and
     * the report happen even when the listener is null.
     */
    override fun onCommunityClick(communityBase: CommunityBase?) {
        dismissSafely()
        reportShareEvent("common_share_type_group")
        if (communityBase != null) {
            shareListener?.shareToGroup(communityBase)
        }
    }

    override fun onLinkClick() {
        dismissSafely()
        reportShareEvent("common_share_type_link")
        shareListener?.shareLink()
    }

    override fun onMessengerClick(isAppExist: Boolean) {
        dismissSafely()
        reportShareEvent("common_share_type_messenger")
        // When isAppExist is false the click is only dismissed and reported, and nothing is
        // forwarded; the WhatsApp, Line and Facebook callbacks behave the same.
        if (isAppExist) {
            shareListener?.shareToMessenger()
        }
    }

    override fun onWhatsAppClick(isAppExist: Boolean) {
        dismissSafely()
        reportShareEvent("common_share_type_whats")
        if (isAppExist) {
            shareListener?.shareToWhatsApp()
        }
    }

    override fun onLineClick(isAppExist: Boolean) {
        dismissSafely()
        reportShareEvent("common_share_type_line")
        if (isAppExist) {
            shareListener?.shareToLine()
        }
    }

    override fun onShareAllClick() {
        dismissSafely()
        reportShareEvent("common_share_type_all")
        shareListener?.shareToAll()
    }

    override fun onFriendSelected(friendItem: FriendItem?) {
        dismissSafely()
        reportShareEvent("common_share_type_friend")
        if (friendItem != null) {
            // The picked friend is reduced to a simple bean and sent to the listener as a JSON
            // string; a null item is only dismissed and reported.
            val bean = FriendBean.createSimpleBean(friendItem)
            val json = FriendBeanJsonCodec.toJson(bean)
            shareListener?.shareToFriend(json)
        }
    }

    override fun onShareChatRoom() {
        dismissSafely()
        // Reported with the same group type as onCommunityClick, so the two actions share one
        // event type.
        reportShareEvent("common_share_type_group")
        shareListener?.joinCommunity()
    }

    override fun onFacebookClick(isAppExist: Boolean) {
        dismissSafely()
        reportShareEvent("common_share_type_facebook")
        if (isAppExist) {
            shareListener?.shareToFacebook()
        }
    }

    /**
     * Returns with an error log when the fragment is not added; otherwise dismissAllowingStateLoss
     * closes it even if the host state has already been saved.
     */
    fun dismissSafely() {
        if (!isAdded) {
            Logger.error(
                TAG,
                "dismissAllowingStateLoss return, cause dialog isnt currently added to its activity.",
                285,
                "_CommonShareBottomDialog.kt"
            )
            return
        }
        Logger.info(TAG, "dismissAllowingStateLoss", 288, "_CommonShareBottomDialog.kt")
        dismissAllowingStateLoss()
    }

    fun setShareListener(shareClickListenerI: ShareListener?) {
        shareListener = shareClickListenerI
    }
}
