/*
 * Draws alignment guides for a key button being dragged. On touch down it snapshots the dragged
 * view and every other key button from the host. On each move it measures how far the dragged view
 * went since the last event, compares its edges and centers with each other button, and passes the
 * surviving guide lines to both the host and the caller's callback. The host is held weakly, so
 * touches are ignored once it is gone. currentKey, otherKeys, lastX/lastY and the reused
 * DirectionSet are shared across calls, so ACTION_DOWN must arrive before moves for guides to
 * appear.
 */
package game.keysubline

import game.keysubline.GameKeySubline.SublineKey
import log.Logger
import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

class SublineManager(host: KeyButtonHost) {

    /**
     * Held weakly so the manager never keeps the host alive; after it is collected, onTouchView
     * returns at once and refreshHost does nothing.
     */
    private val hostRef: WeakReference<KeyButtonHost> = WeakReference(host)

    /**
     * Coordinates of the dragged view, null until setKeyButtons runs; onTouchView reads it with !!
     * only after checking that it matched the touched view.
     */
    private var currentKey: GameKeySublineCoord? = null

    private val otherKeys: ArrayList<GameKeySublineCoord> = ArrayList()

    private val directionSet: DirectionSet by lazy { DirectionSet() }

    /**
     * Rebuilds the snapshot. Every button not equal to view becomes an entry in otherKeys, and
     * view itself becomes currentKey. Calling it again replaces the previous snapshot entirely.
     */
    fun setKeyButtons(
        view: View,
        buttons: List<View>,
    ) {
        otherKeys.clear()
        for (button in buttons) {
            if (button != view) {
                otherKeys.add(GameKeySublineCoord(button))
            }
        }
        currentKey = GameKeySublineCoord(view)
    }

    /** The key edit drag's name for [onTouchView]. */
    fun checkSubline(
        action: Int,
        view: View,
        callback: (action: Int, gameKeyView: View, directionList: Collection<GameKeySubline>) -> Unit
    ) = onTouchView(action, view, callback)

    /** A tap on the empty key area ends the current guides. */
    fun onTap() {
        directionSet.clear()
        hostRef.get()?.onDirectionsChanged(directionSet.getDirections())
    }

    fun refreshHost() {
        hostRef.get()?.onKeyLayoutChanged()
    }

    /**
     * action is a MotionEvent action or -1 for a position correction, and only ACTION_MOVE and -1
     * can produce guide lines. Down and every other action just record the view's position, which
     * becomes the base for the next offset.
     */
    fun onTouchView(
        action: Int,
        view: View,
        callback: (
            action: Int,
            gameKeyView: View,
            directionList: Collection<GameKeySubline>,
        ) -> Unit
    ) {
        val host = hostRef.get() ?: return
        when (action) {
            // -1 表示位置修正
            MotionEvent.ACTION_MOVE, -1 -> { }
            MotionEvent.ACTION_DOWN -> {
                setKeyButtons(view, host.getAllKeyButtonViews())
                lastX = view.x
                lastY = view.y
                return
            }
            else -> {
                lastX = view.x
                lastY = view.y
                return
            }
        }
        // Hidden views neither produce guides nor refresh their stored coordinates.
        if (view.visibility != View.VISIBLE) {
            return
        }

        // 如果是当前的这个，使用内部记录的 dock
        val hostId = view.hashCode()
        // Views are matched by hashCode against each coord's hostId. A view other than the dragged
        // one only refreshes its entry in otherKeys, so later comparisons use its new place, and
        // it yields no lines. Before any ACTION_DOWN, currentKey is null and every view takes this
        // path.
        val isCurrent = (currentKey != null && hostId == currentKey!!.hostId)
        if (!isCurrent) {
            val dock = otherKeys.firstOrNull { dock ->
                hostId == dock.hostId
            }
            dock?.updateFromHost(view)
            return
        }

        // Offsets are measured from the last recorded position: lastX 100 and view.x 112 give
        // offsetX 12. offsetX goes to the left, right and vertical-center lines, and offsetY goes
        // to the top, bottom and horizontal-center lines.
        val offsetX = view.x - lastX
        val offsetY = view.y - lastY
        // With no movement on either axis, no guides are built, no callbacks run and lastX/lastY
        // stay unchanged.
        if (offsetX == 0f && offsetY == 0f) {
            return
        }
        if (action == -1) {
            Logger.w("GameKeySublineMgr", "onTouchView from ACTION_FIX", 54, "_GameKeySublineMgr.kt") // 是修正
        }
        // Refreshed before collecting so the alignment tests see the dragged view's new edges.
        currentKey!!.updateFromHost(view)

        val directionList = collectDirections(offsetX, offsetY)
        host.onDirectionsChanged(directionList)
        callback.invoke(action, view, directionList)

        // Stored after the host and callback have run, so the next offset is measured from
        // wherever the view now is.
        lastX = view.x
        lastY = view.y // 不一定等于 offset
    }

    private var lastX: Float = 0f

    private var lastY: Float = 0f

