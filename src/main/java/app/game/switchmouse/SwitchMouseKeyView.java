/*
 * Shows a two-button toggle that sets which mouse side the current session's key mapper uses, by
 * child index: 0 for left, 1 for right. The user can also drag the toggle around inside its
 * parent. Touch handling is handed to a DragProxy, which decides when a press becomes a drag. It
 * then calls back moveBy, which keeps the view within the parent's bounds, and onUp, which saves
 * the position for the next view built. The view shows only while the session mode is 1. While
 * attached to a window, it rechecks that mode whenever a MouseModeChangedEvent arrives on the main
 * thread.
 */
package app.game.switchmouse;

import display.DensityUtil;

import storage.KeyValueStore;

import org.greenrobot.eventbus.Subscribe;

import app.config3.AppLogger;

import app.gamekey.GameKeyInternalService;

import app.util2.ResourceUtil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.MainThread;

import com.talmero.pcgo.eltania.R.color;
import com.talmero.pcgo.eltania.R.drawable;
import com.talmero.pcgo.eltania.R.string;
import com.dalvenix.core.app.BaseApp;

import log.Logger;

import im.events.MouseModeChangedEvent;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 左右键切换
 */
public class SwitchMouseKeyView extends RadioGroup implements RadioGroup.OnCheckedChangeListener, DragProxy.DragListener {

    /**
     * Allowed range for the view's x and y: right and bottom are the parent size minus this view's
     * size. It is built on the first moveBy and reused afterwards.
     */
    public Rect bounds;
    public DragProxy dragProxy;

    @MainThread
    public SwitchMouseKeyView(Context context) {
        super(context);
        initView(context);
    }


    @Override
    public void moveBy(float offsetX, float offsetY) {
        // Relies on the view already sitting in a ViewGroup parent that has been measured by the
        // first drag.
        if (bounds == null) {
            View parent = (ViewGroup) getParent();
            bounds = new Rect(0, 0, parent.getWidth() - getWidth(), parent.getHeight() - getHeight());
        }

        boolean changed = false;
        // Each axis is accepted or rejected whole, not clamped, and the test is strict. With a
        // 1000 px parent and a 110 px view, right is 890. From x 880, an offset of 5 moves to 885,
        // but an offset of 10 would land on 890 and is dropped.
        if (getX() + offsetX > bounds.left && getX() + offsetX < bounds.right) {
            setX(getX() + offsetX);
            changed = true;
        }

        if (getY() + offsetY > bounds.top
                && getY() + offsetY < bounds.bottom) {
            setY(getY() + offsetY);
            changed = true;
        }

        if (changed) {
            invalidate();
        }
    }

    public final void initView(Context context) {
        setupLayout();
        addModeButtons();

        ViewConfiguration configuration = ViewConfiguration.get(context);
        int touchSlop = configuration.getScaledTouchSlop();
        // The platform slop is squared here because DragProxy compares it with a squared distance.
        dragProxy = new DragProxy(this, touchSlop * touchSlop);

        // Restores the position saved by onUp, falling back to 150 dp by 30 dp when nothing has
        // been stored.
        float lastX = KeyValueStore.getInstance(context).getFloat("switch_mouse_key_view_x", DensityUtil.dp2px(context, 150));
        float lastY = KeyValueStore.getInstance(context).getFloat("switch_mouse_key_view_y", DensityUtil.dp2px(context, 30));
        setX(lastX);
        setY(lastY);

        updateVisibility();
    }

