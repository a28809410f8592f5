/*
 * Builds and shows a configurable alert dialog with a title, text content, and confirm and cancel
 * buttons. Builder collects visual settings into ParamBase, texts into ParamCharSequence, and
 * listeners into its own fields. buildArguments writes the settings and texts into one Bundle, and
 * showInternal or showNow shows the fragment and attaches the listeners directly to that instance.
 * On the fragment side, onCreate rebuilds both parameter objects from the Bundle, runs subclass
 * parse hooks and a login check. findView, setView and setListener bind the layout, apply the
 * parameters and wire the buttons. onStart centers the window at 280 dp wide, and onDismiss clears
 * listener references.
 */
package com.talmero.pcgo.common.dialog.normal;

import display.DensityUtil;
import app.util2.DialogFragmentUtils;
import app.util2.ResourceUtil;
import app.util2.ViewUtil;
import app.user.ctrl.UserService2;
import app.prefs.LoginService;
import log.Logger;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.helper.widget.Flow;

import com.talmero.pcgo.common.R;
import com.dalvenix.core.service.ServiceManager;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;

import java.io.Serializable;

/**
 * 支持常用button
 */
public class NormalAlertDialogFragment extends BaseDialogFragment {


    /**
     * The Bundle passed to readArguments, kept as is. It holds the caller's own extras, merged in
     * by Builder.arguments, next to the parameter keys.
     */
    public Bundle argsBundle;

    //传参
    public ParamBase param;
    /**
     * Rebuilt in readArguments from the five text keys, so any key the Bundle lacks keeps this
     * object's initial value.
     */
    public ParamCharSequence charSequenceParam;

    //回调
    public ConfirmListener confirmListener;
    /**
     * This listener, confirmListener and dismissListener are set to null in onDismiss after the
     * base handling; createListener is not cleared.
     */
    public CancelListener cancelListener;
    public DismissListener dismissListener;
    /**
     * Called only at the end of onCreate, and only if the login check there does not dismiss the
     * dialog first.
     */
    public CreateListener createListener;
    //ui
    public View rootView;
    public TextView titleView;
    public TextView cancelButton;
    public TextView confirmButton;
    public FrameLayout contentContainer;
    /**
     * ConstraintLayout Flow that positions the two buttons; setView may change its wrap limit and
     * its reference order.
     */
    public Flow buttonFlow;

    /**
     * 点确定
     */
    public void onConfirmClicked() {
    }

    // The same hooks under the names subclasses give them: confirm clicked, own content put into
    // the content container (after the text content), arguments read.
    public void onConfirmClick() {
    }

    /**
     * In the confirm click handler this runs third, after onConfirmClicked and onConfirmClick, and
     * before the optional dismiss.
     */
    public void onConfirmBtnClick() {
    }

    /**
     * Runs last of the four confirm hooks, so any state set by the earlier hooks is visible here.
     */
    public void onConfirm() {
    }

    /**
     * The container is a FrameLayout, so views added here are stacked over the text content that
     * showContent already inflated, not placed below it.
     */
    public void onCreateContent(FrameLayout contentContainer) {
    }

    public void onCreateContentView(FrameLayout contentContainer) {
    }

    /** Subclass hook (another name some dialogs use): add the dialog's own views to the container. */
    public void addContentView(FrameLayout contentContainer) {
    }

    /**
     * Called from onCreate right after readArguments, so param and charSequenceParam are already
     * filled in; parseArgs follows. Neither runs when getArguments() is null.
     */
    public void onParseArgs(Bundle args) {
    }

    public void parseArgs(Bundle args) {
    }

    /**
     * 点取消
     */
    public void onCancelClicked() {
    }

    /**
     * setView and setListener use these fields without null checks, so each of these ids must
     * exist in the layout returned by getContentViewId.
     */
    @Override
    public void findView() {
        rootView = findViewById(R.id.H);
        titleView = findViewById(R.id.z2);
        cancelButton = findViewById(R.id.f);
        confirmButton = findViewById(R.id.g);
        contentContainer = findViewById(R.id.P);
        buttonFlow = findViewById(R.id.Q);
    }

