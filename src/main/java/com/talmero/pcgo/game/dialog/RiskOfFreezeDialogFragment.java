/*
 * Shows a freeze-risk warning for one game. The text comes from the fragment arguments, then from
 * remote config, then from a built-in string with highlighted keywords. A checkbox stores the
 * user's choice per game in a key-value store. readArguments supplies the game id and content
 * before addContentView builds the view.
 */
package com.talmero.pcgo.game.dialog;

import log.Logger;

import app.util2.ResourceUtil;
import app.util2.SpanUtils;

import app.config.AppComponent;

import display.DensityUtil;
import storage.KeyValueStore;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmero.pcgo.common.dialog.normal.NormalAlertDialogFragment;
import com.talmero.pcgo.game.R;
import com.dalvenix.core.service.ServiceManager;

public class RiskOfFreezeDialogFragment extends NormalAlertDialogFragment {
    public String content;
    public long gameId;

    /**
     * Static accessors let the anonymous checkbox listener read the game id and host activity.
     */
    public static long getGameId(RiskOfFreezeDialogFragment fragment) {
        return fragment.gameId;
    }

    public static Activity getHostActivity(RiskOfFreezeDialogFragment fragment) {
        return fragment.mActivity;
    }

    @Override
    public void addContentView(FrameLayout tContent) {
        View view = LayoutInflater.from(this.mActivity).inflate(R.layout.game_dialog_risk_of_freeze, tContent, true);
        ViewGroup.LayoutParams layoutParams = tContent.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).bottomMargin = -DensityUtil.dp2px(this.mActivity, 5.0f);
        }
        // An argument that is null or empty falls back to the remote config value for
        // "freeze_risk_content".
        String content = TextUtils.isEmpty(this.content) ? ServiceManager.getService(AppComponent.class).getDyConfigCtrl().getString("freeze_risk_content") : this.content;
        Logger.debugFormat("RiskOfFreezeDialogFragment", "content=%s", new Object[]{content}, 76, "_RiskOfFreezeDialogFragment.java");
        String[] highlightWords = {ResourceUtil.getString2(R.string.game_freeze_risk_keyword_first), ResourceUtil.getString2(R.string.game_freeze_risk_keyword_second), ResourceUtil.getString2(R.string.game_freeze_risk_keyword_third)};
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Config or argument text is rendered as HTML. If both are empty, the built-in text is
        // shown with the three keywords highlighted. Scrolling lets long text fit the fixed view.
        tvContent.setText(TextUtils.isEmpty(content) ? SpanUtils.highlightLinks(ResourceUtil.getString2(R.string.game_freeze_risk_default_content), highlightWords) : Html.fromHtml(content));
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_freeze_state);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves on every toggle under a per-game key. For example, game 123 gives
                // "freeze_disk_state_key_123", so each game keeps its own choice.
                KeyValueStore.getInstance(RiskOfFreezeDialogFragment.getHostActivity(RiskOfFreezeDialogFragment.this)).putBoolean("freeze_disk_state_key_" + RiskOfFreezeDialogFragment.getGameId(RiskOfFreezeDialogFragment.this), isChecked);
            }
        });
    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // gameId defaults to 0 when the argument is absent, and content is then null, which
        // triggers the config fallback.
        this.gameId = bundle.getLong("gameId");
        this.content = bundle.getString("content");
    }
}
