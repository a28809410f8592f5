package J1;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.util2.DialogFragmentUtils;
import log.Logger;

/**
 * Entry for showing dialogs by instance or by class: both go through DialogFragmentUtils.showDialogInternal
 * (tag checks, activity state, dialog_tag argument, posting the show).
 */
public final class DialogRouter {
    public static final DialogRouter instance = new DialogRouter();

    private DialogRouter() {
    }

    public DialogFragment show(String tag, Activity activity, DialogFragment dialog, Bundle data,
                               boolean forceRecreate, boolean immediately) {
        return DialogFragmentUtils.showDialogInternal(tag, activity, dialog, data, forceRecreate, immediately);
    }

    /** Creates the dialog with its no-argument constructor and shows it; null if it cannot be created. */
    public DialogFragment create(String tag, Activity activity, Class<? extends DialogFragment> dialogClass,
                                 Bundle data, boolean forceRecreate) {
        DialogFragment dialog;
        try {
            dialog = dialogClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Logger.error("DialogRouter", "create " + dialogClass.getName(), e);
            return null;
        }
        return show(tag, activity, dialog, data, forceRecreate, false);
    }
}