    @Override
    public int getContentViewId() {
        return R.layout.f;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void setListener() {
        // Confirm order: the external listener first, then the four subclass hooks in a fixed
        // order, then dismissal only if isDismissAble is set.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmListener != null) {
                    confirmListener.onConfirmClicked();
                }
                onConfirmClicked();
                onConfirmClick();
                onConfirmBtnClick();
                onConfirm();
                // With dismissable(false) the confirm button leaves the dialog open; closing it is
                // then up to the listener or subclass.
                if (param.isDismissAble) {
                    dismissAllowingStateLoss();
                }

            }
        });

        // Cancel calls dismissAllowingStateLoss without checking isDismissAble; onDismiss may
        // still return early in that case.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.onCancelClicked();
                }
                onCancelClicked();
                // The state-loss variant does not throw when the host has already saved its
                // instance state.
                dismissAllowingStateLoss();
            }
        });
    }


    @Override
    public void setView() {
        // First pass of visibility from the flags only; the confirm and cancel blocks below can
        // still hide a button whose text is empty.
        confirmButton.setVisibility(param.mShowConfirmBtn ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(param.mShowCancelBtn ? View.VISIBLE : View.GONE);

        if (param.mActionFillWidth) {
            // Sets the Flow's limit of elements per wrap to one, which puts each button on its own
            // line when the layout gives the Flow a wrapping mode.
            buttonFlow.setMaxElementsWrap(1);
        }
        if (param.mActionReverse) {
            // Flow arranges its referenced views in array order, so this puts the confirm button
            // before the cancel button.
            buttonFlow.setReferencedIds(new int[]{R.id.g, R.id.f});
        }
        // For every int parameter, 0 means unset and is skipped. A color value of 0 (fully
        // transparent) therefore cannot be applied through these fields.
        if (param.mDialogBg != 0) {
            rootView.setBackgroundResource(param.mDialogBg);
        }

        //标题
        if (!TextUtils.isEmpty(charSequenceParam.mTitleStr)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(charSequenceParam.mTitleStr);
        } else {
            titleView.setVisibility(View.GONE);
            titleView.setText("");
        }

        // The title color is applied as a color value directly, while mConfirmColor at the confirm
        // block goes through ResourceUtil.getColor.
        if (param.mTitleColor != 0) {
            titleView.setTextColor(param.mTitleColor);
        }
        if (param.mTitleTextSize != 0) {
            // The size is in sp; for example, titleTextSize(18) gives 18 sp, and 0 keeps the
            // layout's size.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, param.mTitleTextSize);
        }
        //确定
        if (param.mShowConfirmBtn && !TextUtils.isEmpty(charSequenceParam.mConfirmBtnStr)) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(charSequenceParam.mConfirmBtnStr);
        } else {
            confirmButton.setVisibility(View.GONE);
        }
        if (param.mConfirmColor != 0) {
            // mConfirmColor is resolved through ResourceUtil.getColor, so it is handled as a color
            // resource id, not a color value.
            confirmButton.setTextColor(ResourceUtil.getColor(param.mConfirmColor));
        }

        //取消
        if (param.mShowCancelBtn && !TextUtils.isEmpty(charSequenceParam.mCancelBtnStr)) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(charSequenceParam.mCancelBtnStr);
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        // Used as a color value directly, like the title color and unlike mConfirmColor.
        if (param.mCancelButtonTextColor != 0) {
            cancelButton.setTextColor(param.mCancelButtonTextColor);
        }
        if (param.mCancelButtonBg != 0) {
            cancelButton.setBackgroundResource(param.mCancelButtonBg);
        }
        if (param.mConfirmButtonBg != 0) {
            confirmButton.setBackgroundResource(param.mConfirmButtonBg);
        }


        // The built-in text goes in first, then the three subclass content hooks in this order,
        // all into the same container.
        showContent(contentContainer);
        onCreateContent(contentContainer);
        onCreateContentView(contentContainer);
        addContentView(contentContainer);
    }

    /**
     * 内容
     */
    public void showContent(FrameLayout contentContainer) {
        //内容
        if (!TextUtils.isEmpty(charSequenceParam.mContentStr)) {
            // mActivity comes from the base class; without it no content view is inflated and the
            // subclass hooks still run afterwards in setView.
            if (mActivity == null) {
                return;
            }
            View view = ViewUtil.inflateView(mActivity, R.layout.e, contentContainer, true);
            //主文本
            TextView contentText = view.findViewById(R.id.r2);
            // Gravity 0 falls back to CENTER, so Gravity.NO_GRAVITY (also 0) cannot be requested.
            // For example, Gravity.START is passed through unchanged.
            contentText.setGravity(param.mContentTextGravity == 0 ? Gravity.CENTER : param.mContentTextGravity);
            contentText.setText(charSequenceParam.mContentStr);
            if (param.mContentTextSize != 0) {
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, param.mContentTextSize);
            }

            if (param.mContentTextColor != 0) {
                contentText.setTextColor(param.mContentTextColor);
            }

            //副文本
            if (!TextUtils.isEmpty(charSequenceParam.mSubContentStr)) {
                // Nested inside the main-content check, so sub content appears only when main
                // content is non-empty too.
                TextView subContentText = view.findViewById(R.id.w2);
                subContentText.setVisibility(View.VISIBLE);
                subContentText.setText(charSequenceParam.mSubContentStr);
            }


        }
    }

    /**
     * 通用待命名差异甚大的参数
     */
    @Keep
    public static class ParamBase implements Serializable {
        //可见性
        boolean mShowConfirmBtn = true;
        /**
         * Both buttons are shown by default; each is still hidden in setView when its text is
         * empty.
         */
        boolean mShowCancelBtn = true;

        //是否可以点外部取消，和点击手机返回键取消
        boolean isCancelable = true;
        /**
         * Controls whether confirm dismisses the dialog and whether onDismiss returns early while
         * the dialog is showing; the cancel button still calls dismiss.
         */
        boolean isDismissAble = true;
        //需要判断登陆
        boolean mNeedCheckLogin = true;


        //按钮全都填充宽，按钮展示reverse
        boolean mActionFillWidth = false;
        /**
         * Read by setView to swap the Flow's reference order so confirm comes first.
         */
        boolean mActionReverse = false;

        //根布局的背景
        int mDialogBg;

        //标题的颜色
        int mTitleColor;
        /**
         * In sp; 0 leaves the size from the layout.
         */
        int mTitleTextSize;

        //主内容的颜色，大小，Gravity
        int mContentTextColor;
        /**
         * Color value and size in sp for the main content text; 0 leaves the layout's value.
         */
        int mContentTextSize;
        /**
         * A Gravity constant; 0 is treated as CENTER in showContent.
         */
        int mContentTextGravity;


        //Button可定制部分
        int mCancelButtonTextColor;
        /**
         * Drawable resource id for the cancel button; 0 keeps the layout background.
         */
        int mCancelButtonBg;

        /**
         * Resolved as a color resource via ResourceUtil.getColor in setView.
         */
        int mConfirmColor;
        /**
         * Drawable resource id for the confirm button; 0 keeps the layout background.
         */
        int mConfirmButtonBg;

        /**
         * Instances come from Builder or from deserializing the "key_param" entry in
         * readArguments.
         */
        private ParamBase() {
        }
    }

    /**
     * CharSequence的分开写
     */
    @Keep
    public static class ParamCharSequence {
        /**
         * Each text travels as its own CharSequence entry, because this class, unlike ParamBase,
         * is not Serializable.
         */
        private static final String KEY_TITLE = "key_title";
        private static final String KEY_CONTENT = "key_content";
        private static final String KEY_SUB_CONTENT = "key_sub_content";

        private static final String KEY_CONFIRM = "key_confirm";
        private static final String KEY_CANCEL = "key_cancel";


        /**
         * Empty strings here mean no title, no content and no sub content.
         */
        CharSequence mTitleStr = "";
        CharSequence mContentStr = "";
        CharSequence mSubContentStr = "";

        /**
         * Both labels are looked up from resources each time an instance is created, including the
         * fresh one built in readArguments.
         */
        CharSequence mConfirmBtnStr = ResourceUtil.getString(R.string.u);
        CharSequence mCancelBtnStr = ResourceUtil.getString(R.string.m);

        private ParamCharSequence() {
        }

        /**
         * Bundle.getCharSequence returns the default when the key is missing or mapped to null.
         * Example: Builder.confirmText(null) writes null, and this read restores the resource
         * label, so the button still shows.
         */
        public void readAll(Bundle bundle) {
            mTitleStr = bundle.getCharSequence(KEY_TITLE, mTitleStr);
            mContentStr = bundle.getCharSequence(KEY_CONTENT, mContentStr);
            mSubContentStr = bundle.getCharSequence(KEY_SUB_CONTENT, mSubContentStr);
            mConfirmBtnStr = bundle.getCharSequence(KEY_CONFIRM, mConfirmBtnStr);
            mCancelBtnStr = bundle.getCharSequence(KEY_CANCEL, mCancelBtnStr);
        }


        /**
         * Overwrites these five keys in the given Bundle, including any entries a caller put there
         * under the same names.
         */
        public void writeBundle(Bundle bundle) {
            bundle.putCharSequence(KEY_TITLE, mTitleStr);
            bundle.putCharSequence(KEY_CONTENT, mContentStr);
            bundle.putCharSequence(KEY_SUB_CONTENT, mSubContentStr);
            bundle.putCharSequence(KEY_CONFIRM, mConfirmBtnStr);
            bundle.putCharSequence(KEY_CANCEL, mCancelBtnStr);
        }
    }

    /**
     * bundle传参
     *
     * @param args
     */
    public void readArguments(Bundle args) {
        // param is the ParamBase that Builder.buildArguments stored under "key_param"; the texts
        // come from the separate keys.
        argsBundle = args;
        param = (ParamBase) args.getSerializable("key_param");
        charSequenceParam = new ParamCharSequence();
        charSequenceParam.readAll(argsBundle);
    }

    /**
     * set回调
     *
     * @param confirmListener
     */
    public final void setConfirmListener(ConfirmListener confirmListener) {
        // final, so subclasses cannot intercept the listener set by Builder.applyListeners.
        this.confirmListener = confirmListener;
    }

    public final void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setCreateListener(CreateListener createListener) {
        this.createListener = createListener;
    }


    /**
     * 应用cancelable
     */
    public final void applyCancelable() {
        // Returns without effect when no Dialog exists yet.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Touch-outside cancellation follows the same flag, so it cannot be set apart from
        // back-key cancellation.
        dialog.setCancelable(param.isCancelable);
        dialog.setCanceledOnTouchOutside(param.isCancelable);

        if (!param.isCancelable) {
            // Consumes only KEYCODE_BACK by returning true; every other key returns false and is
            // handled as usual.
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return (keyCode == KeyEvent.KEYCODE_BACK);
                }
            });
        }
    }


    /**
     * activity相关的生命周期
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //系统默认的style
        int mStyle = STYLE_NO_TITLE;
        int mTheme = R.style.i;
        setStyle(mStyle, mTheme);

        //解析参数
        Bundle arguments = getArguments();
        // Parsing is skipped when no arguments exist, and the subclass parse hooks then never run.
        if (arguments != null) {
            readArguments(arguments);
            onParseArgs(arguments);
            parseArgs(arguments);
            Logger.i("NormalAlertDialogFragment", " arguments " + arguments.toString(), 91,
                    "_NormalAlertDialogFragment.java");
        }

        // mNeedCheckLogin defaults to true, so a dialog is dismissed for logged-out users and the
        // login screen is opened instead, unless the caller used needCheckLogin(false).
        if (param.mNeedCheckLogin &&
                !ServiceManager.getService(UserService2.class).getLoginCtrl().isLoggedIn()
        ) {
            dismiss();
            ServiceManager.getService(LoginService.class).gotoLoginActivity();
            // Returns before createListener, so that listener is not called for a dialog closed by
            // the login check.
            return;
        }

        if (createListener != null) {
            createListener.onCreate();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //应用cancelable
        applyCancelable();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // When dismissal is disabled and the dialog window is still showing, this returns before
        // the base handling, so the dismiss listener is not called and no listener references are
        // cleared.
        if (!param.isDismissAble && dialog instanceof Dialog && ((Dialog) dialog).isShowing()) {
            //不可消失
            return;
        }
        // The dismiss listener is called once and then cleared, so a later onDismiss on this
        // instance does not call it again.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
            dismissListener = null;
        }
        if (confirmListener != null) {
            confirmListener = null;
        }
        if (cancelListener != null) {
            cancelListener = null;
            // The cancel click handler is removed as well, but only when a cancel listener had
            // been set.
            cancelButton.setOnClickListener(null);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the size and position are applied again each time the fragment
        // becomes visible.
        applyWindowLayout();
    }

    /**
     * window 布局
     */
    public final void applyWindowLayout() {
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // The width is fixed at 280 dp converted for this window's context; the height stays as
        // the existing attributes give it.
        attributes.width = DensityUtil.dp2px(window.getContext(), 280.0F);
        window.setAttributes(attributes);


    }

    public interface ConfirmListener {
        /**
         * 确认点击
         */
        void onConfirmClicked();
    }

    public interface CancelListener {
        /**
         * 取消点击
         */
        void onCancelClicked();
    }

    /**
     * Because onDismiss clears it after the call, it fires at most once per fragment instance.
     */
    public interface DismissListener {
        /**
         * dialog消失
         */
        void onDismiss();
    }

    public interface CreateListener {
        /**
         * create
         */
        void onCreate();
    }


    /**
     * Holds one ParamBase and one ParamCharSequence for its whole life, so each buildArguments
     * call writes the current state of those same objects.
     */
    public static class Builder {
        /**
         * Created with the resource-label defaults from the ParamCharSequence constructor.
         */
        public ParamCharSequence charSequenceParam = new ParamCharSequence();
        public ParamBase param = new ParamBase();

        public Builder confirmBtnText(String confirmBtnStr) {
            this.charSequenceParam.mConfirmBtnStr = confirmBtnStr;
            return this;
        }

        public Builder cancelBtnText(String cancelBtnStr) {
            this.charSequenceParam.mCancelBtnStr = cancelBtnStr;
            return this;
        }

        public Builder title(CharSequence title) {
            charSequenceParam.mTitleStr = title;
            return this;
        }

        public Builder content(CharSequence content) {
            charSequenceParam.mContentStr = content;
            return this;
        }

        public Builder subContent(CharSequence subContent) {
            charSequenceParam.mSubContentStr = subContent;
            return this;
        }

        public Builder titleColor(@ColorInt int titleColor) {
            this.param.mTitleColor = titleColor;
            return this;
        }


        public Builder contentTextColor(@ColorInt int contentTextColor) {
            this.param.mContentTextColor = contentTextColor;
            return this;
        }

        /** The dialog's only close control is its cancel button. */
        public Builder setShowClose(boolean show) {
            return setShowCancel(show);
        }

        /** false keeps the dialog open after confirm (see isDismissAble). */
        public Builder setAutoDismissOnConfirm(boolean autoDismiss) {
            return dismissable(autoDismiss);
        }

        public Builder setContentGravity(int gravity) {
            return contentTextGravity(gravity);
        }

        public Builder contentTextGravity(int gravity) {
            this.param.mContentTextGravity = gravity;
            return this;
        }

        public Builder titleTextSize(int titleTextSize) {
            this.param.mTitleTextSize = titleTextSize;
            return this;
        }

        public Builder contentTextSize(int contentTextSize) {
            this.param.mContentTextSize = contentTextSize;
            return this;
        }

        public Builder arguments(Bundle arguments) {
            // buildArguments adds "key_param" and the five text keys to this same Bundle, so the
            // caller's extras and the dialog settings reach the fragment together.
            this.arguments = arguments;
            return this;

        }

        /**
         * 确定按钮
         *
         * @param showConfirmBtn
         * @return
         */
        public Builder showConfirmBtn(boolean showConfirmBtn) {
            param.mShowConfirmBtn = showConfirmBtn;
            return this;
        }

        /**
         * 取消按钮
         *
         * @param showCancelBtn
         * @return
         */
        public Builder showCancelBtn(boolean showCancelBtn) {
            param.mShowCancelBtn = showCancelBtn;
            return this;
        }

        /**
         * 点击dialog外部 以及手机返回键是否可以让dialog消失
         *
         * @param cancelable
         * @return
         */
        public Builder cancelable(boolean cancelable) {
            param.isCancelable = cancelable;
            return this;
        }

        /**
         * 是否可以让dialogFragment消失
         *
         * @param dismissable
         * @return
         */
        public Builder dismissable(boolean dismissable) {
            param.isDismissAble = dismissable;
            return this;
        }


        /**
         * 是否需要登陆
         *
         * @param needCheckLogin
         * @return
         */
        public Builder needCheckLogin(boolean needCheckLogin) {
            param.mNeedCheckLogin = needCheckLogin;
            return this;
        }

        /**
         * 横向充满宽度
         *
         * @param actionFillWidth
         * @return
         */
        public Builder actionFillWidth(boolean actionFillWidth) {
            param.mActionFillWidth = actionFillWidth;
            return this;
        }

        /**
         * 反向
         *
         * @param actionReverse
         * @return
         */
        public Builder actionReverse(boolean actionReverse) {
            param.mActionReverse = actionReverse;
            return this;
        }


        public Builder dialogBg(@DrawableRes int resId) {
            param.mDialogBg = resId;
            return this;
        }


        public Builder confirmColor(int confirmColor) {
            param.mConfirmColor = confirmColor;
            return this;
        }

        public Builder confirmButtonBg(@DrawableRes int confirmButtonBg) {
            param.mConfirmButtonBg = confirmButtonBg;
            return this;
        }

        public Builder cancelButtonTextColor(@ColorInt int cancelButtonTextColor) {
            param.mCancelButtonTextColor = cancelButtonTextColor;
            return this;
        }

        public Builder cancelButtonBg(@DrawableRes int cancelButtonBg) {
            param.mCancelButtonBg = cancelButtonBg;
            return this;
        }

        public Builder confirmListener(ConfirmListener confirmListener) {
            // Held strongly: a caller's lambda has no other reference until show hands it on.
            this.confirmListener = confirmListener;
            return this;
        }


        public Builder cancelListener(CancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;

        }

        public Builder createListener(CreateListener createListener) {
            this.createListener = createListener;
            return this;
        }

        public Builder dismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        //dialogFragment参数
        // The same settings under the names the callers use.
        public Builder setTitle(CharSequence title) {
            return title(title);
        }

        public Builder setContent(CharSequence content) {
            return content(content);
        }

        public Builder setMessage(CharSequence content) {
            return content(content);
        }

        public Builder message(CharSequence content) {
            return content(content);
        }

        public Builder setConfirmText(CharSequence text) {
            // toString drops any span styling. Null stays null and, after the Bundle round trip,
            // becomes the default label again.
            return confirmBtnText(text == null ? null : text.toString());
        }

        public Builder confirmText(CharSequence text) {
            return setConfirmText(text);
        }

        public Builder setCancelText(CharSequence text) {
            return cancelBtnText(text == null ? null : text.toString());
        }

        public Builder cancelText(CharSequence text) {
            return setCancelText(text);
        }

        public Builder setCancelable(boolean cancelable) {
            return cancelable(cancelable);
        }

        /** Touching outside follows the cancelable flag (see applyCancelable). */
        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            // Sets the same flag as cancelable, so it also changes back-key behavior.
            return cancelable(cancelable);
        }

        public Builder setShowCancel(boolean show) {
            return showCancelBtn(show);
        }

        public Builder setShowConfirm(boolean show) {
            return showConfirmBtn(show);
        }

        public Builder setConfirmTextColor(@ColorInt int color) {
            return confirmColor(color);
        }

        public Builder setConfirmBackground(@DrawableRes int resId) {
            return confirmButtonBg(resId);
        }

        public Builder setCancelTextColor(@ColorInt int color) {
            return cancelButtonTextColor(color);
        }

        public Builder setCancelBackground(@DrawableRes int resId) {
            return cancelButtonBg(resId);
        }

        public Builder setConfirmClickListener(ConfirmListener listener) {
            return confirmListener(listener);
        }

        public Builder setOnSureClickListener(ConfirmListener listener) {
            return setConfirmClickListener(listener);
        }

        public Builder setConfirmListener(ConfirmListener listener) {
            return confirmListener(listener);
        }

        public Builder setPositiveClickListener(ConfirmListener listener) {
            return confirmListener(listener);
        }

        public Builder setConfirmAction(ConfirmListener listener) {
            return confirmListener(listener);
        }

        public Builder setArguments(Bundle arguments) {
            return arguments(arguments);
        }

        public Builder setPositiveButton(CharSequence text) {
            return setConfirmText(text);
        }

        public Builder setNegativeButton(CharSequence text) {
            return setCancelText(text);
        }

        public Builder setOnConfirmListener(ConfirmListener listener) {
            return confirmListener(listener);
        }

        public Builder onConfirm(ConfirmListener listener) {
            return confirmListener(listener);
        }

        public Builder setCancelClickListener(CancelListener listener) {
            return cancelListener(listener);
        }

        public Builder setCancelListener(CancelListener listener) {
            return cancelListener(listener);
        }

        public Builder onCancel(CancelListener listener) {
            return cancelListener(listener);
        }

        public Builder setCreateListener(CreateListener listener) {
            return createListener(listener);
        }

        public Builder setExtras(Bundle bundle) {
            return setBundle(bundle);
        }

        public Builder setBundle(Bundle bundle) {
            return arguments(bundle);
        }

        public Builder setBackground(@DrawableRes int resId) {
            return dialogBg(resId);
        }

        public Builder setOnCancelListener(CancelListener listener) {
            return cancelListener(listener);
        }

        public Builder setSubContent(CharSequence subContent) {
            return subContent(subContent);
        }

        public Builder setConfirmTextColorRes(@ColorRes int colorRes) {
            // Stores the color resource id in mConfirmColor, which setView resolves through
            // ResourceUtil.getColor.
            return confirmColor(colorRes);
        }

        public Builder setOnConfirm(ConfirmListener listener) {
            return setConfirmListener(listener);
        }

        public Builder setOnCancel(CancelListener listener) {
            return setCancelListener(listener);
        }

        /** The action of the dialog's only (confirm) button, which closes it. */
        public Builder onClose(ConfirmListener listener) {
            // Registers a confirm listener, the same one setConfirmListener sets.
            return setConfirmListener(listener);
        }

        public Builder onDismiss(DismissListener listener) {
            return setDismissListener(listener);
        }

        public Builder setShowCancelButton(boolean show) {
            return showCancelButton(show);
        }

        public Builder showCancelButton(boolean show) {
            return setShowCancel(show);
        }

        public Builder setDismissListener(DismissListener listener) {
            return dismissListener(listener);
        }

        public NormalAlertDialogFragment showWithTag(Activity activity, String tag) {
            // Same as show(activity, tag), which uses the base dialog class.
            return show(activity, tag);
        }

        public NormalAlertDialogFragment showByTag(Activity activity, String tag) {
            return show(activity, tag);
        }

        /**
         * The caller's Bundle, or null until buildArguments creates one.
         */
        public Bundle arguments;

        //回调
        public ConfirmListener confirmListener;
        public CancelListener cancelListener;
        public DismissListener dismissListener;
        public CreateListener createListener;


        public NormalAlertDialogFragment show(Activity activity) {
            // Uses the class name as the fragment tag and the base dialog class.
            return showInternal(activity, "NormalAlertDialogFragment", NormalAlertDialogFragment.class);
        }

        public NormalAlertDialogFragment show(Activity activity, Class<? extends NormalAlertDialogFragment> clz) {
            // The class argument lets a subclass be shown with this builder's settings; it is
            // handed to DialogFragmentUtils.routeShowDialog.
            return showInternal(activity, "NormalAlertDialogFragment", clz);
        }

        public NormalAlertDialogFragment show(Activity activity, String tag) {
            return showInternal(activity, tag, NormalAlertDialogFragment.class);
        }

        public <T extends NormalAlertDialogFragment> T show(Activity activity, String tag, Class<T> clz) {
            return showInternal(activity, tag, clz);
        }


        /**
         * 展示
         *
         * @param activity
         * @param tag
         * @param clz
         * @param <T>
         * @return
         */
        @Nullable
        public <T extends NormalAlertDialogFragment> T showInternal(Activity activity, String tag, Class<? extends NormalAlertDialogFragment> clz) {
            // A null activity passes this check; a finishing or destroyed one returns null before
            // any arguments are built or listeners attached.
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return null;
            }
            // The arguments are written first, because the fragment reads them from the Bundle in
            // onCreate.
            buildArguments();
            T f = (T) DialogFragmentUtils.routeShowDialog(tag, activity, clz, arguments, false);
            // Listeners are not in the Bundle; they are set on the returned instance, and
            // applyListeners ignores a null result.
            applyListeners(f);
            return f;
        }

        public NormalAlertDialogFragment showNow(AppCompatActivity activity, String tag) {
            // Always creates the base class, and unlike showInternal it attaches the listeners
            // before the fragment is shown and does not check the activity's state.
            NormalAlertDialogFragment f = new NormalAlertDialogFragment();
            buildArguments();
            applyListeners(f);
            DialogFragmentUtils.showFragmentNow(tag, activity, f, arguments);
            return f;
        }

        public final void buildArguments() {
            // Reuses a Bundle given earlier through arguments, so calling build twice overwrites
            // the same keys rather than adding new ones.
            if (arguments == null) {
                arguments = new Bundle();
            }
            // putSerializable stores param under the key that readArguments casts back to
            // ParamBase.
            arguments.putSerializable("key_param", param);
            charSequenceParam.writeBundle(arguments);
        }

        public final void applyListeners(NormalAlertDialogFragment f) {
            // Handles the null that showInternal returns when routing yields no fragment.
            if (f == null) {
                return;
            }
            // Only non-null builder listeners are set, so a listener already on the fragment is
            // kept when the matching builder field is null.
            if (confirmListener != null) {
                f.setConfirmListener(confirmListener);
            }

            if (cancelListener != null) {
                f.setCancelListener(cancelListener);
            }

            if (dismissListener != null) {
                f.setDismissListener(dismissListener);
            }
            if (createListener != null) {
                f.setCreateListener(createListener);
            }
        }
    }
}
