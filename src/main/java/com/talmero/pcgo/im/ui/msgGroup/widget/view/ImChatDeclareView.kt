/*
 * Shows a message's reaction emojis as up to two horizontal rows inside this vertical
 * LinearLayout, binding each emoji with its count and voted flag, with a "+" view ending the last
 * row while there is room. setAttitudeData rebuilds every row from a list and keeps only entries
 * with nonzero num in mAttitudeList, which is the shared state the other methods read and change.
 * addLocalSingleEmoji applies a local tap: it either toggles the vote on an emoji already present
 * and rebinds its view, or appends a new emoji to the first row and then to the second. Views are
 * found by row position (child 0 and child 1), by the emoji string stored as the view tag, and by
 * the plus view's id, so those must stay in step with mAttitudeList.
 */
package com.talmero.pcgo.im.ui.msgGroup.widget.view

import log.Logger
import display.DensityUtil
import app.util2.ResourceUtil
import click.setClickListener800
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.talmero.pcgo.im.R
import com.talmero.pcgo.modules_api.R.color
import pelbevio.nano.ChatRoomExt.MessageAttitude
import kotlin.math.min

class ImChatDeclareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Called with the emoji string of the tapped item; it is read when the click happens, so it
     * can be set after the views are built.
     */
    private var emojiClick: ((String) -> Unit)? = null
    /**
     * Called when the "+" view is tapped; like emojiClick, it is read at click time.
     */
    private var plusClick: (() -> Unit)? = null
    /**
     * The attitudes currently laid out, in display order: indexes 0 to 4 go in row one and indexes
     * 5 to 9 in row two.
     */
    private val mAttitudeList = arrayListOf<MessageAttitude>()
    /**
     * Start margin in pixels placed before every item except the first in a row, and before the
     * plus view.
     */
    private val marginPx = DensityUtil.dp2px(context, ITEM_SPACING_DP.toFloat())

    init {
        initView()
    }

    fun initView() {
        orientation = VERTICAL
    }

    /**
     * Throws IllegalArgumentException unless the row's last child is the plus view; the add
     * methods call it before removing that last child as the plus view.
     */
    fun ensurePlusViewLast(containerLayout: LinearLayout) {
        if (isPlusViewLast(containerLayout)) {
            return
        }
        throw IllegalArgumentException("lastChildView is not plus view error")
    }

    /**
     * Expects a row with at least one child, because it reads the child at childCount - 1 and
     * compares its id with the id that createPlusView sets.
     */
    fun isPlusViewLast(containerLayout: LinearLayout): Boolean {
        return containerLayout.getChildAt(containerLayout.childCount - 1).id ==
                R.id.im_declare_plus_view
    }


    /**
     * Clears every row and the list, then rebuilds them. Example: 7 nonzero attitudes give row one
     * 5 emojis, whose plus view is then taken out because 7 > 5, and row two 2 emojis plus the
     * "+". With 3 attitudes, row one holds 3 emojis and the "+", and no second row is made.
     */
    fun setAttitudeData(attitudeList: List<MessageAttitude>) {
        Logger.d(TAG, "setAttitudeData attitudeList ${attitudeList.size}", 57, "_ImChatDeclareView.kt")
        this.removeAllViews()
        mAttitudeList.clear()
        if (attitudeList.isEmpty()) {
            return
        }

        // Attitudes with a count of zero are left out and are never stored.
        val filterNumList = ArrayList<MessageAttitude>()
        attitudeList.forEach {
            if (it.num != 0) {
                filterNumList.add(it)
            }
        }

        if (filterNumList.isEmpty()) {
            Logger.d(TAG, "setAttitudeData filterNumList is zero", 66, "_ImChatDeclareView.kt")
            return
        }

        // mAttitudeList holds only the attitudes that are shown.
        mAttitudeList.clear()
        mAttitudeList.addAll(filterNumList)
        // A single plus view is made for the whole layout; it can only have one parent, so it must
        // leave row one before row two can take it.
        val plusView = createPlusView(context)
        val plusLayoutParams = createPlusLayoutParams()

        val firstLineContainerLayout =
            addFirstHorizontalContainerLayout(plusView, plusLayoutParams)

        if (mAttitudeList.size > firstLineMaxCount) {
            firstLineContainerLayout.removeView(plusView)
        }
        addSecondHorizontalContainerLayout(plusView, plusLayoutParams)
    }

    /**
     * Lays out the first min(size, 5) attitudes in a new row, adds the plus view after them and
     * appends the row to this view. Only the first item gets no start margin.
     */
    fun addFirstHorizontalContainerLayout(
        plusView: View,
        plusViewLayoutParams: LinearLayout.LayoutParams
    ): LinearLayout {
        Logger.d(TAG, "addFirstHorizontalContainerLayout", 81, "_ImChatDeclareView.kt")
        val containerLayout = createHorizontalLayout(context)
        val firstLineMaxCount = min(mAttitudeList.size, firstLineMaxCount)
        for (i in 0 until firstLineMaxCount) {
            containerLayout.addView(createEmojiView(mAttitudeList[i]), createItemLayoutParams(i != 0))
        }
        containerLayout.addView(plusView, plusViewLayoutParams)
        this.addView(containerLayout)
        return containerLayout
    }

    /**
     * Returns early when everything fits in row one. Otherwise row two shows indexes 5 up to 9.
     * Example: size 8 gives 3 items and a trailing "+". Size 10 or more gives exactly 5 items and
     * no "+", so attitudes past index 9 are kept in the list but not shown.
     */
    fun addSecondHorizontalContainerLayout(
        plusView: View,
        plusViewLayoutParams: LinearLayout.LayoutParams
    ) {
        if (mAttitudeList.size <= firstLineMaxCount) {
            return
        }
        Logger.d(TAG, "addSecondHorizontalContainerLayout", 98, "_ImChatDeclareView.kt")
        val secondLineCount =
            if (mAttitudeList.size >= maxCount) firstLineMaxCount else (mAttitudeList.size - firstLineMaxCount)
        Logger.d(TAG, "addSecondHorizontalContainerLayout secondLineCount $secondLineCount ", 104, "_ImChatDeclareView.kt")

        val secondLineContainerLayout =
            createHorizontalLayout(context)

        for (i in firstLineMaxCount until firstLineMaxCount + secondLineCount) {
            secondLineContainerLayout.addView(
                createEmojiView(mAttitudeList[i]),
                createItemLayoutParams(i != firstLineMaxCount)
            )
        }
        if (mAttitudeList.size < maxCount) {
            secondLineContainerLayout.addView(plusView, plusViewLayoutParams)
        }
        // Row two is added with createContainerLayoutParams, which adds a 4dp top margin. Row one
        // keeps the layout params that createHorizontalLayout set on it.
        this.addView(secondLineContainerLayout, createContainerLayoutParams())
    }

    fun createContainerLayoutParams(): LayoutParams {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(context, 23F),
        )
        if (isRtl()) {
            layoutParams.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        } else {
            layoutParams.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
        layoutParams.topMargin = DensityUtil.dp2px(context, 4F)
        return layoutParams
    }

    /**
     * Both row builders use this to choose right or left gravity.
     */
    fun isRtl() =
        this.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * Sets the layout params on the row itself, so addView(row) with no params uses these.
     */
    fun createHorizontalLayout(context: Context): LinearLayout {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(context, 23F)
        )
        if (isRtl()) {
            layoutParams.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        } else {
            layoutParams.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }

        val firstLineContainerLayout = LinearLayout(context)
        firstLineContainerLayout.orientation = HORIZONTAL
        firstLineContainerLayout.layoutParams = layoutParams
        return firstLineContainerLayout
    }

    fun createEmojiView(attitude: MessageAttitude): ImChatDeclareItemSingleView {
        val emojiTextView = ImChatDeclareItemSingleView(context)
        emojiTextView.bind(attitude.emoji, attitude.num, attitude.voted)
        // The emoji string stored as the tag is how updateOriginEmojiVoted later finds this view
        // to rebind it.
        emojiTextView.tag = attitude.emoji
        emojiTextView.setClickListener800 {
            emojiClick?.invoke(attitude.emoji)
        }
        return emojiTextView
    }

    fun createItemLayoutParams(hasMargin: Boolean): LinearLayout.LayoutParams {
        val itemSize = DensityUtil.dp2px(context, 24F)
        val layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            itemSize
        )
        if (hasMargin) {
            layoutParams.marginStart = marginPx
        }
        return layoutParams
    }

    fun createPlusLayoutParams(): LinearLayout.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            DensityUtil.dp2px(context, 24F),
            DensityUtil.dp2px(context, 24F)
        )
        layoutParams.marginStart = marginPx
        return layoutParams
    }

    fun createPlusView(context: Context): TextView {
        val plusTextView = TextView(context)
        plusTextView.text = "+"
        plusTextView.setTextColor(ResourceUtil.getColor(color.declare_plus_text))
        plusTextView.gravity = Gravity.CENTER
        plusTextView.textSize = 13F
        plusTextView.setBackgroundResource(R.drawable.im_declare_plus_bg)
        // isPlusViewLast and ensurePlusViewLast recognise the "+" only by this id.
        plusTextView.id = R.id.im_declare_plus_view
        plusTextView.setClickListener800 {
            plusClick?.invoke()
        }
        return plusTextView
    }

    /**
     * A newly added local reaction starts with a count of 1 and voted set to true.
     */
    fun createAttitude(emoji: String): MessageAttitude {
        val attitude = MessageAttitude()
        attitude.emoji = emoji
        attitude.num = 1
        attitude.voted = true
        return attitude
    }


    /**
     * Returns the toggled attitude when the emoji already exists, null when it is new and 10
     * attitudes are already held, and otherwise the new attitude. The new attitude is added to
     * mAttitudeList before any view is placed.
     */
    fun addLocalSingleEmoji(emoji: String): MessageAttitude? {
        Logger.d(TAG, "addLocalSingleEmoji emoji=$emoji", 123, "_ImChatDeclareView.kt")
        val updateOriginEmojiStatusResult: Pair<Boolean, MessageAttitude> =
            updateOriginEmojiStatus(emoji)
        Logger.d(TAG, "updateOriginEmojiStatusResult ${updateOriginEmojiStatusResult.first}", 126, "_ImChatDeclareView.kt")
        if (updateOriginEmojiStatusResult.first) {
            return updateOriginEmojiStatusResult.second
        }
        if (mAttitudeList.size >= maxCount) {
            return null
        }
        val attitude = createAttitude(emoji)
        mAttitudeList.add(attitude)
        val emojiView = createEmojiView(attitude)
        if (addNewEmojiViewToFirstHorizontalContainerLayout(emojiView)) {
            Logger.d(TAG, "addSingleEmoji addNewEmojiViewToFirstHorizontalContainerLayout ok $attitude", 142, "_ImChatDeclareView.kt")
            return attitude
        }
        // The add to row two runs inside this log message's string template, so this statement is
        // what places the new view; its Boolean result is only logged.
        Logger.d(
            TAG,
            "addSingleEmoji addNewEmojiViewToSecondHorizontalContainerLayout addedResult ${addNewEmojiViewToSecondHorizontalContainerLayout(
                emojiView
            )}  attitude $attitude",
            147,
            "_ImChatDeclareView.kt"
        )
        return attitude
    }

    /**
     * Searches row one and then row two for the view whose tag equals the emoji, and rebinds only
     * the first match. The object passed in is the same instance held in mAttitudeList.
     */
    fun updateOriginEmojiVoted(emoji: MessageAttitude) {
        Logger.d(TAG, "updateOriginEmojiVoted emoji $emoji", 252, "_ImChatDeclareView.kt")
        if (childCount <= 0) {
            Logger.e(TAG, "addSingleEmoji childCount $childCount return", 254, "_ImChatDeclareView.kt")
            return
        }
        val firstLineContainerLayout = getChildAt(0) as LinearLayout
        for (view in firstLineContainerLayout.children) {
            if (view is ImChatDeclareItemSingleView) {
                if (view.tag == emoji.emoji) {
                    view.bind(emoji.emoji, emoji.num, emoji.voted)
                    return
                }
            }
        }

        val secondLineContainerLayout = getChildAt(1) as LinearLayout
        for (view in secondLineContainerLayout.children) {
            if (view is ImChatDeclareItemSingleView) {
                if (view.tag == emoji.emoji) {
                    view.bind(emoji.emoji, emoji.num, emoji.voted)
                    return
                }
            }
        }

    }

    /**
     * When there is no second row, it creates one holding the emoji with no margin and a new "+".
     * Otherwise it swaps the trailing "+" for the emoji. Example: 3 emojis and a "+" become 4
     * emojis and a "+", returning true. 4 emojis and a "+" become 5 emojis with no "+", returning
     * false even though the emoji was added.
     */
    fun addNewEmojiViewToSecondHorizontalContainerLayout(emojiTextView: ImChatDeclareItemSingleView): Boolean {
        val secondLineContainerLayout = getChildAt(1) as? LinearLayout
        if (secondLineContainerLayout == null) {
            val container = createHorizontalLayout(context)
            container.addView(emojiTextView, createItemLayoutParams(false))
            container.addView(createPlusView(context), createPlusLayoutParams())
            this.addView(container, createContainerLayoutParams())
            return true
        }
        val secondLineCount = secondLineContainerLayout.childCount
        val isPlusViewLast = isPlusViewLast(secondLineContainerLayout)
        Logger.d(TAG, "addNewEmojiViewToSecondHorizontalContainerLayout secondLineCount=$secondLineCount", 233, "_ImChatDeclareView.kt")
        // childCount counts the plus view too, so more than 5 children without a trailing "+"
        // means the row is full.
        if (secondLineCount > maxLineEmojiCount && !isPlusViewLast) {
            Logger.d(
                TAG,
                "addNewEmojiViewToSecondHorizontalContainerLayout secondLineCount > MAX_LINE_EMOJI_COUNT true",
                235,
                "_ImChatDeclareView.kt"
            )
            return false
        }
        ensurePlusViewLast(secondLineContainerLayout)
        val plusView: View = secondLineContainerLayout.getChildAt(secondLineContainerLayout.childCount - 1)
        secondLineContainerLayout.removeViewAt(secondLineContainerLayout.childCount - 1)
        secondLineContainerLayout.addView(
            emojiTextView,
            createItemLayoutParams(true)
        )
        // The plus view is only put back while the line still has room
        if (secondLineContainerLayout.childCount < maxLineEmojiCount) {
            secondLineContainerLayout.addView(plusView)
            return true
        }
        return false
    }

    /**
     * A count of at most 5 children with "+" last means at most 4 emojis, so one more fits: 4
     * emojis and "+" become 5 emojis and "+". When there is no row yet, the row is built from
     * mAttitudeList, which already holds the new attitude, and this returns true.
     */
    fun addNewEmojiViewToFirstHorizontalContainerLayout(emojiTextView: ImChatDeclareItemSingleView): Boolean {
        val firstLineContainerLayout = getChildAt(0) as? LinearLayout
        if (firstLineContainerLayout == null) {
            Logger.d(TAG, "addNewEmojiViewToFirstHorizontalContainerLayout createPlusView", 194, "_ImChatDeclareView.kt")
            return addFirstHorizontalContainerLayout(createPlusView(context), createPlusLayoutParams()) != null
        }
        val firstLineCount = firstLineContainerLayout.childCount
        val isPlusViewLast = isPlusViewLast(firstLineContainerLayout)
        Logger.d(TAG, "addNewEmojiViewToFirstHorizontalContainerLayout firstLineCount=$firstLineCount", 201, "_ImChatDeclareView.kt")
        if (firstLineCount <= firstLineMaxCount && isPlusViewLast) {
            ensurePlusViewLast(firstLineContainerLayout)
            val plusView: View = firstLineContainerLayout.getChildAt(firstLineContainerLayout.childCount - 1)
            firstLineContainerLayout.removeViewAt(firstLineContainerLayout.childCount - 1)
            firstLineContainerLayout.addView(
                emojiTextView,
                createItemLayoutParams(true)
            )
            firstLineContainerLayout.addView(plusView)
            return true
        }
        // A full first line drops its trailing plus view; the emoji goes to the second line
        if (firstLineCount > firstLineMaxCount) {
            // With 5 emojis followed by "+", index 5 is the plus view, so this removes it. The
            // plus view is not re-added here; if row two does not exist yet,
            // addNewEmojiViewToSecondHorizontalContainerLayout creates a new "+" there.
            firstLineContainerLayout.removeViewAt(firstLineMaxCount)
        }
        return false
    }

    fun reLayoutEmojiView() {
        Logger.d(TAG, "reLayoutEmojiView", 179, "_ImChatDeclareView.kt")
        // A copy is passed because setAttitudeData clears mAttitudeList before it reads its
        // argument. Passing the list itself would empty it and leave no rows.
        setAttitudeData(ArrayList(mAttitudeList))
    }

    fun setEmojiClick(emjoiClick: ((String) -> Unit)?) {
        this.emojiClick = emjoiClick
    }

    fun setPlusClick(plusClick: (() -> Unit)?) {
        this.plusClick = plusClick
    }

    // Toggles the vote on an emoji already in the list; first is false when the emoji is not there yet
    fun updateOriginEmojiStatus(emoji: String): Pair<Boolean, MessageAttitude> {
        val emojiIndex = mAttitudeList.indexOfFirst { it.emoji == emoji }
        Logger.d(TAG, "updateOriginAttitude emojiIndex=$emojiIndex", 155, "_ImChatDeclareView.kt")
        if (emojiIndex == -1) {
            // When first is false, the second value is a fresh MessageAttitude that is not in the
            // list; callers check first before using second.
            return Pair(false, MessageAttitude())
        }

        val attitude = mAttitudeList[emojiIndex]
        Logger.d(TAG, "updateOriginAttitude origin attitude $attitude", 158, "_ImChatDeclareView.kt")
        if (attitude.voted) {
            attitude.voted = false
            attitude.num -= 1
            if (attitude.num == 0) {
                mAttitudeList.removeAt(emojiIndex)
                reLayoutEmojiView()
            } else {
                updateOriginEmojiVoted(attitude)
            }
            return Pair(true, attitude)
        } else {
            attitude.voted = true
            attitude.num += 1
            updateOriginEmojiVoted(attitude)
            return Pair(true, attitude)
        }
    }

    companion object {
        private const val TAG = "ImChatDeclareView"
        private const val ITEM_SPACING_DP = 8
        /**
         * Row one holds up to this many emojis.
         */
        private const val firstLineMaxCount = 5
        /**
         * Row two holds up to this many emojis when filled by
         * addNewEmojiViewToSecondHorizontalContainerLayout.
         */
        private const val maxLineEmojiCount = 5
        /**
         * Upper bound on attitudes shown across both rows and on local additions in
         * addLocalSingleEmoji.
         */
        private const val maxCount = 10
    }
}
