package app.dialog;

import dialog.state.DialogStateHandler;

public abstract class DismissibleDialogState extends BaseDialogState {

    public DismissibleDialogState(DialogStateHandler host) {
        super(host);
    }

    @Override
    public boolean canHandle() {
        return true;
    }

    @Override
    public void onCannotHandle() {

    }

    /**
     * Cancelling moves the host on through nextDialogState, not passDialogState.
     */
    public void cancel() {
        this.dismissForLogin();
    }
}