    /**
     * Builds the guide list for one move. For each other key it adds at most one left line
     * (left-to-left preferred over left-to-right), at most one right line (right-to-left preferred
     * over right-to-right), and top and bottom lines in the same way, plus optional center lines.
     * DirectionSet then thins them. With no other keys it returns an empty list without touching
     * the set.
     */
    private fun collectDirections(
        offsetX: Float,
        offsetY: Float,
    ): Collection<GameKeySubline> {

        if (otherKeys.isEmpty()) {
            return emptyList()
        }

        // The same set is cleared and reused on every move. getDirections returns the map's live
        // values view, so a collection returned earlier changes when the next move refills it.
        val set = directionSet
        set.clear()

        val currentKey = currentKey!!

        otherKeys.forEach { otherKey ->
            // 1. 竖直方向的对齐
            //   左侧对齐于对方的左侧，或自己的左侧对齐于对方的右侧
            if (currentKey.isLeftAligned(otherKey)) {
                set.add(
                    GameKeySubline.LeftSubline(
                        key = currentKey,
                        otherRuler = otherKey.left,
                        offset = offsetX,
                    ),
                )
            } else if (currentKey.isLeftNearRight(otherKey)) {
                set.add(
                    GameKeySubline.LeftSubline(
                        key = currentKey,
                        otherRuler = otherKey.right,
                        offset = offsetX,
                    ),
                )
            }

            //   自己的右侧对齐于对方的左侧，或右侧对齐于对方的右侧
            if (currentKey.isRightNearLeft(otherKey)) {
                set.add(
                    GameKeySubline.RightSubline(
                        key = currentKey,
                        otherRuler = otherKey.left,
                        offset = offsetX,
                    ),
                )
            } else if (currentKey.isRightAligned(otherKey)) {
                set.add(
                    GameKeySubline.RightSubline(
                        key = currentKey,
                        otherRuler = otherKey.right,
                        offset = offsetX,
                    ),
                )
            }
            //   竖直居中对齐
            if (currentKey.isCenterVAligned(otherKey)) {
                set.add(
                    GameKeySubline.CenterVSubline(
                        key = currentKey,
                        otherRuler = otherKey.centerV,
                        offset = offsetX,
                    ),
                )
            }
            // 2. 水平方向的对齐
            //   顶部对齐于对方的顶部，或自己的顶部对齐于对方的底部
            if (currentKey.isTopAligned(otherKey)) {
                set.add(
                    GameKeySubline.TopSubline(
                        key = currentKey,
                        otherRuler = otherKey.top,
                        offset = offsetY,
                    ),
                )
            } else if (currentKey.isTopNearBottom(otherKey)) {
                set.add(
                    GameKeySubline.TopSubline(
                        key = currentKey,
                        otherRuler = otherKey.bottom,
                        offset = offsetY,
                    ),
                )
            }
            //   底部对齐于对方的底部，或自己的底部对齐于对方的顶部
            if (currentKey.isBottomAligned(otherKey)) {
                set.add(
                    GameKeySubline.BottomSubline(
                        key = currentKey,
                        otherRuler = otherKey.bottom,
                        offset = offsetY,
                    ),
                )
            } else if (currentKey.isBottomNearTop(otherKey)) {
                set.add(
                    GameKeySubline.BottomSubline(
                        key = currentKey,
                        otherRuler = otherKey.top,
                        offset = offsetY,
                    ),
                )
            }
            //   水平居中对齐
            if (currentKey.isCenterHAligned(otherKey)) {
                set.add(
                    GameKeySubline.CenterHSubline(
                        key = currentKey,
                        otherRuler = otherKey.centerH,
                        offset = offsetY,
                    ),
                )
            }
        }
        val result = set.getDirections()
        Logger.d(
            "GameKeySublineMgr",
            "visitAllCoord directionSize=${result.size}, offsetX=$offsetX, offsetY=$offsetY",
            121,
            "_GameKeySublineMgr.kt"
        )
        return result
    }

    /**
     * 方向列表
     */
    private class DirectionSet {

        /**
         * Holds at most one guide per SublineKey. The six kinds form a horizontal group (top,
         * bottom, horizontal center) and a vertical group (left, right, vertical center).
         */
        private val directions: MutableMap<SublineKey, GameKeySubline> = mutableMapOf()

        fun clear() {
            directions.clear()
        }

        fun getDirections(): Collection<GameKeySubline> {
            return directions.values
        }

        // 同一组的辅助线只保留距离最近的
        fun add(direction: GameKeySubline) {
            // Every key in the direction's group is visited. The direction is stored under its own
            // key only if it is closer than what is there, and a strictly closer direction removes
            // any other kind in its group. The outcome depends on add order: top at distance 3
            // then bottom at 5 keeps both, while bottom at 5 then top at 3 keeps only top.
            when (direction) {
                is GameKeySubline.BottomSubline,
                is GameKeySubline.CenterHSubline,
                is GameKeySubline.TopSubline -> {
                    addIfCloser(GameKeySubline.BottomSubline.KEY, direction)
                    addIfCloser(GameKeySubline.CenterHSubline.KEY, direction)
                    addIfCloser(GameKeySubline.TopSubline.KEY, direction)
                }
                is GameKeySubline.CenterVSubline,
                is GameKeySubline.LeftSubline,
                is GameKeySubline.RightSubline -> {
                    addIfCloser(GameKeySubline.LeftSubline.KEY, direction)
                    addIfCloser(GameKeySubline.RightSubline.KEY, direction)
                    addIfCloser(GameKeySubline.CenterVSubline.KEY, direction)
                }
            }
        }

        private fun addIfCloser(
            key: SublineKey,
            direction: GameKeySubline
        ) {
            val oldDirection = directions[key]
            if (key == direction.key) {
                // Equal distances keep the entry that was added first.
                if (oldDirection == null || direction.distance < oldDirection.distance) {
                    directions[key] = direction
                }
            } else if (oldDirection != null) {
                if (direction.distance < oldDirection.distance) {
                    val newDis = direction.distance
                    val oldDis = oldDirection.distance
                    Logger.i(
                        "GameKeySublineMgr",
                        "remove $key, newDis=$newDis, oldDis=$oldDis",
                        156,
                        "_GameKeySublineMgr.kt"
                    )
                    directions.remove(key)
                }
            }
        }
    }

    companion object

}
