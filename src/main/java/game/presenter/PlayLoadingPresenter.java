/*
 * Runs a loading timeout for the play screen and reports a failure when the game stream does not
 * come up in time. onPause marks the session as loading and records the session status; unless
 * that status is 3, it starts a PauseHandler countdown sized by getTimeoutMillis and shows the
 * loading view. onHide and onDetach then pause and resume that countdown. Stream and game-run
 * events set flags and call checkLoadingStatus, which clears the timer and hides loading once the
 * status matches. When the countdown expires, run calls onLoadingFailed, which posts a
 * MediaAuthEvent that PlayAlertPresenter turns into a dialog, reports which stage was missing and
 * resets the countdown.
 */
package game.presenter;

import gameevent.AllIpAddrsConnectFailedEvent;
import gameevent.GameRunEvent;
import gameevent.MediaAuthEvent;
import gameevent.MediaStartGameFailEvent;
import gameevent.MediaStreamEvent;
import gameevent.RunGameWindowEvent;

import org.greenrobot.eventbus.Subscribe;

import app.config3.AppLogger;
import app.net.protocol.GameConnectionListener;
import app.report.ReportHub;
import app.session2.SessionState;

import log.Logger;

import androidx.annotation.Nullable;

import com.talmero.pcgo.game.service.GameSvr;
import com.talmero.pcgo.game.ui.setting.widget.GameSettingModuleViewGraphicQuality;
import com.dalvenix.core.service.ServiceManager;

import game.session.GameService;

import org.greenrobot.eventbus.ThreadMode;

import pause.PauseHandler;
import playgame.PlayGameView;

import pelbevio.nano.NodeExt.NodeInfo;
import pelbevio.nano.NodeExt;

