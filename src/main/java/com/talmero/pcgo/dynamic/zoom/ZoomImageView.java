/*
 * Displays a drawable through a Matrix so it can be pinch-zoomed, double-tap zoomed, dragged and
 * flung inside the view. A global layout callback fits the image to the view width once the view
 * has a size and a drawable, and setImageDrawable refits it afterwards. onTouch averages all
 * pointer positions into one point, passes multi-pointer events to the scale detector, and turns
 * moves past the touch slop into bounded translations. On release it hands the drag velocity to a
 * FlingAnimator, whose callback translates again. Changes are made on drawMatrix and pushed with
 * setImageMatrix.
 */
package com.talmero.pcgo.dynamic.zoom;

import log.Logger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dalvenix.core.app.BaseApp;

import app.config3.AppInfo;

import util.consumer.ItemConsumer;

import java.util.ArrayList;
import java.util.List;

public class ZoomImageView extends ImageView implements ViewTreeObserver.OnGlobalLayoutListener, View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
    /**
     * All three are set by initializeScale: minScale fits the image width to the view width,
     * midScale is at least 2, and maxScale is at least 3. None is ever below the one before it.
     */
    public float minScale, midScale, maxScale;

    /**
     * Replaced by a new Matrix in initializeScale rather than reset, so a reference taken earlier
     * stops affecting the image.
     */
    public Matrix drawMatrix = new Matrix();

    /**
     * Set after the first layout fit; while it is true, each new non-null drawable is fitted again
     * in setImageDrawable.
     */
    public boolean initialized;

    /**
     * True while an AutoZoomRunnable animates; double taps are swallowed until it finishes.
     */
    public boolean isZooming;

    public static void logDebug(String msg) {
        if (AppInfo.isDebug()) {
            Logger.debug("ZoomImageView", msg, 279, "_ZoomImageView.java");
        }
    }

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This detector only receives events from onTouch when more than one pointer is down.
        detector = new ScaleGestureDetector(context, this);

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mClickListener != null) {
                    mClickListener.onClick(ZoomImageView.this);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Prevents a second runnable from scaling the same matrix at the same time.
                if (isZooming) {
                    return true;
                } else {
                    isZooming = true;
                }
                float x = e.getX();
                float y = e.getY();
                // Below midScale the tap zooms in to midScale around the tap point; otherwise it
                // zooms to minScale. When midScale equals minScale, the runnable steps once at
                // 0.93 and then snaps back to the same scale.
                if (getScale() < midScale) {
                    postDelayed(new AutoZoomRunnable(midScale, x, y), 16);
                } else {
                    postDelayed(new AutoZoomRunnable(minScale, x, y), 16);
                }
                return true;
            }
        });
        // The view is its own touch listener, so onTouch sees every event before onTouchEvent.
        setOnTouchListener(this);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        touchEvents = new ArrayList<>();
        resetState();

        // Values reported by the animator are applied as translation deltas. isFling true keeps
        // translateWithBounds from stopping the animator that drives it.
        mHelper = new FlingAnimator(this, new FlingAnimator.FlingListener() {
            @Override
            public void onFlingStart() {

            }

            @Override
            public void onFling(int x, int y) {
                translateWithBounds(x, y, true);
            }
        });
    }

    /**
     * Clears the fit flag, tag and matrix without calling setImageMatrix. A later global layout
     * with a drawable and a non-zero size refits the image.
     */
    public void resetState() {
        initialized = false;
        setTag(null);
        drawMatrix.reset();
    }


    /**
     * Moves the image by the deltas, clamped so no gap opens on an axis where the image is larger
     * than the view. On an axis where the image fits, the delta is zeroed. Example: view height
     * 1000, rect top -50 and bottom 1400, deltaY 80 gives a top of 30, so deltaY becomes 50 and
     * the top lands on 0.
     */
    public final void translateWithBounds(float deltaX, float deltaY, boolean isFling) {
        RectF rect = getMatrixRectF();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        boolean translateXEnable = true;
        boolean translateYEnable = true;
        if (rect.width() <= getWidth()) {
            translateXEnable = false;
            deltaX = 0;
        }
        if (rect.height() <= getHeight()) {
            translateYEnable = false;
            deltaY = 0;
        }

        if (rect.top + deltaY > 0 && translateYEnable) {
            deltaY = -rect.top;
        }
        if (rect.bottom + deltaY < viewHeight && translateYEnable) {
            deltaY = viewHeight - rect.bottom;
        }
        if (rect.left + deltaX > 0 && translateXEnable) {
            deltaX = -rect.left;
        }
        if (rect.right + deltaX < viewWidth && translateXEnable) {
            deltaX = viewWidth - rect.right;
        }
        // A user drag stops any fling in progress; fling callbacks pass true so they do not stop
        // themselves.
        if (!isFling && mHelper != null && mHelper.isRunning()) {
            mHelper.stop();
        }

        drawMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(drawMatrix);
    }

    // 获取新的运行的图片矩阵
    private RectF getMatrixRectF() {
        // With no drawable the rect stays empty, so callers see an image that fits on both axes.
        RectF rectF = new RectF();
        // 先获取一下图片
        Drawable d = getDrawable();
        if (d != null) {
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // 直接将矩阵计算映射到图片边界上
            drawMatrix.mapRect(rectF);
        }
        return rectF;
    }

    // 获取当前图片的缩放值
    private float getScale() {
        // Reads only the X scale entry; all scaling in this class is uniform, so that entry stands
        // for both axes.
        float[] values = new float[9];
        drawMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }


    @Override
    public boolean canScrollHorizontally(int direction) {
        // downX is -1 between gestures, so this swipe-distance check only applies while a finger
        // is down. When the finger has travelled more than 400 to the right, the view reports it
        // can scroll in the negative direction, and the same holds for leftward travel and the
        // positive direction.
        if (downX > 0) {
            if (direction < 0) {
                if (lastTouchX - downX > 400.0f) {
                    return true;
                }
            } else if (direction > 0) {
                if (lastTouchX - downX < -400.0f) {
                    return true;
                }
            }
        }

        // Otherwise only a wider-than-view image can scroll, and only while its edge on that side
        // is not exactly on the view edge. The 0.01 margin absorbs float rounding after a fit.
        RectF rectF = getMatrixRectF();
        if (rectF.width() > getWidth() + 0.01f) {
            if (direction < 0 && rectF.left != 0) {
                return true;
            }
            if (direction > 0 && rectF.right != getWidth()) {
                return true;
            }
        }
        return false;
    }

    public ScaleGestureDetector detector;

    // 第一次进入初始化控件的一些数据
    public final void initializeScale() {
        logDebug("初始化完毕");
        drawMatrix = new Matrix();
        // 原始控件的宽高
        int width = getWidth();
        int height = getHeight();
        // 拿到图片
        Drawable d = getDrawable();
        // 图片的宽高
        int imageH = d.getIntrinsicHeight();
        int imageW = d.getIntrinsicWidth();

        logDebug("imageH : " + imageH + " , imageW: " + imageW + " , width : " + width + " , height: " + height);

        // 计算一开始的缩放
        float scaleW = width * 1.0f / imageW;

        // 原始缩放值
        minScale = scaleW;
        midScale = Math.max(minScale, 2.0f);
        maxScale = Math.max(midScale, 3.0f);

        // 将图片移动到中心点
        int translateX = getWidth() / 2 - imageW / 2;
        int translateY = getHeight() / 2 - imageH / 2;

        int pivotX = width / 2;
        int pivotY = height / 2;

        // 图片高度超出控件时从顶部开始显示
        if (imageH * minScale > height) {
            translateY = 0;
            pivotY = 0;
        }

        drawMatrix.postTranslate(translateX, translateY);
        drawMatrix.postScale(minScale, minScale, pivotX, pivotY);
        setImageMatrix(drawMatrix);
    }


    /**
     * Called after each scale step. On an axis where the image covers the view, it pulls a gapped
     * edge back to the view edge; on an axis where the image is smaller, it centres it. The
     * centring delta is the view centre minus the image centre: view 1080 and rect 100..700 give
     * 540 - 700 + 300 = 140.
     */
    public final void centerImage() {
        RectF rectF = getMatrixRectF();
        // 原始控件的宽高
        int width = getWidth();
        int height = getHeight();
        float imageW = rectF.width();
        float imageH = rectF.height();

        float deltaY = 0;
        float deltaX = 0;

        // 宽度比屏幕大得话,需要考虑已有图片和边界的关系
        if (imageW >= width) {
            float leftOffset = rectF.left;
            float rightOffset = rectF.right;
            if (leftOffset > 0) {
                deltaX = -leftOffset;
            }
            if (rightOffset < width) {
                deltaX = width - rightOffset;
            }
        }
        // 高度比屏幕大得话,需要考虑已有图片和边界的关系
        if (imageH >= height) {
            float topOffset = rectF.top;
            float bottomOffset = rectF.bottom;
            if (topOffset > 0) {
                deltaY = -topOffset;
            }
            if (bottomOffset < height) {
                deltaY = height - bottomOffset;
            }
        }
        // 如果缩放后的图片小于控件, 则将其在控件中居中
        if (rectF.width() < width) {
            deltaX = width / 2f - rectF.right;
            deltaX += rectF.width() / 2f;
        }
        if (rectF.height() < height) {
            deltaY = height / 2f - rectF.bottom;
            deltaY += rectF.height() / 2f;
        }

        drawMatrix.postTranslate(deltaX, deltaY);

        setImageMatrix(drawMatrix);
    }


    /**
     * Previous averaged pointer position, used for move deltas.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Start of the current gesture; -1 between gestures.
     */
    public float downX = -1;


    /**
     * Set once a move step exceeds touchSlop; cleared whenever the pointer count changes.
     */
    public boolean isDragging;


    public float downY = -1;
    public GestureDetector mGestureDetector;
    public View.OnClickListener mClickListener;

    /**
     * Read from the application context when the view is created. The maximum caps
     * computeCurrentVelocity and the minimum gates flings.
     */
    public int maxFlingVelocity = ViewConfiguration
            .get(BaseApp.getContext())
            .getScaledMaximumFlingVelocity();
    public int minFlingVelocity = ViewConfiguration
            .get(BaseApp.getContext())
            .getScaledMinimumFlingVelocity();

    public List<MotionEvent> touchEvents;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        logDebug("注册了OnGlobalLayoutListener");
        // Added on attach and removed on detach, so the listener is registered only while
        // attached.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        logDebug("反注册了OnGlobalLayoutListener");
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {

        // 跳过一次布局回调
        if (skipLayoutCount != -1) {
            skipLayoutCount = -1;
            return;
        }

        // MATRIX scale type makes the ImageView draw with drawMatrix.
        setScaleType(ScaleType.MATRIX);
        logDebug("执行了onGlobalLayout| NULL:" + (getDrawable() == null));

        // Fits only once, when there is a drawable and a real size; later drawables are refitted
        // from setImageDrawable.
        if (getDrawable() != null && getWidth() != 0 && getHeight() != 0 && !initialized) {
            initializeScale();
            initialized = true;
        }
    }

    public int skipLayoutCount = -1;

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        if (initialized && drawable != null) {
            initializeScale();
        }
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector deliver onScale for this gesture.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = getScale();
        float scaleDelta = detector.getScaleFactor();

        if (getDrawable() == null) {
            return true;
        }

        // Scales only when the gesture moves away from a limit not yet reached, and clamps the
        // factor so the result lands on the limit. Example: scale 2.8, max 3 and factor 1.2 would
        // give 3.36, so the factor becomes 3/2.8, about 1.071.
        if ((scale < maxScale && scaleDelta > 1f) || (scale > minScale && scaleDelta < 1f)) {
            if (scaleDelta * scale < minScale) {
                scaleDelta = minScale / scale;
            }
            if (scaleDelta * scale > maxScale) {
                scaleDelta = maxScale / scale;
            }
            // 针对原来的矩阵进行放大
            drawMatrix.postScale(scaleDelta, scaleDelta, detector.getFocusX(), detector.getFocusY());
            // Re-clamps or recentres the image after scaling around the focus point.
            centerImage();
            setImageMatrix(drawMatrix);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    public int touchSlop;

    /**
     *
     * @param deltaX delta
     * @param deltaY delta
     * @return 是否够资格处理这个事件
     */
    public final boolean isDistanceOverSlop(float deltaX, float deltaY) {
        // Compares the full Euclidean length with the slop; deltas 6 and 8 give 10.
        return Math.sqrt(deltaX * deltaX + deltaY * deltaY) > touchSlop;
    }

    /**
     * Called with true from ACTION_MOVE when a downward drag reaches the image top.
     */
    public ItemConsumer<Boolean> scrollOutListener;

    /**
     * Pointer count of the previous event; 0 after up or cancel.
     */
    public int pointerCount;

    /**
     * Obtained on the first drag move and recycled on up or cancel.
     */
    public VelocityTracker velocityTracker;
    public FlingAnimator mHelper;

    /**
     * 处理触摸事件
     * {...} -> down -> ...|move|... -> up -> ...||{}
     * 1. down重置状态
     * 2. move累计
     * 3. up -> 按照中点事件计算
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Taps and double taps are handled first; when the gesture detector returns true, the
        // event goes no further.
        if (mGestureDetector.onTouchEvent(event)) return true;

        if (event.getPointerCount() > 1) {
            detector.onTouchEvent(event);
        }

        int count = event.getPointerCount();
        float totalX = 0;
        float totalY = 0;
        for (int i = 0; i < count; i++) {
            totalX += event.getX(i);
            totalY += event.getY(i);
        }

        float deltaX;
        float deltaY;

        totalX /= count;
        totalY /= count;

        // When a finger is added or lifted, the average jumps. Resetting the last position here
        // keeps that jump from being treated as a move.
        if (pointerCount != count) {
            isDragging = false;
            lastTouchX = totalX;
            lastTouchY = totalY;
        }
        pointerCount = count;

        Logger.debug("ZoomImageView", "onTouch , action : " + event.getAction(), 322, "_ZoomImageView.java");

        // getAction includes pointer index bits, and no case handles pointer-down or pointer-up.
        // Extra fingers only update the averaged position above.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling so the finger catches the image.
                if (mHelper != null) {
                    mHelper.stop();
                }
                RectF rect = getMatrixRectF();

                // When enlarged and neither horizontal edge is flush, the parent is asked not to
                // intercept, so an ancestor does not take the gesture.
                if (rect.width() > getWidth() + 0.01f || rect.height() > getHeight() + 0.01f) {
                    if (rect.right != getWidth() && rect.left != 0) {
                        try {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } catch (Exception e) {
                            logDebug(e.toString());
                        }
                    }
                }
                downY = totalY;
                downX = totalX;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Resetting downX turns off the swipe-distance check in canScrollHorizontally.
                pointerCount = 0;
                downY = -1;
                downX = -1;
                if (velocityTracker != null) {
                    RectF rect1 = getMatrixRectF();
                    // Velocity is in pixels per second, capped at maxFlingVelocity. vX holds the
                    // vertical velocity and vY the horizontal one. Vertical is zeroed when the
                    // image height fits and horizontal when the width fits. fling receives
                    // horizontal first.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int vX = (int) velocityTracker.getYVelocity(); // 根据上下还是左右进行判断
                    int vY = (int) velocityTracker.getXVelocity(); // 根据上下还是左右进行判断

                    if (rect1.width() <= getWidth()) {
                        vY = 0;
                    }
                    if (rect1.height() <= getHeight()) {
                        vX = 0;
                    }

                    // A fling starts only if a remaining component exceeds the system minimum.
                    if (Math.abs(vX) > minFlingVelocity || Math.abs(vY) > minFlingVelocity) {
                        mHelper.fling(vY, vX);
                    }
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous event, not from the down point.
                deltaX = totalX - lastTouchX;
                deltaY = totalY - lastTouchY;

                if (!isDragging) {
                    isDragging = isDistanceOverSlop(deltaX, deltaY);
                }

                if (isDragging) {
                    RectF dragRect = getMatrixRectF();
                    Drawable d = getDrawable();
                    if (d != null) {
                        // Only drag moves feed the tracker, so fling velocity leaves out movement
                        // below the slop.
                        if (velocityTracker == null) {
                            velocityTracker = VelocityTracker.obtain();
                        }
                        velocityTracker.addMovement(event);
                        // A downward drag while the image top is at or below the view top may
                        // signal a scroll-out. It fires when the step also exceeds touchSlop and
                        // the finger is less than 100 slops above its down point.
                        if (dragRect.top >= 0 && deltaY > 0) {
                            Logger.info("ZoomImageView", "onTouch deltay : " + deltaY + "  ,  " + touchSlop, 364, "_ZoomImageView.java");
                            if (scrollOutListener != null && deltaY > touchSlop && downY - totalY < touchSlop * 100) {
                                scrollOutListener.accept(true);
                            }
                        }
                        translateWithBounds(deltaX, deltaY, false);
                    }
                }

                // Updated on every move, so the slop check compares consecutive positions.
                lastTouchX = totalX;
                lastTouchY = totalY;

                rect = getMatrixRectF();
                // While enlarged, the parent is kept out unless the image is flush on the side
                // being pushed toward. A flush right edge with the finger moving left, or a flush
                // left edge with it moving right, lets the parent take over.
                if (rect.width() > getWidth() + 0.01f || rect.height() > getHeight() + 0.01f) {
                    if (rect.right != getWidth() || deltaX > 0) {
                        if (rect.left != 0 || deltaX < 0) {
                            try {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } catch (Exception e) {
                                logDebug(e.toString());
                            }
                        }
                    }
                }
                break;
        }
        // Every event is consumed so this view keeps receiving the whole gesture.
        return true;
    }

    /**
     *
     * 自动缩放的Runable
     */
    public class AutoZoomRunnable implements Runnable {

        // 目标缩放值
        public float targetScale;
        // 缩放的中心点
        public float focusX, focusY;
        // 缩放梯度值
        public float stepFactor;
        /**
         * Per-frame factors. Going from 1.0 to 2.0 at 1.07 takes 11 steps (1.07^10 ≈ 1.97, 1.07^11
         * ≈ 2.10), and run then corrects to exactly 2.0.
         */
        public final float zoomInFactor = 1.07F;

        public final float zoomOutFactor = 0.93F;

        public AutoZoomRunnable(float scale, float focusX, float focusY) {
            this.targetScale = scale;
            this.focusX = focusX;
            this.focusY = focusY;

            // Direction is fixed at construction from the scale at that moment.
            if (getScale() < scale) {
                stepFactor = zoomInFactor;
            } else {
                stepFactor = zoomOutFactor;
            }
        }

        @Override
        public void run() {
            // Each frame scales around the tap point and recentres, repeating every 16 ms until
            // the target is crossed.
            drawMatrix.postScale(stepFactor, stepFactor, focusX, focusY);
            centerImage();
            setImageMatrix(drawMatrix);
            //获取缩放值
            float curScale = getScale();
            // 当梯度缩放值大于1(补间动画)并且现值小于目标值时(放大趋势)
            // 当梯度缩放值小于1(补间动画)并且现值大于目标值时(缩小趋势)
            if (((stepFactor > 1f) && curScale < targetScale) || ((stepFactor < 1f) && curScale > targetScale)) {
                postDelayed(this, 16);
            } else {
                // Divides out the overshoot so the final scale equals the target, then clears
                // isZooming to allow the next double tap.
                float scale = targetScale / curScale;
                drawMatrix.postScale(scale, scale, focusX, focusY);
                centerImage();
                setImageMatrix(drawMatrix);
                isZooming = false;
            }
        }
    }

    // region 外部接口


    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Keeps the listener rather than passing it to View, so clicks come only from
        // onSingleTapConfirmed.
        mClickListener = l;
    }


    public void setScrollOutListener(ItemConsumer<Boolean> scrollOutListener) {
        this.scrollOutListener = scrollOutListener;
    }

    // endregion
}
