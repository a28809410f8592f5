/*
 * Base for one step in a queue of dialogs driven by a DialogStateHandler host. handle() runs a
 * fixed order of checks. It returns if the state is already handling, then asks the subclass
 * through canHandle. If login is needed and the user is not logged in, it hands control back to
 * the host. Otherwise it marks the state busy and calls onShow. The handling flag stays set until
 * dismissForLogin or dismiss ends the step, which blocks repeat handle() calls in between.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;

import com.dalvenix.core.service.ServiceManager;

import dialog.state.DialogStateHandler;

import app.user.ctrl.UserService2;

import log.Logger;

/**
 * 对话框状态处理基类
 */
public abstract class BaseDialogState {

    /**
     * 顶层对话框管理者
     */
    public DialogStateHandler host;

    /**
     * True from the moment onShow is called until the state ends itself.
     */
    public boolean handling = false;

    public BaseDialogState(DialogStateHandler host) {
        this.host = host;
    }

    public final Activity getActivity() {
        return this.host.getActivity();
    }

    /**
     * 该对话框是否需要登录
     */
    public boolean needsLogin() {
        return true;
    }

    /**
     * 处理状态：不能处理时回调 onCannotHandle，需要登录但未登录时交给宿主，否则显示对话框
     */
    public void handle() {
        // A state already on screen ignores repeat calls.
        if (this.handling) return;
        if (!this.canHandle()) {
            onCannotHandle();
            return;
        }
        // needsLogin is checked first, so a subclass that returns false never queries the login
        // service.
        if (this.needsLogin() && !ServiceManager.getService(UserService2.class).getLoginCtrl().isLoggedIn()) {
            dismissForLogin();
            return;
        }
        // The flag is set before onShow, so an onShow that ends the state right away still leaves
        // the flag cleared.
        this.handling = true;
        Logger.info("BaseDialogState", "handle " + this.getClass().getSimpleName(), 51, "_BaseDialogState.java");
        this.onShow();
    }

    public abstract boolean canHandle();

    public abstract void onCannotHandle();

    public void onShow() { }

    /**
     * Whether the state is put back in the queue after it was passed (see DialogStateManager).
     */
    public boolean isPersistent() {
        return true;
    }

    /**
     * Stops work the state still has running; called when the host goes away.
     */
    public void release() { }

    /**
     * Destruction only delegates to release, so subclasses put their cleanup in release.
     */
    public void onDestroy() {
        release();
    }

    /**
     * 通知宿主进入下一个状态，并结束当前处理
     */
    public final void dismissForLogin() {
        // The host is told to move on before the flag is cleared.
        this.host.nextDialogState();
        this.handling = false;
    }

    /**
     * 通知宿主跳过当前状态，并结束当前处理
     */
    public final void dismiss() {
        this.host.passDialogState();
        this.handling = false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public void onPause() { }

    public void onResume() { }
}
