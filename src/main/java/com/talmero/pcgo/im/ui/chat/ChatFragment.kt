/*
 * Builds the chat screen. It binds the header from a FriendBean JSON argument, starts the
 * activity-shared ImMessagePanelViewModel with the fragment arguments, registers three message
 * observers, and then wires up clicks, keyboard callbacks and LiveData. onActivityCreated runs
 * these steps in a fixed order. observeViewModel looks up the AIGCIndexSection that
 * initViewModelData registered, so it has to run after it. The host activity forwards raw touches
 * to handleTouchEvent, which closes the keyboard or emoji panel when the user taps above the input
 * bar.
 */
package com.talmero.pcgo.im.ui.chat

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.protocol.RegistryHolder
import click.setClickListener800
import com.talmero.component.dyim.viewmodel.ImMessagePanelViewModel
import com.talmero.pcgo.common.R as CommonR
import com.talmero.pcgo.im.R
import com.talmero.pcgo.im.api.bean.FriendItem
import com.talmero.pcgo.im.api.data.custom.DialogDisplayChatMsg
import com.talmero.pcgo.im.api.data.custom.DialogUserDisplayInfo
import com.talmero.pcgo.im.databinding.ImFragmentChatBinding
import com.dalvenix.core.service.ServiceManager
import app.config3.AppInfo
import chat.dialog.DialogChatItem
import app.util2.ActivityUtil2
import app.im4.CustomEmojiService
import app.im4.GroupService
import ui.helper.SoftKeyboardHelper
import log.Logger
import observer.AIGCIndexSection
import app.im3.ChatSendObserver
import observer.ChatPageObserver
import pub.devrel.easypermissions.EasyPermissions
import app.user.ctrl.UserService2
import user.model.UserInfoCard
import json.FriendBeanJsonCodec
import keyboard.KeyboardUtils
import util.StringUtils
import app.ui.ViewModelUtils

class ChatFragment : Fragment() {
    private lateinit var mBinding: ImFragmentChatBinding
    /**
     * Scoped to the activity, so other users of that activity share this instance. Because it is
     * lazy, the first access has to happen while the fragment is attached, when activity is
     * non-null.
     */
    private val viewModel by lazy {
        (activity?.let { ViewModelUtils.getActivityViewModel(it, ImMessagePanelViewModel::class.java) })!!
    }
    /**
     * attachKeyboardHelper replaces this instance. onDestroyView unregisters whichever helper is
     * current.
     */
    private var keyboardHelper: SoftKeyboardHelper = SoftKeyboardHelper()

    // True when an EditText has focus and the touch lands above the chat input
    private fun isTouchAboveInput(v: View?, event: MotionEvent): Boolean {
        if (v == null || v !is EditText) {
            return false
        }
        if (mBinding.chatInputView == null) {
            return false
        }
        // Example: if the input bar's top is at y=1500, a touch at rawY 900 counts as above it,
        // and a touch at 1600 does not.
        val editViewPos = intArrayOf(0, 0)
        mBinding.chatInputView.getLocationInWindow(editViewPos)
        return event.rawY <= editViewPos[1]
    }

    private fun attachKeyboardHelper() {
        keyboardHelper = SoftKeyboardHelper()
        // Needs the root view, so it only works after onCreateView has run.
        keyboardHelper.register(view, keyboardListener, activity)
    }

    private fun observeViewModel() {
        // This observer is tied to the activity's lifecycle, while the two below use the fragment.
        viewModel.startedLiveData.observe(activity!!) {
            mBinding.statusView.visibility = if (it) View.VISIBLE else View.GONE
        }
        // When no AIGCIndexSection is registered this is null, and both observations are skipped.
        val section = viewModel.getObserver(AIGCIndexSection::class.java)
        section?.getSwitchStateLiveData()?.observe(
            this
        ) {
            // The switch label is visible only while the state is false.
            mBinding.switchTv.visibility = if (!it) View.VISIBLE else View.GONE
            mBinding.switchTv.setText(
                if (it) CommonR.string.common_chat_switch_on else CommonR.string.common_chat_switch_off
            )
        }
        section?.getUserChangeNameLiveData()?.observe(
            this
        ) {
            Logger.i(TAG, "setObservers userChangeName")
            mBinding.messagePanelView.refreshAll()
        }
    }

    private val keyboardListener = object : SoftKeyboardHelper.KeyboardListener {
        override fun onKeyboardClose(keyboardHeight: Int) {
            Logger.debugFormat(TAG, "onKeyboardClose keyBoardHeight=%d", keyboardHeight)
            mBinding.chatInputView.onKeyboardHidden(keyboardHeight)
        }

        // The list scrolls to the newest message first, so the last message stays in view above
        // the keyboard.
        override fun onKeyboardPop(keyboardHeight: Int) {
            Logger.debugFormat(TAG, "onKeyboardPop keyBoardHeight=%d", keyboardHeight)
            mBinding.messagePanelView.scrollToLatest(true)
            mBinding.chatInputView.onKeyboardShown(keyboardHeight)
        }
    }

