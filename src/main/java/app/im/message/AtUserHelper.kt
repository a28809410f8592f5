/*
 * Manages @-mentions in a group chat EditText. A TextWatcher opens a member picker when a single
 * '@' is typed and inserts the chosen nicknames. When the trailing space of a mention is deleted,
 * it removes the whole @name. atUserMap remembers inserted nicknames so getAtUserList can rescan
 * the text into ImAtUserInfo entries, and the picker opens only after setGroupId supplies a
 * non-zero id. Companion helpers check whether a list mentions the current user, color mentions,
 * and play a scale-and-shake animation.
 */
package app.im.message

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import androidx.collection.ArrayMap
import app.chat.member.MemberListEnterParams
import app.im4.GroupService
import app.user.ctrl.UserService2
import app.util2.ActivityUtil2
import app.util2.ThreadUtil
import channel.community.CommunityMemberService
import com.talmero.component.dyim.bean.customdata.ImAtUserInfo
import com.dalvenix.core.service.ServiceManager
import log.Logger
import keyboard.KeyboardUtils
import util.PermissionFlagChecker
import app.chat.common.DialogStyle
import app.chat.common.MemberType
import java.lang.ref.WeakReference

/**
 * 群聊@用户帮助类.
 */
class AtUserHelper(editText: EditText?) {

    /**
     * Holds every user inserted since clearAtUsers, keyed by nickname; a repeated nickname
     * replaces the earlier entry.
     */
    private val atUserMap = ArrayMap<String, ImAtUserInfo>()
    /**
     * insertAtUsers and getAtUserList return early once this reference is cleared.
     */
    private val editTextRef = WeakReference(editText)

