/*
 * Hosts one game-play fragment in a full-screen activity and keeps it in step with the game id
 * carried in the intent. setView and onNewIntent both go through initFragment, which stores the
 * key_game_id extra, passes it to the presenter and asks for a fragment refresh. A refresh asked
 * for while the activity is stopped is remembered in mIsRefreshFragment and replayed in onResume.
 * The first refresh builds the fragment through the router and sets the requested orientation;
 * later ones only show it again. Turning to portrait closes the activity unless an ad is marked as
 * displayed.
 */
package com.talmero.pcgo.game;

import language.LanguageInitializer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.dalvenix.core.service.ServiceManager;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import log.Logger;
import mvp.BasePresenter;
import com.alibaba.android.arouter.launcher.ARouter;

import app.focus.WindowFocusListener;
import app.playgame.GameExitListener;
import app.playgame.PlayGameActivityPresenter;
import app.playgame.PlayGameView2;

import game.session.GameService;
import game.session.OrientationListener;

public class PlayGameActivity extends MVPBaseActivity<PlayGameView2, PlayGameActivityPresenter> implements PlayGameView2, GameExitListener {
    /**
     * Created once by inoutGameFragment and reused afterwards; null until the first refresh that
     * runs while the activity is not stopped.
     */
    public BaseFragment gamePlayFragment;
    /**
     * Game id from the latest intent's key_game_id extra; getLong gives 0 when the key is missing.
     */
    public long mGameId;
    /**
     * Set when a refresh arrives while mIsStop is true; onResume clears it and runs the refresh
     * then.
     */
    public boolean mIsRefreshFragment = false;
    /**
     * True between onStop and the next onStart; while true, fragment refreshes are deferred
     * instead of run.
     */
    public boolean mIsStop = false;
    /**
     * When true, a change to portrait no longer finishes the activity; changed only through
     * setAdDisplay.
     */
    public boolean isAdDisplay = false;

