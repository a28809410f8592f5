/*
 * Shows, checks and dismisses DialogFragments by tag through an activity's support
 * FragmentManager. showDialog first dismisses any dialog already under the tag. dismissDialog
 * checks that the activity is usable before looking up the tag; when the lookup fails it falls
 * back to tryCleanDialogFragment, which matches fragments by the tag stored under "dialog_tag" in
 * their arguments. The two isDialogShowing variants apply the same activity checks and then read
 * the dialog's own showing state.
 */
package app.keyconfig.util;

import Of.FragmentCleaner;
import log.Logger;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dalvenix.core.ui.baseview.BaseDialogFragment;
import com.dalvenix.core.ui.baseview.SupportActivity;

import java.util.List;

/**
 * 弹框工具类
 */
public class DialogFragmentUtils {

    private static final String TAG = "DialogFragmentUtils";

    /**
     * 关闭弹框
     */
    public static void dismissDialog(String fragmentTag, Activity activity) {
        // Each guard below logs its reason and returns without touching any fragment, so the
        // caller gets no sign that the dismiss failed.
        if (TextUtils.isEmpty(fragmentTag)) {
            Logger.error(TAG, "dismiss dialog failure, fragmentTag = null", 319, "_DialogFragmentUtils.java");
            return;
        }

        if (activity == null) {
            Logger.errorFormat(TAG, "dismiss %s dialog failure, Activity = null", new Object[]{fragmentTag}, 323,
                    "_DialogFragmentUtils.java");
            return;
        }

        if (activity.isFinishing()) {
            Logger.errorFormat(TAG, "dismiss %s dialog failure, Activity is finish", new Object[]{fragmentTag}, 327,
                    "_DialogFragmentUtils.java");
            return;
        }

        // The manager is fetched through a cast to SupportActivity, so other activity types are
        // refused here.
        if (!(activity instanceof SupportActivity)) {
            Logger.errorFormat(TAG, "dismiss %s dialog failure, Activity is not SupportActivity",
                    new Object[]{fragmentTag}, 332, "_DialogFragmentUtils.java");
            return;
        }

        if (activity.isDestroyed()) {
            Logger.errorFormat(TAG, "dismiss %s dialog failure, Activity is null", new Object[]{fragmentTag}, 337,
                    "_DialogFragmentUtils.java");
            return;
        }

        FragmentManager fm = ((SupportActivity) activity).getSupportFragmentManager();
        if (fm == null) {
            Logger.errorFormat(TAG, "dismiss %s dialog failure, FragmentManager = null", new Object[]{fragmentTag}, 342,
                    "_DialogFragmentUtils.java");
            return;
        }

        FragmentCleaner.clean(fragmentTag, fm);

        // A null result covers a dialog that is not registered under this tag; the argument scan
        // below can still find it by its stored "dialog_tag".
        Fragment dialogFragment = fm.findFragmentByTag(fragmentTag);
        if (dialogFragment == null) {
            Logger.errorFormat(TAG, "dismiss %s dialog failure, Fragment = null", new Object[]{fragmentTag}, 348,
                    "_DialogFragmentUtils.java");

            tryCleanDialogFragment(fragmentTag, fm);
            return;
        }
        // dismissAllowingStateLoss does not throw when the activity's state is already saved, but
        // that dismissal may then be lost when the state is restored.
        Logger.debugFormat(TAG, "closeDialog %s", new Object[]{fragmentTag}, 351, "_DialogFragmentUtils.java");
        ((DialogFragment) dialogFragment).dismissAllowingStateLoss();
    }

    /**
     * 展示弹框
     */
    public static void showDialog(String tag, AppCompatActivity activity, BaseDialogFragment fragment, Bundle bundle) {
        // An existing fragment under this tag is dismissed first and must be a BaseDialogFragment
        // for the cast to succeed. The new fragment gets its arguments before show adds it to the
        // manager.
        FragmentManager fm = activity.getSupportFragmentManager();
        // 如果存在，closeDialog之前的
        if (fm.findFragmentByTag(tag) != null) {
            ((BaseDialogFragment) fm.findFragmentByTag(tag)).dismissAllowingStateLoss();
        }
        fragment.setArguments(bundle);
        fragment.show(fm, tag);
    }