    init {
        editText?.addTextChangedListener(object : TextWatcher {

            // Index of the '@' whose mention must be removed, or -1; it is reset in
            // afterTextChanged after use.
            private var atIndex = -1
            // Index of the deleted trailing space, or -1 when no removal is pending.
            private var spaceIndex = -1

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Matches a single-character delete with nothing inserted, where that character is
                // the last one and a space: backspace at the end of "hi @Tom " gives start 7,
                // count 1, after 0 and length 8.
                if (after == 0 && start > 0 && count == 1 && s.length - start == 1 && s[start] == ' ') {
                    // 删除了一个空格
                    // 判断空格是不是属于@xxx的
                    spaceIndex = start
                    // Scans left for the nearest '@'; in "hi @Tom " the scan stops at 3.
                    for (index in start - 1 downTo 0) {
                        if (s[index] == '@') {
                            if (atUserMap.containsKey(s.subSequence(index + 1, start).toString())) {
                                atIndex = index
                            }
                            break
                        }
                    }
                    if (atIndex == -1) {
                        // 没有@
                        spaceIndex = -1
                    }
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Fires only when exactly one inserted character is '@', so longer inserted text
                // never opens the picker.
                if (count == 1 && s[start] == '@') {
                    ThreadUtil.post {
                        openAtDialog()
                    }
                }
            }
            // 如果删除了一个空格
            // 判断空格是不是有属于@xxx，如果有，就删除整个@xxx
            override fun afterTextChanged(s: Editable) {
                // After the space is gone the text is "hi @Tom", and removing indices 3 up to 7
                // leaves "hi " with the cursor at 3.
                if (atIndex > -1 && spaceIndex > -1) {
                    val end = atIndex
                    val start = spaceIndex
                    // The markers are cleared before setText because setText runs this watcher
                    // again, and that nested pass must find nothing pending.
                    atIndex = -1
                    spaceIndex = -1
                    if (start > end) {
                        val builder = Editable.Factory().newEditable(s)
                        editText.setText(builder.removeRange(end, start))
                        editText.setSelection(end)
                    }
                }
            }

            private fun openAtDialog() {
                // A group id of 0 means no group was set, so no picker opens.
                if (groupId == 0L) return
                // The return inside the inline apply exits openAtDialog, so a finishing or
                // destroyed activity gets no dialog.
                editTextRef.get()?.let {
                    ActivityUtil2.getFragmentActivity(it)?.apply {
                        if (isFinishing || isDestroyed) {
                            return
                        }
                    }
                }
                ServiceManager.getService(CommunityMemberService::class.java).openDialog(
                    MemberListEnterParams(
                        groupId,
                        communityId,
                        MemberType.SELECT_CHAT_GROUP_MEMBER,
                        true,
                        DialogStyle.BOTTOM_DIALOG,
                        isGroupAtAllowed()
                    )
                ) { list, owner ->
                    val myId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
                    // Removes the current user from the selection; a null list inserts nothing.
                    val atList = list?.filter { myId != it.uid }?.map { ImAtUserInfo(it.uid, it.name) }
                    if (atList != null) {
                        insertAtUsers(atList)
                    }
                    Logger.info("ImGroupAtHelper", "openAtDialog, select list size=${list?.size}", 205, "_ImGroupAtHelper.kt")
                    // After 500 ms the field regains focus and the keyboard shows, but only while
                    // the activity is alive and the view is attached.
                    ThreadUtil.postDelayed({
                        editTextRef.get()?.let { editText ->
                            val activity = ActivityUtil2.getFragmentActivity(editText) ?: return@postDelayed
                            if (!activity.isFinishing && !activity.isDestroyed && editText.isAttachedToWindow) {
                                editText.requestFocus()
                                KeyboardUtils.showSoftKeyboard(activity)
                            }
                        }
                    }, 500L)
                }
            }
        })
    }
    /**
     * Declared after init but read only when the watcher fires, so it is already 0 then;
     * setGroupId changes it.
     */
    private var groupId = 0L
    private var communityId = 0
    private fun isGroupAtAllowed(): Boolean {
        val groupModule = ServiceManager.getService(GroupService::class.java).groupModule
        // The group info's lastMsgTime serves as the flag word, or 0 when getGroupInfo returns
        // null.
        val power = groupModule.getGroupInfo(groupId)?.lastMsgTime ?: 0L
        return PermissionFlagChecker.hasFlag8000(power)
    }
    // 插入@用户
    fun insertAtUsers(atUserList: List<ImAtUserInfo>) {
        if (atUserList.isEmpty()) {
            return
        }
        val editText = editTextRef.get() ?: return
        val editable = editText.text
        var start = editText.selectionStart
        val builder = java.lang.StringBuilder()
        // Each name ends with a space, and names after the first get an '@' prefix: choosing Tom
        // and Ann inserts "Tom @Ann ", which follows the typed '@' as "@Tom @Ann ".
        atUserList.forEach {
            atUserMap[it.nickname] = it
            if (builder.isNotEmpty()) {
                builder.append('@')
            }
            builder.append(it.nickname)
            builder.append(' ')
        }
        editText.setText(editable.insert(start, builder.toString()))
        // The cursor moves past the inserted text, 9 characters for "Tom @Ann ".
        start += builder.length
        editText.setSelection(start)
    }

    // 获取@用户集合
    fun getAtUserList(): List<ImAtUserInfo>? {
        val chars = editTextRef.get()?.text ?: return null
        // Returns null rather than an empty list when the view is gone, the text is empty or the
        // map was cleared.
        if (chars.isEmpty() || atUserMap.isEmpty()) {
            return null
        }
        val list = mutableListOf<ImAtUserInfo>()
        val builder = StringBuilder()
        // Index of the '@' that opened the current candidate, or -1 outside a mention.
        var isAtSign = -1
        for (i in 0 until chars.length) {
            val char = chars[i]
            when(char) {
                '@' -> {
                    isAtSign = i
                    builder.clear()
                }
                ' ' -> {
                    // A space ends a candidate only when the buffer matches a stored nickname;
                    // otherwise it joins the buffer, so "@Tom Lee " misses "Tom" and then matches
                    // "Tom Lee".
                    if (isAtSign > -1 && builder.isNotEmpty()) {
                        // 匹配@用户，假设用户数据是唯一的
                        atUserMap[builder.toString()]?.let {
                            builder.clear()
                            list.add(it)
                            isAtSign = -1
                        } ?: builder.append(char)
                    } else {
                        builder.append(char)
                    }
                }
                else -> {
                    // Text outside a mention is ignored, and a mention with no trailing space is
                    // never matched.
                    if (isAtSign > -1) {
                        builder.append(char)
                    }
                }
            }
        }
        // A user mentioned twice appears twice, and no match yields an empty list.
        return list
    }

