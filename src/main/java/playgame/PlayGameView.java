package playgame;

import android.app.Activity;
import android.graphics.Bitmap;

import pelbevio.nano.NodeExt;

/**
 * The play screen as its presenters (PlayGameFragmentPresenter and its children PlayLoadingPresenter,
 * PlayAlertPresenter) drive it.
 */
public interface PlayGameView {
    Activity getHostActivity();

    /** Closes the play screen; finishType 1 = the game was left or is left running. */
    void finishGame(int finishType);

    void exitToDetailPage(int type, boolean enabled);

    void onArchiveResult(boolean success);

    /**
     * Count of failed loads in a row; mode 1 offers only the alternative save, 2 both, 3 only the
     * save that failed.
     */
    void showArchiveErrorDialog(int errorCount, int mode, NodeExt.ChooseArchiveReq req, NodeExt.ChooseArchiveReq alternativeReq);

    void onKeyModeChanged(boolean isKeyMode);

    void onMediaStreamOn();

    void onScreenshot(Bitmap bitmap);

    void setGamepadEnabled(boolean enabled);

    void setHasControl(boolean hasControl);

    void setLiveControlEnabled(boolean enabled);

    void setMultiPlayEntryVisible(boolean visible);

    void setInputTextBtnVisible(boolean visible);

    void setScreenshotBtnVisible(boolean visible);

    void setSimpleKeyboardVisible(boolean visible);

    void setViewerMode(boolean viewerMode);

    void showGetControlBg(boolean show, String userName);

    void showKeyboardSelect();

    void showLoading(boolean visible);

    boolean isLoadingShowing();
}
