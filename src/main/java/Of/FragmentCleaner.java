package Of;

import androidx.fragment.app.FragmentManager;

import log.Logger;

/**
 * Brings a FragmentManager up to date before a fragment is looked up by tag: pending transactions
 * (such as a dialog just shown with show()) are run now. A manager that cannot run them at this
 * moment (state saved, or already executing) is left as it is.
 */
public final class FragmentCleaner {
    private FragmentCleaner() {
    }

    public static void clean(String tag, FragmentManager fm) {
        if (fm == null || fm.isStateSaved() || fm.isDestroyed()) {
            return;
        }
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            Logger.warn("FragmentCleaner", "clean " + tag, e);
        }
    }
}
