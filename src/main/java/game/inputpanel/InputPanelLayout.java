/*
 * Bottom-anchored input panel with a keyboard tab and an account-helper tab; it is the view that
 * AccountHelperPresenter drives. Checking a radio button shows the matching child through
 * InputPanelType and hides the other. A fast-input label offers the last used game account;
 * tapping it hides the label, asks the presenter to send the account and reports the tap. The
 * selectingAccountTab flag tells a tab switch made by the presenter from one made by the user.
 * Only a user switch stores the session signature, so the presenter can switch tabs and still make
 * its offer. Touches on the content area are consumed, and touches that reach the layout itself
 * dismiss the input panel dialog.
 */
package game.inputpanel;

import app.accounthelper.AccountHelperReporter;

import app.util2.DialogFragmentUtils;
import app.util2.ResourceUtil;
import app.util2.StringUtil;

import click.FastClickUtil;

import log.Logger;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.talmero.pcgo.game.R;
import com.talmero.pcgo.game.databinding.GameViewInputPanelBinding;
import com.talmero.pcgo.game.ui.gamepad.key.view.inputpanel.keyboard.SimpleKeyboardRevisionView;
import com.talmero.pcgo.user.api.bean.GameLoginAccount;
import com.dalvenix.core.ui.baseview.BaseRelativeLayout;
import com.dalvenix.core.ui.mvp.MVPBaseRelativeLayout;

public class InputPanelLayout extends MVPBaseRelativeLayout<InputPanelView,
        AccountHelperPresenter> implements InputPanelView, RadioGroup.OnCheckedChangeListener,
        View.OnTouchListener {

    /**
     * Field initializers run after the superclass constructor returns, so the binding sees
     * whatever children that constructor added.
     */
    public GameViewInputPanelBinding binding = GameViewInputPanelBinding.bind(this);

    /** Set while selectAccountTab checks the tab, so the presenter's offer check still sees a new signature. */
    private boolean selectingAccountTab;

    public InputPanelLayout(@NonNull Context context) {
        super(context);
        initPresenter();
    }

    /**
     * Makes the panel fill the width, wrap its height and sit at the bottom; turning clipping off
     * lets children draw outside their own bounds.
     */
    private void initPresenter() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.BOTTOM;

        setLayoutParams(layoutParams);
        setGravity(Gravity.BOTTOM);
        setClipChildren(false);
    }

    @Override
    @NonNull
    public AccountHelperPresenter createPresenter() {
        return new AccountHelperPresenter();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onAccountLoaded(GameLoginAccount gameLoginAccount) {
        // The label shows only while an account is offered; a null account hides it and keeps the
        // old text.
        if (gameLoginAccount != null) {
            binding.tvFastInput.setVisibility(VISIBLE);
        } else {
            binding.tvFastInput.setVisibility(GONE);
        }

        if (gameLoginAccount != null) {
            // Shortens the login name with limit 10 before formatting it into the label's string
            // resource.
            String truncatedAccountName = StringUtil.truncate(gameLoginAccount.getLoginName(), 10);
            String text = ResourceUtil.getString(R.string.game_fast_input_account, truncatedAccountName);
            binding.tvFastInput.setText(text);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.game_view_input_panel;
    }

    @Override
    public void initListeners() {
        binding.rgPanelTab.setOnCheckedChangeListener(this);
        binding.contentLayout.setOnTouchListener(this);
        binding.keyboardView.setLayoutChangedListener(new SimpleKeyboardRevisionView.OnLayoutChangedListener() {
            @Override
            public void onLayoutChanged(int height) {
                // Matches the account helper's height to the keyboard's new height, so both tabs
                // take the same space.
                binding.accountHelperView.getLayoutParams().height = height;
            }
        });

        binding.tvFastInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // 检查快速点击
                if (FastClickUtil.isFastClick()) return;

                // Hides the label before sending, so the same offer cannot be tapped twice.
                binding.tvFastInput.setVisibility(GONE);
                presenter.sendLastInputAccount();
                AccountHelperReporter.reportFastInLast();
            }
        });
    }

    @Override
    public void initData() {
        // The label starts hidden until the presenter reports an account.
        binding.tvFastInput.setVisibility(GONE);
    }

    @Override
    public void selectKeyboardTab() {
        binding.rbKeyboard.setChecked(true);
    }

    @Override
    public void selectAccountTab() {
        // setChecked fires onCheckedChanged synchronously when the state changes, so the flag must
        // be set around that call and cleared right after it.
        selectingAccountTab = true;
        binding.rbAccountHelper.setChecked(true);
        selectingAccountTab = false;
        // Makes the content visible, since the presenter can open this tab while the content is
        // hidden.
        binding.contentLayout.setVisibility(VISIBLE);
    }

    @Override
    public void clearAccountInput() {
        binding.accountHelperView.clearAccountInput();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Opening the account tab dismisses the offer and, when the user opens it, saves the
        // signature, so the same token and session are not offered again.
        if (R.id.rb_account_helper == checkedId) {
            binding.tvFastInput.setVisibility(GONE);
            // Only a tab switch made by the user saves the signature; the presenter's own switch
            // skips it so showFastInput still sees a new session.
            if (!selectingAccountTab) {
                presenter.saveFastInputAccount();
            }
        }

        Logger.info(BaseRelativeLayout.TAG, "onCheckedChanged isCheckedKeyboard:" + (R.id.rb_keyboard == checkedId), 102, "_InputPanelView" +
                ".java");

        // E.g. checkedId rb_keyboard gives the keyboard VISIBLE and the account helper GONE;
        // rb_account_helper gives the reverse.
        binding.keyboardView.setVisibility(InputPanelType.PANEL_KEYBOARD.getVisibility(checkedId));
        binding.accountHelperView.setVisibility(InputPanelType.PANEL_ACCOUNT_HELPER.getVisibility(checkedId));
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Consumes every touch on the content area so it never reaches this layout's onTouchEvent
        // and closes the dialog.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the layout, outside the consuming content area, dismisses the input
        // panel dialog fragment if it is showing.
        if (DialogFragmentUtils.isShowing2("InputPanelDialogFragment", getActivity())) {
            DialogFragmentUtils.dismissDialog("InputPanelDialogFragment", getActivity());
        }
        return super.onTouchEvent(event);
    }
}