public class PlayLoadingPresenter extends CompositePresenter
        implements PauseHandler.Task
{
    /**
     * Null whenever no countdown is active. It is created in onPause and dropped by
     * clearPauseHandler, so every use checks for null.
     */
    public PauseHandler timer;
    /**
     * Session status captured in onPause. onLoadingFailed uses it to choose the error code.
     */
    public int startupGameSource;
    /**
     * These two flags are set by onMediaStream and onMediaGameRun. reportStartGameCompass reads
     * them to tell which stage was missing when loading failed.
     */
    public boolean mediaStreamReceived = false;
    public boolean mediaGameRunning = false;
    private void setLoadingVisible(boolean visibility)
    {
        if (getPlayView() != null)
            getPlayView().showLoading(visibility);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        SessionState.reset();
        // The loading flag is set before the status check. While it stays set, PlayAlertPresenter
        // drops connection failures whose session type is not 2.
        this.gameSession.getGameSettings().setEnabled(true);
        this.startupGameSource = this.gameSession.getStatus();
        Logger.infoFormat("PlayLoadingPresenter", "startupGameSource=%d", new Object[] { Integer.valueOf(this.startupGameSource) }, 55, "_PlayLoadingPresenter.java");
        // Status 3 skips the countdown and hides loading, and any other status starts one.
        // Example: a node with two addresses gives a 30000 ms countdown.
        if (this.startupGameSource == 3)
        {
            setLoadingVisible(false);
        }
        else
        {
            long millisInFuture = getTimeoutMillis();
            Logger.info("PlayLoadingPresenter", "PauseHandler start timer, millisInFuture:" + millisInFuture, 60, "_PlayLoadingPresenter.java");
            this.timer = new PauseHandler(this);
            this.timer.startCountDown(millisInFuture);
            setLoadingVisible(true);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Loading is cleared and the countdown dropped after the children are destroyed.
        this.gameSession.getGameSettings().setEnabled(false);
        clearPauseHandler();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onHide()
    {
        super.onHide();
        // Hiding pauses the countdown, and onDetach resumes it.
        if (this.timer != null)
            this.timer.onPause();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // If the loading view is still showing, the loading flag is set again so that connection
        // alerts stay filtered.
        if ((getPlayView() != null) && (getPlayView().isLoadingShowing()))
        {
            this.gameSession.getGameSettings().setEnabled(true);
        }
        if (this.timer != null)
        {
            this.timer.onResume();
        }
    }

    public final void checkLoadingStatus(boolean isMediaStream)
    {
        // Loading end is reported on every call, even when loading stays visible.
        ServiceManager.getService(ReportHub.class).getReportTimeMgr().onSessionEnd();
        int state = ServiceManager.getService(GameService.class).getGameSession().getStatus();
        Logger.infoFormat("PlayLoadingPresenter", "checkLoadingStatus startupGameSource=%d", new Object[] { Integer.valueOf(state) }, 141, "_PlayLoadingPresenter.java");
        // A stream event finishes loading only at status 3, while either event finishes it at
        // status 1 or 2. Example: onMediaGameRun at status 3 leaves the timer running until a
        // stream event arrives.
        if ((isMediaStream) && (state == 3))
        {
            Logger.infoFormat("PlayLoadingPresenter", "checkLoadingStatus startupGameSource=%d, onMediaStream clear timer", new Object[] { Integer.valueOf(state) }, 144, "_PlayLoadingPresenter.java");
            clearPauseHandler();
            setLoadingVisible(false);
        }
        else
        {
            if ((state == 1) || (state == 2))
            {
                Logger.infoFormat("PlayLoadingPresenter", "checkLoadingStatus startupGameSource=%d, onMediaGameRun clear timer", new Object[] { Integer.valueOf(state) }, 152, "_PlayLoadingPresenter.java");
                clearPauseHandler();
                setLoadingVisible(false);
            }
        }
    }
    public final void clearPauseHandler()
    {
        if (this.timer != null)
        {
            this.timer.clearTask();
            // Nulling the field makes later hide, detach and reset calls skip the timer.
            this.timer = null;
        }
    }

    public final void onLoadingFailed()
    {
        boolean startFromChangeGame;
        int errorCode;

        // Status 2 selects code 21003, and any other status selects 21002.
        if (this.startupGameSource == 2)
            startFromChangeGame = true;
        else
            startFromChangeGame = false;

        if (startFromChangeGame)
            errorCode = 21003;
        else
        {
            errorCode = 21002;
        }
        Logger.warnFormat("PlayLoadingPresenter", "loading failed isChangeGame=%b, errorCode=%d", new Object[] { Boolean.valueOf(startFromChangeGame), Integer.valueOf(errorCode) }, 225, "_PlayLoadingPresenter.java");

        ServiceManager.getService(ReportHub.class).getGameUmengReport().reportGameFail("" + errorCode);
        int sessionType = ServiceManager.getService(GameSvr.class).getGameSession().getType();
        // The event carries the current session type and the nonzero code, so PlayAlertPresenter
        // shows its retry or disconnect dialog.
        AppLogger.postCallback(new MediaAuthEvent(sessionType, errorCode));
        resetPauseHandler();

        // The code is passed both as text and as a number.
        ServiceManager.getService(GameService.class).getGameMgr().getPlayerInfo().onCode("" + errorCode, errorCode);

        reportStartGameCompass(startFromChangeGame);
    }

    public final void reportStartGameCompass(boolean isChangeGame)
    {
        GameConnectionListener playerInfo = ServiceManager.getService(GameService.class).getGameMgr().getPlayerInfo();
        // A status-2 start sends onStats(2, 3, 0). Otherwise a missing stream sends (2, 1, 0) and
        // a stream without a game run sends (2, 2, 0). With both flags set, no stats are sent and
        // only a warning is logged.
        if (isChangeGame)
        {
            playerInfo.onStats(2, 3, 0);
        } else {
            Logger.infoFormat("PlayLoadingPresenter", "reportStartGameCompass SdkMediaStream=%b, SdkMediaRunGame=%b", new Object[] { Boolean.valueOf(this.mediaStreamReceived), Boolean.valueOf(this.mediaGameRunning) }, 256, "_PlayLoadingPresenter.java");
            if (!this.mediaStreamReceived)
            {
                playerInfo.onStats(2, 1, 0);
            }
            else
            {
                if (!this.mediaGameRunning)
                {
                    playerInfo.onStats(2, 2, 0);
                }
                else
                {
                    Logger.warn("PlayLoadingPresenter", "reportStartGameCompass error status", 268, "_PlayLoadingPresenter.java");
                }
            }
        }
    }
    public final void resetPauseHandler()
    {
        if (this.timer != null)
        {
            long millisInFuture = getTimeoutMillis();
            Logger.info("PlayLoadingPresenter", "loading faild : reset PauseHandler, millisInFuture:" + millisInFuture, 184, "_PlayLoadingPresenter.java");
            this.timer.onPause();
            this.timer.onTimerTick(0, millisInFuture);
        }
    }

    // 10 seconds plus 10 seconds for every server address of the node
    public final long getTimeoutMillis()
    {
        // With no node info or no addrs array the result is 10000 ms, and three addresses give
        // 40000 ms. The 1000L factor makes the product a long.
        int seconds = 10;
        NodeExt.NodeInfo nodeInfo = this.gameSession.getNodeInfo();
        if ((nodeInfo != null) && (nodeInfo.addrs != null))
            seconds += 10 * nodeInfo.addrs.length;

        return seconds * 1000L;
    }
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onAllIpAddrsConnectFaildEvent(AllIpAddrsConnectFailedEvent allIpAddrsConnectFailedEvent)
    {
        int status = ServiceManager.getService(GameService.class).getGameMgr().getState();
        Logger.warn("PlayLoadingPresenter", "loading faild : all ip addrs connect faild, status:" + status, 167, "_PlayLoadingPresenter.java");
        // Only manager state 3 reacts: it posts a MediaAuthEvent with code 6 for the current
        // session type and resets the countdown.
        if (status == 3)
        {
            int type = ServiceManager.getService(GameSvr.class).getGameSession().getType();
            AppLogger.postCallback(new MediaAuthEvent(type, 6));
            resetPauseHandler();
        }
    }
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onMediaGameRun(GameRunEvent gameRunEvent)
    {
        Logger.info("PlayLoadingPresenter", "onMediaGameRun", 132, "_PlayLoadingPresenter.java");
        // The flag is set before the check, so a later failure report knows the game ran.
        this.mediaGameRunning = true;
        checkLoadingStatus(false);
    }
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onMediaStartGameFail(MediaStartGameFailEvent mediaStartGameFailEvent)
    {
        Logger.info("PlayLoadingPresenter", "onMediaStartGameFail clearPauseHandler", 273, "_PlayLoadingPresenter.java");
        // Dropping the timer means no timeout failure follows the start-game failure.
        clearPauseHandler();
    }
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onMediaStream(MediaStreamEvent mediaStreamEvent)
    {
        Logger.info("PlayLoadingPresenter", "onMediaStream", 115, "_PlayLoadingPresenter.java");
        this.mediaStreamReceived = true;
        checkLoadingStatus(true);

        // The current graphic quality setting is reapplied on every stream event.
        boolean success = GameSettingModuleViewGraphicQuality.updateGraphic(GameSettingModuleViewGraphicQuality.isLowQuality());
        Logger.infoFormat("PlayLoadingPresenter", "onMediaStream updateGraphic isSuccess:%b", new Object[] { Boolean.valueOf(success) }, 122, "_PlayLoadingPresenter.java");
    }
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onRunGameWindow(RunGameWindowEvent runGameWindowEvent)
    {
        Logger.info("PlayLoadingPresenter", "OnMediaGameRunGameWindowEvent", 160, "_PlayLoadingPresenter.java");
    }
    /**
     * PauseHandler calls this when the countdown expires, which turns the timeout into a loading
     * failure.
     */
    @Override
    public void run()
    {
        Logger.warn("PlayLoadingPresenter", "loading faild : timeout", 216, "_PlayLoadingPresenter.java");
        onLoadingFailed();
    }
    @Nullable
    public PlayGameView getPlayView() {
        // This is the same view check as in PlayAlertPresenter. A null result means no play screen
        // is attached, and setLoadingVisible then does nothing.
        if ((super.getView() != null) && ((super.getView() instanceof PlayGameView)))
            return (PlayGameView)super.getView();
        return null;
    }
}