    fun handleTouchEvent(event: MotionEvent) {
        // Only ACTION_DOWN is examined. The activity dispatches every event normally afterwards,
        // whatever happens here.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentFocusView = activity?.currentFocus
            if (currentFocusView == null) {
                return
            } else if (isTouchAboveInput(currentFocusView, event)) {
                // An open keyboard takes priority: when it is open, only the keyboard is hidden
                // and the emoji panel is left alone.
                if (mBinding.chatInputView.isKeyBoardOpen) {
                    KeyboardUtils.hideKeyboard(activity, currentFocusView)
                } else if (mBinding.chatInputView.isEmojiShown()) {
                    mBinding.chatInputView.showEmojiLayout(false)
                }
            }
        }
    }

    private fun bindFriendInfo() {
        // The row classes are registered once, by the first chat page that needs them.
        if (RegistryHolder.getInstance().registry == null) RegistryHolder.getInstance().initRegistry()
        mBinding.messagePanelView.setItemViewClasses(
            RegistryHolder.getInstance().registry.typeMap)

        // The result may be null, and the avatar then receives a null URL.
        val maybeFriend =
            FriendBeanJsonCodec.fromJson(arguments?.getString("FriendBean"), FriendItem::class.java)

        mBinding.avatarView.setImageUrl(maybeFriend?.iconPath)
        mBinding.nameTv.text = maybeFriend?.name.toString()
    }

    private fun initViewModelData() {
        val activity = ActivityUtil2.getFragmentActivity(this)
        // The arguments here are the ones ChatActivity.onAttachFragment filled from the intent
        // extras.
        viewModel.start(arguments!!, 1)
        // The AIGCIndexSection registered here is the one that getObserver returns for the switch,
        // "more" and pause handling.
        viewModel.registerMessageObserver(AIGCIndexSection(activity))
        viewModel.registerMessageObserver(ChatPageObserver(activity))
        viewModel.registerMessageObserver(ChatSendObserver(activity))
    }

    private fun openUserCard() {
        // Does nothing when the view model has no target user id.
        viewModel.getTargetUserId()?.let {
            ServiceManager.getService(UserService2::class.java)
                .userCardCtrl
                .openUserCard(UserInfoCard(it, 2))
        }
    }

    private fun initViews() {
        attachKeyboardHelper()
        setupSendEntry()
        mBinding.backIv.setClickListener800 {
            activity?.finish()
        }
        mBinding.switchTv.setClickListener800 {
            viewModel.getObserver(AIGCIndexSection::class.java)?.switchState()
        }
        mBinding.moreIv.setClickListener800 {
            // The card is built from the section's user id, display name and icon. When the
            // section is missing, the click does nothing.
            viewModel.getObserver(AIGCIndexSection::class.java)?.apply {
                val userInfoCard = UserInfoCard(
                    getUserId(),
                    2, DialogChatItem(
                        null, DialogUserDisplayInfo(
                            getUserId().toString(),
                            getDisplayName(false).toString(),
                            getIconUrl(false).toString()
                        ), DialogDisplayChatMsg()
                    ).apply {
                        setFromType(8)
                    }
                )

                ServiceManager.getService(UserService2::class.java)
                    .userCardCtrl
                    .openChatUserCard(userInfoCard)
            }
        }
        mBinding.avatarView.setClickListener800 {
            openUserCard()
        }
        mBinding.nameTv.setClickListener800 {
            openUserCard()
        }
        mBinding.chatInputView.setEmojiClickListener {
            mBinding.messagePanelView.scrollToLatest(true)
        }
    }

    /**
     * The test input and send button are shown and wired only in debug builds.
     */
    private fun setupSendEntry() {
        if (AppInfo.isDebug()) {
            mBinding.testInputEdit.visibility = View.VISIBLE
            mBinding.testSendBtn.visibility = View.VISIBLE
            mBinding.testSendBtn.setOnClickListener() {
                val inputText = mBinding.testInputEdit.text.toString().trim()
                val chatMsg = StringUtils.parseLong(inputText)
                // Parsed values of zero or less are ignored, so chatInputView never receives them.
                if (chatMsg <= 0) {
                    return@setOnClickListener
                }
                mBinding.chatInputView.setTestInput(chatMsg)
            }
        }
    }

    /**
     * Runs once the activity exists and the view is inflated, which both the keyboard helper and
     * the lazy viewModel depend on.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindFriendInfo()
        initViewModelData()
        initViews()
        observeViewModel()
        // Custom emojis are refreshed on each setup. The chat state is reset only once the IM
        // connection reports it is logged in.
        ServiceManager.getService(CustomEmojiService::class.java).customEmojiCtrl.refresh()
        ServiceManager.getService(GroupService::class.java).getImStateCtrl().runWhenLoggedIn(activity) {
            viewModel.resetChatState()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ImFragmentChatBinding.bind(inflater.inflate(R.layout.im_fragment_chat, container, false))
        return mBinding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mBinding.chatInputView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions receives the results with chatInputView as its callback receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, mBinding.chatInputView)
    }

    override fun onDestroyView() {
        // Unregistering happens before super.onDestroyView, while the view is still available.
        if (view != null) {
            keyboardHelper.unregister(view)
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The pause is passed on to the AIGCIndexSection when one is registered.
        viewModel.getObserver(AIGCIndexSection::class.java)?.onPause()
    }

    companion object {
        private const val TAG = "ChatFragment_"
    }
}
