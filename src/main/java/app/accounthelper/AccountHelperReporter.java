/*
 * Sends account-helper analytics events through the ReportHub service. Three methods read the
 * current game kind from the GameService session and attach it as a string parameter. Each uses
 * its own key (add, click_one or last_one), which marks the variant. reportIngame sends its event
 * with no parameters. Services are looked up through ServiceManager on each call, and the session
 * chain has no null checks, so it expects a session with game info.
 */
package app.accounthelper;

import com.dalvenix.core.service.ServiceManager;

import app.report.ReportHub;
import app.report.ReportParams;

import game.session.GameService;

public class AccountHelperReporter {

    /**
     * 上报游戏内账号助手编辑事件，附带当前游戏类型
     */
    public static void reportIngameEdit() {
        // The game kind is an int field, and String.valueOf turns it into the parameter value, so
        // 3 becomes "3".
        int gameKind = ServiceManager.getService(GameService.class).getGameSession().getGameInfo().gameKind;
        ReportParams params = new ReportParams("dy_account_helper_ingame_edit");
        params.putParam("add", String.valueOf(gameKind));
        ServiceManager.getService(ReportHub.class).reportEntryWithFirebase(params);
    }

    /**
     * 上报快速进入事件（click_one），附带当前游戏类型
     */
    public static void reportFastInClick() {
        int gameKind = ServiceManager.getService(GameService.class).getGameSession().getGameInfo().gameKind;
        ReportParams params = new ReportParams("dy_account_helper_ingame_fast_in");
        // This shares its event name with reportFastInLast. Only the parameter key, click_one
        // here, tells the two apart.
        params.putParam("click_one", String.valueOf(gameKind));
        ServiceManager.getService(app.report.ReportHub.class).reportEntryWithFirebase(params);
    }

    /**
     * 上报快速进入事件（last_one），附带当前游戏类型
     */
    public static void reportFastInLast() {
        int gameKind = ServiceManager.getService(GameService.class).getGameSession().getGameInfo().gameKind;
        ReportParams params = new ReportParams("dy_account_helper_ingame_fast_in");
        params.putParam("last_one", String.valueOf(gameKind));
        ServiceManager.getService(app.report.ReportHub.class).reportEntryWithFirebase(params);
    }

    /**
     * 上报游戏内账号助手事件
     */
    public static void reportIngame() {
        // This passes null instead of a ReportParams object, so no parameters are attached.
        ServiceManager.getService(ReportHub.class).reportWithFirebase("dy_account_helper_ingame", null);
    }
}
