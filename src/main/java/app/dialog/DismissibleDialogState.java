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

    /** Ends this state; the host moves on to the next one (the form the home states call). */
    public void finish() {
        this.dismissForLogin();
    }

    /** Same as finish: the host moves on to the next state. */
    public void next() {
        this.dismissForLogin();
    }
}
