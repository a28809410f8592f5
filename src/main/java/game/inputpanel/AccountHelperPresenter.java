/*
 * Presenter behind the game input panel's account helper, driven by event-bus events on the main
 * thread. An added account clears the input. Wrapper event code 1 switches to the keyboard tab. A
 * login-window event switches to the account tab, clears the input and may offer the last used
 * account. The offer depends on a hash of the current game session's token and session id: it
 * appears when that hash differs from the one stored under fastInputKey. Sending the account, or
 * the user opening the account tab, stores the hash, so one session is not offered twice.
 */
package game.inputpanel;

import app.user.ctrl.GameAccountService;

import gameevents.LoginWindowEvent;

import model.flags.AddAccountEvent;

import log.Logger;

import mvp.BasePresenter;

import util.HashUtil;
import storage.KeyValueStore;

import org.greenrobot.eventbus.Subscribe;

import android.text.TextUtils;

import app.event.model.EventWrapper;

import com.talmero.pcgo.game.service.GameSvr;
import com.talmero.pcgo.user.api.bean.GameLoginAccount;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceManager;

import org.greenrobot.eventbus.ThreadMode;

import game.session.GameService;

public class AccountHelperPresenter extends BasePresenter<InputPanelView> {

    /**
     * Key-value store key holding the hash of the last session whose account was sent or whose tab
     * the user opened.
     */
    public final String fastInputKey = "key_account_helper_fast_input";
    /**
     * The raw account that showFastInput found; sendLastInputAccount sends its login name, while
     * the view only receives the decoded copy.
     */
    public GameLoginAccount lastInputAccount;

    @Override
    public void onCreate() {
        // Starts the account-type query when the presenter is created, before any login-window
        // event can arrive.
        super.onCreate();
        // Requests the account list (the account types) as soon as the presenter exists.
        ServiceManager.getService(GameAccountService.class).queryGameAccountTypeList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameAccoutHelperAddAccount(AddAccountEvent event) {
        // The view can be detached when an event arrives, so every handler checks it first.
        if (getView() != null) {
            getView().clearAccountInput();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameAgreeAccoutHelperProto(EventWrapper event) {
        if (getView() != null) {
            // Only event code 1 acts; every other code is ignored.
            if (event.getEvent() == 1) {
                getView().selectKeyboardTab();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginWindowRespones(LoginWindowEvent data) {
        // A null event and a non-login window both leave the panel untouched, each with its own
        // warning.
        if (getView() != null && data != null) {
            if (!data.isLoginWindow()) {
                Logger.warn("AccountHelper", "onLoginWindowRespones return, cause isnt login window", 119, "_InputPanelPresenter.java");
                return;
            } else {
                Logger.infoFormat("AccountHelper", "onLoginWindowRespones gameKind=%d, isLoginWindow=%b", new Object[]{Integer.valueOf(data.getGameKind()), Boolean.valueOf(data.isLoginWindow())}, 123, "_InputPanelPresenter.java");
                // Switching the tab here does not save the signature, so showFastInput can still
                // find it new.
                getView().selectAccountTab();
                getView().clearAccountInput();
                showFastInput();
            }
        } else {
            Logger.warnFormat("AccountHelper", "onLoginWindowRespones return, cause event.isNull:%b", new Object[]{Boolean.valueOf(data == null)}, 115, "_InputPanelPresenter.java");
        }

    }
    /**
     * Joins token and session id with an underscore, e.g. token "t" and session 5 give "t_5"; a
     * new token or session therefore yields a new signature.
     */
    public final String getAccountSignature() {
        return ServiceManager.getService(GameService.class).getGameSession().getToken() + "_" + ServiceManager.getService(GameService.class).getGameSession().getSessionId();
    }

    public final boolean needsFastInputUpdate() {
        String currentAccountSignature = getAccountSignature();
        // Hashes before comparing because the store keeps only the hash, never the raw signature.
        String currentAccountSignatureMD5 = HashUtil.hash(currentAccountSignature.getBytes());
        String lastSavedSignature = KeyValueStore.getInstance(BaseApp.getContext()).getString(fastInputKey, "");
        return !TextUtils.equals(currentAccountSignatureMD5, lastSavedSignature);
    }

    public void saveFastInputAccount() {
        String newSignature = HashUtil.hash(getAccountSignature().getBytes());
        // Overwrites the previous hash, so only the latest sent or dismissed session is
        // remembered.
        KeyValueStore.getInstance(BaseApp.getContext()).putString(fastInputKey, newSignature);
    }

    public void sendLastInputAccount() {
        // Sending needs showFastInput to have found an account earlier; otherwise it just logs and
        // stops.
        if (lastInputAccount == null) {
            Logger.warn("AccountHelper", "sendLastInputAccount return, cause mLastInputAccount == null", 41, "_InputPanelPresenter.java");
            return;
        }
        ServiceManager.getService(GameAccountService.class).sendFastGameAccount(lastInputAccount.getLoginName());
        // Saved after sending, so the next login-window event for the same session finds a
        // matching hash and makes no offer.
        saveFastInputAccount();
    }

    public final void showFastInput() {
        boolean b = needsFastInputUpdate();
        Logger.infoFormat("AccountHelper", "showFastInput:%b", new Object[]{Boolean.valueOf(b)}, 69, "_InputPanelPresenter.java");
        // An unchanged session leaves the view as it is, including any offer already shown or
        // hidden.
        if (!b) {
            return;
        }
        GameLoginAccount lastInputGameAccount = ServiceManager.getService(GameAccountService.class).getLastInputGameAccount();
        // When the service has no last account, null reaches the view, which hides the offer
        // label.
        if (lastInputGameAccount != null) {
            lastInputAccount = lastInputGameAccount;
            // The decoded copy is the one displayed, while lastInputAccount keeps the raw one for
            // sending.
            lastInputGameAccount = ServiceManager.getService(GameAccountService.class).getDecodeGameAccount(lastInputGameAccount);
        }

        if (getView() != null) {
            getView().onAccountLoaded(lastInputGameAccount);
        }
        Logger.infoFormat("AccountHelper", "showFastInput has account: %b", new Object[]{Boolean.valueOf(lastInputGameAccount != null)}, 81, "_InputPanelPresenter.java");
    }
}
