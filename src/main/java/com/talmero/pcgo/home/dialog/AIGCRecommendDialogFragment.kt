/*
 * Keeps the popup's data and close callback in plain fields that ScaleAnimationEffect.show sets
 * before showing; neither field is saved in the arguments. onCreateView shows the character pager
 * when the response has characters, and two plain buttons otherwise. Each button navigates and
 * then dismisses. onStart stamps the show time in the key-value store. onDismiss clears the
 * callback before running it, so a second dismiss runs nothing.
 */
package com.talmero.pcgo.home.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.util2.ActivityUtil2
import app.util2.DialogFragmentUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvenix.core.app.BaseApp
import com.talmero.pcgo.home.R
import log.Logger
import pelbevio.nano.ChatAgentExt
import storage.KeyValueStore

/**
 * The AI-character recommendation popup of the home dialog queue. Its primary button opens the AI
 * chat home, the secondary one the character categories; any way it closes runs the close
 * callback once. Showing it starts the 3-day pause AigcChatDialogState checks.
 */
class AIGCRecommendDialogFragment : DialogFragment() {
    /**
     * Cleared in onDismiss before it runs, which makes the callback one-shot.
     */
    private var onClose: (() -> Unit)? = null
    /**
     * Set only by ScaleAnimationEffect.show; a null response, or one without characters, gets the
     * button layout.
     */
    var popRes: ChatAgentExt.ChatAgentRecommendedPopRes? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Recreated by the system: the old copy already ran the queue's close callback; this one has no popup to show.
        if (savedInstanceState != null && onClose == null) dismissAllowingStateLoss()
        // The popup's body: the recommended characters, one a page (RecommendDialogContent).
        val characters: Array<ChatAgentExt.PopCharacter> = popRes?.characters ?: arrayOf()
        if (characters.isNotEmpty()) {
            return ComposeView(context).apply {
                setContent {
                    // The page count comes from the captured array, so three characters give pages
                    // 0 to 2.
                    val pagerState = rememberPagerState { characters.size }
                    // Starts false; the name row sets it to true when the user taps a character.
                    val selectedState = remember { mutableStateOf(false) }
                    val scope = rememberCoroutineScope()
                    ConstraintLayout {
                        RecommendDialogContent(this, 0, {}, characters, pagerState, this@AIGCRecommendDialogFragment, selectedState, scope)()
                    }
                }
            }
        }
        // The body used when there are no characters: the two actions as plain buttons.
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        root.addView(Button(context).apply {
            setText(R.string.aigc_index_tab_chat)
            setOnClickListener { onPrimaryButtonClick() }
        })
        root.addView(Button(context).apply {
            setText(R.string.aigc_index_tab_character)
            setOnClickListener { onSecondaryButtonClick() }
        })
        return root
    }

    override fun onStart() {
        super.onStart()
        // Written on every onStart, not only the first, so coming back to a screen with the popup
        // still up moves the pause's start forward.
        KeyValueStore.getInstance(BaseApp.gContext).putLong(KEY_LAST_SHOWN, System.currentTimeMillis())
    }

    fun onPrimaryButtonClick() {
        Logger.info(TAG, "onPrimaryButtonClick")
        // Navigates before dismissing; the close callback then runs from onDismiss.
        ARouter.getInstance().build("/aigc/index/AIGCIndexActivity").navigation()
        dismissAllowingStateLoss()
    }

    fun onSecondaryButtonClick() {
        Logger.info(TAG, "onSecondaryButtonClick")
        ARouter.getInstance().build("/aigc/category/AIGCCategoryActivity").navigation()
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The field is cleared before the call, so neither a second onDismiss nor a callback that
        // triggers one can run it again.
        val callback = onClose
        onClose = null
        callback?.invoke()
    }

    /**
     * Entry point: shows the popup (scaled in) over the foreground activity.
     */
    object ScaleAnimationEffect {
        fun show(res: ChatAgentExt.ChatAgentRecommendedPopRes?, onClose: () -> Unit) {
            val activity = ActivityUtil2.getForegroundActivity()
            // With no foreground activity, or with this popup already showing, the close callback
            // still runs once, so the caller learns of a skipped popup the same way as of a closed
            // one.
            if (activity == null || DialogFragmentUtils.isShowingInActivity(TAG, activity)) {
                Logger.warn(TAG, "show return, activity:$activity")
                onClose()
                return
            }
            val fragment = AIGCRecommendDialogFragment()
            // Both fields are set before showing so that onCreateView finds them; a copy recreated
            // by the system has neither.
            fragment.popRes = res
            fragment.onClose = onClose
            DialogFragmentUtils.showDialog(TAG, activity, fragment, null, false)
        }
    }

    companion object {
        private const val TAG = "AIGCRecommendDialogFragment"
        private const val KEY_LAST_SHOWN = "aigc_dialog_last_shown_date"
    }
}
