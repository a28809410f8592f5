/*
 * Shows, dismisses and inspects DialogFragments held by an activity's support FragmentManager. On
 * the main show path, showDialogInternal checks the tag and the activity, stores the final tag in
 * the arguments under "dialog_tag", and reuses any fragment already registered under that tag.
 * postShowDialog then hands a ShowDialogTask to TaskDispatcher. When that task runs, checkAndRun
 * requires that the manager has not saved state and that the dialog is not yet shown or added, and
 * only then calls show or showNow. dismissDialog first requires the dialog to be visible, then
 * dismisses it by tag, or falls back to matching the "dialog_tag" argument. Several other entry
 * points hand the work to DialogRouter instead. The static sequence counter is shared by every
 * caller that asks for a unique tag.
 */
package app.util2;

import app.util2.ThreadUtil;

import Of.FragmentCleaner;
import Of.PluginRegistrar;
import log.Logger;
import J1.DialogRouter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class DialogFragmentUtils {
	/**
	 * Starts at 0 and rises by one for each unique tag that buildUniqueTag builds.
	 */
	public static int sequence;

	/**
	 * Gives the show tasks a single call for the gate, so the check happens when the task runs,
	 * not when it is scheduled.
	 */
	public static void runIfNotShown(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag, Runnable action) {
		checkAndRun(fragmentManager, dialogFragment, tag, action);
	}

	public static void dismissDialogInActivity(String dialogTag, Activity activity) {
		// Only an AppCompatActivity exposes the support FragmentManager that dismissDialog needs;
		// any other activity is logged and ignored.
		if (!(activity instanceof AppCompatActivity)) {
			Logger.warn("DialogFragmentUtils", "dismiss %s dialog failure, Activity is not SupportActivity", new Object[] { dialogTag }, 326, "_DialogFragmentUtils.java");
			return;
		}
		dismissDialog(dialogTag, (AppCompatActivity) activity);
	}

	public static void dismissDialog(String fragmentTag, AppCompatActivity activity) {
		if (TextUtils.isEmpty(fragmentTag)) {
			Logger.error("DialogFragmentUtils", "dismiss dialog failure, fragmentTag = null", 119, "_DialogFragmentUtils.java");
			return;
		}
		if (activity == null) {
			Logger.warn("DialogFragmentUtils", "dismiss %s dialog failure, Activity = null", new Object[] { fragmentTag }, 123, "_DialogFragmentUtils.java");
			return;
		}
		if (activity.isFinishing()) {
			Logger.warn("DialogFragmentUtils", "dismiss %s dialog failure, Activity is finish", new Object[] { fragmentTag }, 127, "_DialogFragmentUtils.java");
			return;
		}
		if (activity.isDestroyed()) {
			Logger.warn("DialogFragmentUtils", "dismiss %s dialog failure, Activity is null", new Object[] { fragmentTag }, 132, "_DialogFragmentUtils.java");
			return;
		}
		FragmentManager fm = activity.getSupportFragmentManager();
		// A fragment that is added but whose dialog window is not showing fails this check, so it
		// is left in place.
		if (!isShowing2(fragmentTag, activity)) {
			Logger.warn("DialogFragmentUtils", "dismiss %s dialog failure, not showing, skip", new Object[] { fragmentTag }, 137, "_DialogFragmentUtils.java");
			return;
		}
		FragmentCleaner.clean(fragmentTag, fm);
		Fragment f = fm.findFragmentByTag(fragmentTag);
		// A miss on the FragmentManager tag falls back to removeStaleDialog, which matches on the
		// "dialog_tag" argument instead.
		if (f == null) {
			Logger.warn("DialogFragmentUtils", "dismiss %s dialog failure, Fragment = null", new Object[] { fragmentTag }, 143, "_DialogFragmentUtils.java");
			removeStaleDialog(fragmentTag, fm);
		}
		else {
			// The cast requires the fragment under this tag to be a DialogFragment.
			// dismissAllowingStateLoss lets the dismissal go through even after the activity has
			// saved its state.
			Logger.debug("DialogFragmentUtils", "closeDialog %s", new Object[] { fragmentTag }, 146, "_DialogFragmentUtils.java");
			((DialogFragment) f).dismissAllowingStateLoss();
		}
	}

	/**
	 * Unlike dismissDialog, this path does not require the dialog to be showing, skips
	 * FragmentCleaner and the argument fallback, and returns without logging when the tag is not
	 * found.
	 */
	public static void dismissDialogInFragmentActivity(String dialogTag, FragmentActivity activity) {
		if (TextUtils.isEmpty(dialogTag)) {
			Logger.error("DialogFragmentUtils", "dismiss dialog failure, fragmentTag = null", 290, "_DialogFragmentUtils.java");
			return;
		}
		if (activity == null) {
			Logger.warn("DialogFragmentUtils", "dismiss %s dialog failure, Activity = null", new Object[] { dialogTag }, 294, "_DialogFragmentUtils.java");
			return;
		}
		if (activity.isFinishing()) {
			Logger.warn("DialogFragmentUtils", "dismiss %s dialog failure, Activity is finish", new Object[] { dialogTag }, 298, "_DialogFragmentUtils.java");
			return;
		}
		if (!(activity instanceof AppCompatActivity)) {
			Logger.warn("DialogFragmentUtils", "dismiss %s dialog failure, Activity is not SupportActivity", new Object[] { dialogTag }, 303, "_DialogFragmentUtils.java");
			return;
		}
		if (activity.isDestroyed()) {
			Logger.warn("DialogFragmentUtils", "dismiss %s dialog failure, Activity is null", new Object[] { dialogTag }, 308, "_DialogFragmentUtils.java");
			return;
		}
		FragmentManager fm = activity.getSupportFragmentManager();
		if (fm == null) {
			Logger.warn("DialogFragmentUtils", "dismiss %s dialog failure, FragmentManager = null", new Object[] { dialogTag }, 313, "_DialogFragmentUtils.java");
			return;
		}
		Fragment f = fm.findFragmentByTag(dialogTag);
		if (f == null) {
			return;
		}
		Logger.debug("DialogFragmentUtils", "closeDialog %s", new Object[] { dialogTag }, 318, "_DialogFragmentUtils.java");
		((DialogFragment) f).dismissAllowingStateLoss();
	}

	/**
	 * Only schedules the work through TaskDispatcher under the tag; the dialog is not shown during
	 * this call.
	 */
	public static void postShowDialog(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag, boolean immediately) {
		Runnable f = new ShowDialogTask(immediately, fragmentManager, dialogFragment, tag);
		TaskDispatcher.instance().schedule(tag, f);
	}

	/**
	 * Committing a fragment after state is saved, or adding the same instance twice, throws
	 * IllegalStateException, so both cases are filtered out here. The state cases return silently,
	 * while an already shown or added dialog is logged.
	 */
	public static void checkAndRun(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag, Runnable action) {

		if ( !fragmentManager.isStateSaved() &&  !fragmentManager.isDestroyed() ) {
			if (isShownByMe(dialogFragment) || dialogFragment.isAdded() ) {
				Logger.warn("DialogFragmentUtils", "Already has fragment=%s", new Object[] { dialogFragment.getTag() }, 257, "_DialogFragmentUtils.java");
				return;
			}
			action.run();
		}
	}

	/**
	 * With tag "pay", aloneTag true and sequence 3, the result is "pay_3" and sequence becomes 4.
	 * With aloneTag false, "pay" is returned unchanged and sequence stays the same.
	 */
	public static String buildUniqueTag(String tag, boolean aloneTag) {

		if (aloneTag) {
			int index = sequence++;
			return String.format("%s_%d", tag, index);
		}
		return tag;
	}

	public static String getDialogTag(Bundle arguments) {

		// Yields null when the key was never stored; arguments itself must be non-null.
		return arguments.getString("dialog_tag");
	}

	/**
	 * True whenever any fragment is registered under the tag, whether it is visible or not;
	 * activities that are not FragmentActivity always give false.
	 */
	public static boolean hasFragmentWithTag(String fragmentTag, Activity activity) {
		if (activity instanceof FragmentActivity) {
			FragmentActivity fa = (FragmentActivity) activity;
			return fa.getSupportFragmentManager().findFragmentByTag(fragmentTag) != null;
		}
		return false;
	}

	// Reads DialogFragment's private "mShownByMe" flag via reflection
	public static boolean isShownByMe(DialogFragment dialogFragment) {
		Object value = PluginRegistrar.getFieldValue(dialogFragment, "mShownByMe");
		// A null read is treated as "not shown", so checkAndRun then relies on isAdded alone.
		if (value == null) {
			Logger.error("DialogFragmentUtils", "isInvokeShow value is null", 369, "_DialogFragmentUtils.java");
			return false;
		}
		// Unboxing requires the field to hold a Boolean.
		boolean isShown = (Boolean) value;
		Logger.debug("DialogFragmentUtils", "isInvokeShow isShown=%b", new Object[] { isShown }, 373, "_DialogFragmentUtils.java");
		return isShown;
	}

	public static boolean isShowingInActivity(String fragmentTag, Activity activity) {
		if (!(activity instanceof AppCompatActivity)) {
			Logger.error("DialogFragmentUtils", "check isShowing activity fail, activity is not SupportActivity", 48, "_DialogFragmentUtils.java");
			return false;
		}
		return isShowing2(fragmentTag, (AppCompatActivity) activity);
	}

	/**
	 * A DialogFragment counts as showing only when its Dialog exists and reports isShowing; any
	 * other Fragment counts when isVisible. A null, finishing or destroyed activity, or no
	 * fragment under the tag, gives false.
	 */
	public static boolean isShowing2(String fragmentTag, AppCompatActivity activity) {
		if (activity == null) {
			Logger.verbose("DialogFragmentUtils", "check isShowing  activity is null return", 82, "_DialogFragmentUtils.java");
			return false;
		}
		if (activity.isFinishing()) {
			Logger.verbose("DialogFragmentUtils", "check isShowing  activity isFinishing return", 86, "_DialogFragmentUtils.java");
			return false;
		}
		if (activity.isDestroyed()) {
			Logger.verbose("DialogFragmentUtils", "check isShowing activity is isDestroyed", 91, "_DialogFragmentUtils.java");
			return false;
		}
		FragmentManager fm = activity.getSupportFragmentManager();
		if (fm == null) {
			return false;
		}
		Fragment f = fm.findFragmentByTag(fragmentTag);
		if (f == null) {
			return false;
		}
		if (f instanceof DialogFragment) {
			DialogFragment d = (DialogFragment) f;
			if (d.getDialog() != null && d.getDialog().isShowing()) {
				return true;
			}
		}
		else {
			if (f.isVisible()) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns true for every activity, so the checks that call it in showDialogInternal never stop
	 * a show.
	 */
	public static boolean canShowDialog(Activity activity) {
		return true;
	}


	/**
	 * Makes the same DialogRouter call as showFragmentRouted, with immediately set to false.
	 */
	public static DialogFragment showFragmentChecked(String fragmentTag, Activity activity, DialogFragment dialog, Bundle data, boolean forceRecreate) {
		DialogFragment fragment = DialogRouter.instance.show(fragmentTag, activity, dialog, data, forceRecreate, false);
		return fragment == null ? null : fragment;
	}

	/**
	 * Hands DialogRouter the class, with no arguments and forceRecreate true.
	 */
	public static DialogFragment showDialogByClass(String fragmentTag, Activity activity, Class<? extends DialogFragment> dialogClz) {

		return routeShowDialog(fragmentTag, activity, dialogClz, null, true);
	}

	public static DialogFragment showDialogByClassWithArgs(String fragmentTag, Activity activity, Class<? extends DialogFragment> dialogClz, Bundle data) {

		return routeShowDialog(fragmentTag, activity, dialogClz, data, true);
	}

	public static DialogFragment routeShowDialog(String fragmentTag, Activity activity, Class<? extends DialogFragment> dialogClz, Bundle data, boolean forceRecreate) {
		return DialogRouter.instance.create(fragmentTag, activity, dialogClz, data, forceRecreate);
	}

	public static DialogFragment showFragmentRouted(String fragmentTag, Activity activity, DialogFragment dialog, Bundle data, boolean forceRecreate) {
		return DialogRouter.instance.show(fragmentTag, activity, dialog, data, forceRecreate, false);
	}

	public static DialogFragment showFragmentRoutedNow(String fragmentTag, Activity activity, DialogFragment dialog, Bundle data, boolean forceRecreate) {
		// Same as showFragmentRouted, except that immediately is passed as true.
		return DialogRouter.instance.show(fragmentTag, activity, dialog, data, forceRecreate, true);
	}

	public static DialogFragment showDialog(String fragmentTag, Activity activity, DialogFragment dialog, Bundle data, boolean forceRecreate) {

		return showDialogInternal(fragmentTag, activity, dialog, data, forceRecreate, false);
	}

	//安全添加DialogFragment
	public static DialogFragment showDialogInternal(String fragmentTag, Activity activity, DialogFragment dialog, Bundle data, boolean forceRecreate, boolean immediately) {
		// Returns null for an empty tag, a null, finishing or destroyed activity, a non-AppCompat
		// activity, or no FragmentManager. Otherwise it returns the dialog it scheduled, which is
		// not yet on screen when this returns.
		if (TextUtils.isEmpty(fragmentTag)) {
			Logger.error("DialogFragmentUtils", "show dialog failure, fragmentTag = null", 165, "_DialogFragmentUtils.java");
			return null;
		}
		if (activity == null || activity.isFinishing() || activity.isDestroyed())  {
			Logger.error("DialogFragmentUtils", "show dialog failure, activity = null", 170, "_DialogFragmentUtils.java");
			return null;
		}

		if (!(activity instanceof AppCompatActivity)) {
			Logger.error("DialogFragmentUtils", "show dialog activity fail, activity is not SupportActivity", 175, "_DialogFragmentUtils.java");
			return null;
		}

		FragmentManager fm = ((AppCompatActivity) activity).getSupportFragmentManager();
		if (fm == null) {
			Logger.warn("DialogFragmentUtils", "show %s dialog failure, FragmentManager = null", new Object[] { fragmentTag }, 181, "_DialogFragmentUtils.java");
			return null;
		}
		if (data == null) {
			// A caller's non-null bundle is not copied: the tag is written into that same bundle
			// below.
			data = new Bundle();
		}

		// forceRecreate adds a sequence suffix, e.g. "pay" becomes "pay_7", so the lookup below
		// usually misses and the passed dialog is used. Without it, the plain tag can find an
		// existing fragment.
		String currentDialogTag = buildUniqueTag(fragmentTag, forceRecreate);
		Logger.debug("DialogFragmentUtils", "showDialog %s", new Object[] { currentDialogTag }, 190, "_DialogFragmentUtils.java");
		Fragment f = fm.findFragmentByTag(currentDialogTag);
		if (f == null) {
			// Storing the tag in the arguments is what lets removeStaleDialog find this dialog
			// later through getDialogTag.
			data.putString("dialog_tag", currentDialogTag);
			dialog.setArguments(data);
		} else if (canShowDialog(activity)) {

			// A fragment already under the tag takes the place of the passed dialog. It is
			// dismissed here, scheduled again under the same tag, and returned to the caller; the
			// passed dialog is not used, and its arguments are not set.
			dialog = (DialogFragment) f;
			dialog.dismissAllowingStateLoss();
		}

		if (!canShowDialog(activity) || dialog == null) {
			return null;
		}
		// A failure while scheduling is logged, and the dialog is still returned.
		try {
			postShowDialog(fm, dialog, currentDialogTag, immediately);
		} catch (Exception e) {
			Logger.error("DialogFragmentUtils", e, 207, "_DialogFragmentUtils.java");
		}
		return dialog;

	}
	// The same calls under the names other callers use.
	public static boolean isShowing(String fragmentTag, Activity activity) {
		return isShowingInActivity(fragmentTag, activity);
	}

	public static boolean isDialogShowing(String fragmentTag, Activity activity) {
		return isShowingInActivity(fragmentTag, activity);
	}

	public static boolean isDialogShowingCompat(String fragmentTag, AppCompatActivity activity) {
		return isShowing2(fragmentTag, activity);
	}

	public static DialogFragment show(String fragmentTag, Activity activity, DialogFragment dialog, Bundle data, boolean forceRecreate) {
		return showDialog(fragmentTag, activity, dialog, data, forceRecreate);
	}

	public static DialogFragment show(String fragmentTag, Activity activity, Class<? extends DialogFragment> dialogClz, Bundle data) {
		return showDialogByClassWithArgs(fragmentTag, activity, dialogClz, data);
	}

	public static DialogFragment showFragment(String fragmentTag, Activity activity, DialogFragment dialog, Bundle data, boolean forceRecreate) {
		return showDialog(fragmentTag, activity, dialog, data, forceRecreate);
	}

	public static DialogFragment showFragmentIfNeeded(String fragmentTag, Activity activity, DialogFragment dialog, Bundle data, boolean forceRecreate) {
		return showFragmentChecked(fragmentTag, activity, dialog, data, forceRecreate);
	}

	/** Replaces a dialog already shown under the tag. */
	public static DialogFragment showDialog(String fragmentTag, AppCompatActivity activity, DialogFragment dialog, Bundle data) {
		// Passing true makes showDialogInternal append the sequence suffix, e.g. "pay" becomes
		// "pay_5".
		return showDialog(fragmentTag, activity, dialog, data, true);
	}

	public static DialogFragment showNowInActivity(String fragmentTag, Activity activity, DialogFragment dialog, Bundle data) {
		// Goes to DialogRouter with immediately true and forceRecreate false.
		return showFragmentRoutedNow(fragmentTag, activity, dialog, data, false);
	}

	public static void dismiss(String dialogTag, Activity activity) {
		dismissDialogInActivity(dialogTag, activity);
	}

	public static void showFragmentNow(String fragmentTag, AppCompatActivity activity, DialogFragment dialog, Bundle data) {
		// Passes forceRecreate true and immediately false to DialogRouter.
		DialogRouter.instance.show(fragmentTag, activity, dialog, data, true, false);
	}
	/**
	 * Dismisses at most one fragment: the first DialogFragment, counting from the end of the list,
	 * whose "dialog_tag" argument equals dialogTag. Fragments without arguments or without that
	 * key are skipped, and a null list does nothing.
	 */
	public static void removeStaleDialog(String dialogTag, FragmentManager fm) {
		List<Fragment> fs = fm.getFragments();
		if (fs == null) {
			return;
		}
		final int size = fs.size();
		Logger.info("tryCleanDialogFragment size = " + size, 339, "_DialogFragmentUtils.java");

		Fragment f;
		Bundle arguments;
		// The loop runs backwards, so the match nearest the end of the list wins.
		for (int i = size - 1; i >= 0; i--) {
			if ((f = fs.get(i)) != null && (arguments = f.getArguments()) != null) {
				String tag = getDialogTag(arguments);
				if (!TextUtils.isEmpty(tag) && f instanceof DialogFragment && tag.equals(dialogTag)) {
					Logger.debug("DialogFragmentUtils", "closeDialog %s by tryCleanDialogFragment", new Object[] { dialogTag }, 352, "_DialogFragmentUtils.java");
					((DialogFragment) f).dismissAllowingStateLoss();
					return;
				}
			}
		}
	}


	/**
	 * The checks run when the task executes, not when it is scheduled. If immediately is true, it
	 * posts through ThreadUtil and shows with showNow; otherwise it calls show().
	 */
	public static class ShowDialogTask implements Runnable {
		/**
		 * All four values are captured at scheduling time and read later by run, ShowWhenReadyTask
		 * and ShowNowTask.
		 */
		public final boolean immediately;
		public final FragmentManager fragmentManager;
		public final DialogFragment dialogFragment;
		public final String tag;

		public ShowDialogTask(boolean immediately, FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
			this.immediately = immediately;
			this.fragmentManager = fragmentManager;
			this.dialogFragment = dialogFragment;
			this.tag = tag;
		}

		public void run() {
			if (immediately) {
				// The immediate path takes two more steps: ThreadUtil.post runs ShowWhenReadyTask,
				// which applies the runIfNotShown gate and then hands off to ShowNowTask.
				final Runnable f = new ShowWhenReadyTask(this);
				ThreadUtil.post(f);
				return;
			}
			// show is wrapped so that checkAndRun can still cancel it if the state changed after
			// scheduling.
			final Runnable f = new Runnable() {
				public void run() {
					dialogFragment.show(fragmentManager, tag);
				}
			};
			DialogFragmentUtils.runIfNotShown(fragmentManager, dialogFragment, tag, f);
		}
	}

	/**
	 * The last step of the immediate path. It reaches the manager, dialog and tag through
	 * parent.parent, and showNow commits the fragment synchronously.
	 */
	public static class ShowNowTask implements Runnable {
		public final ShowWhenReadyTask parent;

		public ShowNowTask(ShowWhenReadyTask parent) {
			this.parent = parent;
		}

		public void run() {
			ShowDialogTask task = parent.parent;
			task.dialogFragment.showNow(task.fragmentManager, task.tag);
		}
	}

	/**
	 * Repeats the runIfNotShown gate on the thread ThreadUtil posts to, because state may have
	 * changed since ShowDialogTask ran.
	 */
	public static class ShowWhenReadyTask implements Runnable {
		public final ShowDialogTask parent;

		public ShowWhenReadyTask(ShowDialogTask parent) {
			this.parent = parent;
		}

		public void run() {
			final Runnable f = new ShowNowTask(this);
			DialogFragmentUtils.runIfNotShown(parent.fragmentManager, parent.dialogFragment, parent.tag, f);
		}
	}
}