    /**
     * Wraps the incoming context with LanguageInitializer before super sees it, so the activity's
     * base context is the wrapped one from the start.
     */
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(new LanguageInitializer().wrapContext(context));
    }

    /**
     * Only a true argument reaches the game manager's exitGame; false just logs, which is how
     * exitGameFragment closes the screen without calling the game manager.
     */
    @Override
    public void exitGame(boolean isExitGame) {
        Logger.info("PlayGameActivity_", "IGameOperate.exitGame performExitGame:" + isExitGame, 228, "_PlayGameActivity.java");
        if (isExitGame) {
            ServiceManager.getService(GameService.class).getGameMgr().exitGame();
        }
    }

    @Override
    public void exitGameFragment() {
        exitGame(false);
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.a;
    }

    @Override
    public void findView() {
    }

    /**
     * Falls back to 1 when resources are unavailable; 1 is the value onConfigurationChanged treats
     * as portrait.
     */
    public int getOrientation() {
        if (getResources() == null) {
            return 1;
        }
        return getResources().getConfiguration().orientation;
    }

    /**
     * Seeds the presenter with mGameId; initFragment also pushes the id into an existing
     * presenter, so the presenter gets the id whichever of the two runs later.
     */
    @NonNull
    @Override
    public PlayGameActivityPresenter createPresenter() {
        PlayGameActivityPresenter playGameActivityPresenter = new PlayGameActivityPresenter();
        playGameActivityPresenter.setGameId(this.mGameId);
        return playGameActivityPresenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Reuses this activity for a new launch: the new intent's game id replaces the old one and the
     * fragment is refreshed.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info("PlayGameActivity_", "onNewIntent bundle:" + intent.getExtras(), 102, "_PlayGameActivity.java");
        initFragment(intent);
    }

    /**
     * An intent without extras finishes the activity before any state changes, so mGameId and the
     * fragment stay as they were.
     */
    public final void initFragment(Intent intent) {
        if (intent.getExtras() == null) {
            Logger.warn("PlayGameActivity_", "initFragment getIntent().getExtras() can't be null, finish and return!", 145, "_PlayGameActivity.java");
            finish();
            return;
        }
        long j = intent.getExtras().getLong("key_game_id");
        Logger.info("PlayGameActivity_", "initFragment newId :" + j + " , oldId : " + this.mGameId, 152, "_PlayGameActivity.java");
        this.mGameId = j;
        Logger.info("PlayGameActivity_", "initFragment isEnterGame:" + intent.getExtras().getBoolean("KeyIsEnterGame") + " mGameId:" + this.mGameId, 156, "_PlayGameActivity.java");
        // mPresenter holds the presenter; when it is still null the id is not pushed here and
        // createPresenter copies mGameId instead.
        BasePresenter presenter = this.mPresenter;
        if (presenter != null) {
            ((PlayGameActivityPresenter) presenter).setGameId(this.mGameId);
        }
        refreshFragment();
    }

    @Override
    public void setView() {
        initFragment(getIntent());
    }

    @Override
    public void onBackPressedSupport() {
        Logger.debugFormat("PlayGameActivity_", "onBackPressedSupport orientation:%d", new Object[]{getResources().getConfiguration().orientation}, 109, "_PlayGameActivity.java");
        finish();
    }

    /**
     * Clears the stop flag so refreshes run at once again; onResume, which follows onStart, then
     * replays any deferred refresh.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.mIsStop = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("PlayGameActivity_", "onResume", 116, "_PlayGameActivity.java");
        if (this.mIsRefreshFragment) {
            this.mIsRefreshFragment = false;
            Logger.info("PlayGameActivity_", "onResume  refreshFragment", 120, "_PlayGameActivity.java");
            refreshFragment();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.mIsStop = true;
        // Forwards the stop to the presenter after the activity is marked stopped.
        this.mPresenter.onStop();
        Logger.debug("PlayGameActivity_", "onStop", 130, "_PlayGameActivity.java");
    }

    /**
     * Passes focus changes on only when the fragment exists and implements WindowFocusListener.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        BaseFragment baseFragment = this.gamePlayFragment;
        if (baseFragment != null && (baseFragment instanceof WindowFocusListener)) {
            ((WindowFocusListener) baseFragment).onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Logger.debug("PlayGameActivity_", "onConfigurationChanged isAdDisplay:" + this.isAdDisplay, 204, "_PlayGameActivity.java");
        // Any other orientation, or portrait while isAdDisplay is true, keeps the activity open.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT && !this.isAdDisplay) {
            Logger.info("PlayGameActivity_", "finish PlayGameActivity, cause onConfigurationChanged.orientation == PORTRAIT", 207, "_PlayGameActivity.java");
            finish();
        }
    }

    /**
     * Stores the guard that onConfigurationChanged checks before finishing on portrait; besides
     * logging it has no other effect.
     */
    public void setAdDisplay(boolean isAdDisplay) {
        Logger.info("PlayGameActivity_", "setAdDisplay:" + isAdDisplay, 235, "_PlayGameActivity.java");
        this.isAdDisplay = isAdDisplay;
    }

    @Override
    public void setListener() {
        Logger.debug("PlayGameActivity_", "enterGame -- setListener---------", 80, "_PlayGameActivity.java");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Always passes true, the only branch of inoutGameFragment that does any work.
     */
    public final void refreshFragment() {
        inoutGameFragment(true);
    }

    public final void inoutGameFragment(boolean showGame) {
        // While stopped the request is only recorded and onResume runs it later, so several
        // refreshes while stopped collapse into a single one.
        if (this.mIsStop) {
            Logger.warn("PlayGameActivity_", "switchLiveAndGameFragment is stop", 176, "_PlayGameActivity.java");
            this.mIsRefreshFragment = true;
            return;
        }
        Logger.info("PlayGameActivity_", "inoutGameFragment : " + showGame, 181, "_PlayGameActivity.java");
        if (showGame) {
            // The enter-game flag is read from the activity's own intent extras and only matters
            // when the fragment is first built.
            boolean isEnterGame = getIntent().getExtras().getBoolean("KeyIsEnterGame");
            if (this.gamePlayFragment == null) {
                Logger.info("PlayGameActivity_", "inoutGameFragment : mGamePlayFragment is null : " + isEnterGame, 185, "_PlayGameActivity.java");
                BaseFragment baseFragment = (BaseFragment) ARouter.getInstance().build("/game/play/PlayGameFragment").withBoolean("KeyIsEnterGame", isEnterGame).navigation();
                this.gamePlayFragment = baseFragment;
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.H0, baseFragment);
                // commitNowAllowingStateLoss runs the replace synchronously and does not throw if
                // state was already saved, so the fragment is attached before the orientation
                // request below.
                beginTransaction.commitNowAllowingStateLoss();
                // The requested orientation is set only on first creation; later refreshes leave
                // it as it is.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                return;
            }
            // Reshowing an existing fragment uses a plain commit and then assumes it implements
            // OrientationListener; a fragment that doesn't would throw ClassCastException on the
            // cast.
            getSupportFragmentManager().beginTransaction().show(this.gamePlayFragment).commit();
            ((OrientationListener) this.gamePlayFragment).onOrientationChanged(true);
        }
    }
}