    /**
     * 是否展示了弹框
     */
    public static boolean isDialogShowing(String tag, Activity activity) {
        // Returns false rather than throwing when the activity is null, finishing, destroyed, of
        // another type, or has no manager or fragment for the tag.
        if (activity == null) {
            Logger.debug(TAG, "check isShowing  activity is null return", 49, "_DialogFragmentUtils.java");
            return false;
        }
        if (activity.isFinishing()) {
            Logger.debug(TAG, "check isShowing  activity isFinishing return", 53, "_DialogFragmentUtils.java");
            return false;
        }
        if (activity.isDestroyed()) {
            Logger.debug(TAG, "check isShowing activity is isDestroyed", 58, "_DialogFragmentUtils.java");
            return false;
        }
        if (!(activity instanceof SupportActivity)) {
            Logger.error(TAG, "check isShowing activity fail, activity is not SupportActivity", 63,
                    "_DialogFragmentUtils.java");
            return false;
        }
        FragmentManager fm = ((SupportActivity) activity).getSupportFragmentManager();
        if (fm == null) {
            return false;
        }
        Fragment dialogFragment = fm.findFragmentByTag(tag);
        if (dialogFragment == null) {
            return false;
        }

        // A DialogFragment counts as showing only while its Dialog exists and is showing; any
        // other fragment falls back to isVisible.
        if (dialogFragment instanceof DialogFragment) {
            return ((DialogFragment) dialogFragment).getDialog() != null
                    && ((DialogFragment) dialogFragment).getDialog().isShowing();
        } else {
            return dialogFragment.isVisible();
        }
    }

    /**
     * Runs the same checks as isDialogShowing except the SupportActivity test, because
     * AppCompatActivity supplies the support FragmentManager directly.
     */
    public static boolean isDialogShowingCompat(String tag, AppCompatActivity activity) {
        if (activity == null) {
            Logger.debug(TAG, "check isShowing  activity is null return", 117, "_DialogFragmentUtils.java");
            return false;
        }
        if (activity.isFinishing()) {
            Logger.debug(TAG, "check isShowing  activity isFinishing return", 121, "_DialogFragmentUtils.java");
            return false;
        }
        if (activity.isDestroyed()) {
            Logger.debug(TAG, "check isShowing activity is isDestroyed", 126, "_DialogFragmentUtils.java");
            return false;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm == null) {
            return false;
        }
        Fragment dialogFragment = fm.findFragmentByTag(tag);
        if (dialogFragment == null) {
            return false;
        }

        if (dialogFragment instanceof DialogFragment) {
            return ((DialogFragment) dialogFragment).getDialog() != null
                    && ((DialogFragment) dialogFragment).getDialog().isShowing();
        } else {
            return dialogFragment.isVisible();
        }
    }

    /**
     * 获取弹框key
     *
     * @param bundle 业务传来的参数
     */
    public static String getDialogTag(Bundle bundle) {
        // Reads the tag stored under "dialog_tag". The bundle must not be null, and a bundle
        // without that key gives null.
        return bundle.getString("dialog_tag");
    }


    /**
     * Scans getFragments() from the end toward the start and dismisses the first DialogFragment
     * whose "dialog_tag" argument equals fragmentTag. Null fragments, fragments without arguments
     * and fragments with an empty tag are skipped, and at most one fragment is dismissed per call.
     */
    public static void tryCleanDialogFragment(String fragmentTag, FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) {
            return;
        }
        int fragmentSize = fragments.size();
        Logger.info("tryCleanDialogFragment size = " + fragmentSize, 396, "_DialogFragmentUtils.java");
        for (int i = fragmentSize - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null) {
                continue;
            }
            Bundle bundle = fragment.getArguments();
            if (bundle == null) {
                continue;
            }

            String key = getDialogTag(bundle);
            if (TextUtils.isEmpty(key) || !(fragment instanceof DialogFragment)) {
                continue;
            }

            if (key.equals(fragmentTag)) {
                Logger.debugFormat(TAG, "closeDialog %s by tryCleanDialogFragment", new Object[]{fragmentTag},
                        409, "_DialogFragmentUtils.java");
                ((DialogFragment) fragment).dismissAllowingStateLoss();
                return;
            }
        }
    }

}