    public final void addModeButtons() {
        // Both buttons share this params object: zero width with weight 1 splits the horizontal
        // space equally between them.
        LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1f;

        RadioButton leftBtn = new RadioButton(getContext());
        leftBtn.setText(ResourceUtil.getString2(R.string.gameKey_angle_mouse_left_btn));
        leftBtn.setTextSize(13);
        // A transparent drawable replaces the radio circle, leaving only the text and the selector
        // background.
        leftBtn.setButtonDrawable(new ColorDrawable(0x00000000));
        leftBtn.setGravity(Gravity.CENTER);
        leftBtn.setBackgroundResource(R.drawable.game_key_switch_mcr_left_bg_selector);
        leftBtn.setTextColor(ResourceUtil.getColor2(R.color.game_key_switch_btn_text_normal_color));
        leftBtn.setLayoutParams(lp);


        RadioButton rightBtn = new RadioButton(getContext());
        rightBtn.setText(ResourceUtil.getString2(R.string.gameKey_angle_mouse_right_btn));
        rightBtn.setTextSize(13);
        rightBtn.setButtonDrawable(new ColorDrawable(0x00000000));
        rightBtn.setGravity(Gravity.CENTER);
        rightBtn.setBackgroundResource(R.drawable.game_key_switch_mcr_right_bg_selector);
        rightBtn.setTextColor(ResourceUtil.getColor2(R.color.game_key_switch_btn_text_normal_color));
        rightBtn.setLayoutParams(lp);

        // Clears earlier children so the left button is always index 0 and the right index 1.
        // These are the positions read by getIndex and written by setMouseSide.
        removeAllViews();
        addView(leftBtn);
        addView(rightBtn);

        // The key mapper's index must be 0 or 1, or getChildAt returns null. Because setupLayout
        // already registered the listener, checking this button also runs onCheckedChanged, which
        // writes the same index back with setMouseSide.
        RadioButton defaultCheckedBtn = (RadioButton) getChildAt(GameKeyInternalService.INSTANCE.getCurrentSession().getKeyMapper().getIndex());
        defaultCheckedBtn.setChecked(true);
        defaultCheckedBtn.setTextColor(Color.WHITE);
    }

    public final void setupLayout() {
        setOnCheckedChangeListener(this);

        setBackgroundResource(R.drawable.game_key_switch_bg);
        setOrientation(HORIZONTAL);

        int hPadding = DensityUtil.dp2px(getContext(), 2);
        int vPadding = DensityUtil.dp2px(getContext(), 1.5f);
        setPadding(hPadding, vPadding, hPadding, vPadding);

        // Fixed at 110 by 28 dp; this is the size moveBy subtracts from the parent size.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dp2px(getContext(), 110), DensityUtil.dp2px(getContext(), 28));
        setLayoutParams(layoutParams);
    }

    public final void updateTextColors(int checkedPosition) {
        int normalTextColor = ResourceUtil.getColor2(R.color.game_key_switch_btn_text_normal_color);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton radioButton = (RadioButton) getChildAt(i);
            radioButton.setTextColor(i == checkedPosition ? Color.WHITE : normalTextColor);
        }
    }

    public final void updateVisibility() {
        // Any mode other than 1 removes the view from layout with GONE.
        boolean visible = GameKeyInternalService.INSTANCE.getCurrentSession().getMode() == 1;
        setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 注册 EventBus
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so onMouseModeChangedEvent runs only while the view is
        // in a window.
        AppLogger.registerSafely(this);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View checkedRadioButton = findViewById(checkedId);
        // The position, not the view id, is what the key mapper stores.
        int checkedPosition = indexOfChild(checkedRadioButton);
        updateTextColors(checkedPosition);

        Logger.warn("SwitchMouseKeyView", "onCheckedChanged mouse left or right, position=%d",
                new Object[]{checkedPosition}, 179, "_SwitchMouseKeyView.java");

        GameKeyInternalService.INSTANCE.getCurrentSession().getKeyMapper().setMouseSide(checkedPosition);
    }

    /**
     * 取消注册 EventBus
     */
    @Override
    public void onDetachedFromWindow() {
        AppLogger.unregisterSafely(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets DragProxy take the gesture from the buttons once it becomes a drag. A tap within
        // the slop stays with the button and changes the selection.
        return dragProxy.interceptTouch(ev);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMouseModeChangedEvent(MouseModeChangedEvent event) {
        updateVisibility();
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Always returns true, so the view keeps every gesture it receives, including presses on
        // its padding.
        return dragProxy.handleTouch(ev);
    }

    @Override
    public void onUp() {
        // Saved only when a drag ends, under the same keys initView reads, so the next view built
        // opens where this one was left.
        KeyValueStore.getInstance(BaseApp.getContext()).putFloat("switch_mouse_key_view_x", getX());
        KeyValueStore.getInstance(BaseApp.getContext()).putFloat("switch_mouse_key_view_y", getY());
    }
}