    /**
     * The mention text stays in the field, but getAtUserList returns null afterwards.
     */
    fun clearAtUsers() {
        atUserMap.clear()
    }

    fun setCommunityId(communityId: Int) {
        this.communityId = communityId
    }

    fun setGroupId(groupId: Long) {
        this.groupId = groupId
    }

    companion object {

        // 是否@了自己或@全体成员（atUserId为0）
        fun isAtMe(atList: List<ImAtUserInfo>?): Boolean {
            // A null or empty list returns false without querying the user service.
            if (!atList.isNullOrEmpty()) {
                val myId = ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
                for (info in atList) {
                    if (info.atUserId == myId || info.atUserId == 0L) {
                        return true
                    }
                }
            }
            return false
        }

        // 高亮显示@用户昵称
        fun highlightAtUsers(spannable: SpannableStringBuilder, atList: List<ImAtUserInfo>?) {
            val text = spannable.toString()
            atList?.forEach {
                // Only the first occurrence of each "@nickname " is colored, trailing space
                // included, so a mention at the end without a space stays plain.
                val at = "@${it.nickname} "
                val id = text.indexOf(at)
                if (id > -1) {
                    spannable.setSpan(ForegroundColorSpan(0xFF5CF053.toInt()), id, id + at.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // at倍动画
        fun playAtAnimation(
            view: View?,
            scaleSmall: Float,// 开始的放大值，静止后会恢复原值1
            scaleLarge: Float,// 动画结束后的放大值，静止后回恢复原值1
            shakeDegrees: Float,  // 动画抖动的角度，静止后会恢复原值0
            duration: Long, // 动画时长
        ) {
            // Scale goes from 1 to scaleSmall at a quarter of the duration and to scaleLarge from
            // half to three quarters, then returns to 1.
            val scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, scaleSmall),
                Keyframe.ofFloat(0.5f, scaleLarge),
                Keyframe.ofFloat(0.75f, scaleLarge),
                Keyframe.ofFloat(1.0f, 1f))
            val scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, scaleSmall),
                Keyframe.ofFloat(0.5f, scaleLarge),
                Keyframe.ofFloat(0.75f, scaleLarge),
                Keyframe.ofFloat(1.0f, 1f))
            // The sign flips every tenth of the duration, every 100 ms for a duration of 1000, and
            // the rotation ends at 0.
            val rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -shakeDegrees),
                Keyframe.ofFloat(0.2f, shakeDegrees),
                Keyframe.ofFloat(0.3f, -shakeDegrees),
                Keyframe.ofFloat(0.4f, shakeDegrees),
                Keyframe.ofFloat(0.5f, -shakeDegrees),
                Keyframe.ofFloat(0.6f, shakeDegrees),
                Keyframe.ofFloat(0.7f, -shakeDegrees),
                Keyframe.ofFloat(0.8f, shakeDegrees),
                Keyframe.ofFloat(0.9f, -shakeDegrees),
                Keyframe.ofFloat(1.0f, 0f)
            )
            val animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotation)
            animator.duration = duration
            animator.startDelay = 1000L// 开始动画有延迟
            // The listener restarts the animator once, so the sequence plays at most twice, and
            // each run waits the delay.
            animator.addListener(AnimEndListener(view, animator))
            animator.start()
        }

        private class AnimEndListener(private val view: View?, private val animator: ObjectAnimator): Animator.AnimatorListener {
            private var endCount = 0

            override fun onAnimationEnd(animation: Animator) {
                // The first end sees 0 and goes on, leaving endCount at 1, so every later end
                // returns at once.
                if (endCount++ > 0) {
                    return
                }
                // A null or detached view is not animated again.
                if (view != null && view.isAttachedToWindow) {
                    animator.start()
                } else {
                    animator.cancel()
                }
            }

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        }
    }
}
