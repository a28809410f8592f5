/*
 * Runs a stack of fragments for one activity that is also its FragmentHost, through that
 * activity's support FragmentManager. Root fragments are placed into a container whose id is kept
 * in containerId. start goes through TransactionBuilder, which hides the top fragment and adds the
 * new one into that container with a back-stack entry named after its class. popTo and
 * onBackPressedSupport undo those entries by name or one at a time. onCreate should run first to
 * pick up the host's animator, which replace, start and animated root loads apply.
 */
package fragments;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * The fragment stack of a SupportActivity, on the activity's FragmentManager: root fragments go
 * into a container, started fragments are added on top (the one below is hidden) and kept in the
 * back stack under their class name, and the back key goes first to the visible fragment.
 */
public class SupportDelegate {
    /**
     * Launch modes read by start(StackFragment, int).
     */
    public static final int STANDARD = 0;
    public static final int SINGLETOP = 1;
    public static final int SINGLETASK = 2;

    private final FragmentActivity activity;
    private final FragmentHost host;
    private FragmentAnimator fragmentAnimator;
    /**
     * Container that started and replaced fragments go into; TransactionBuilder reads and sets it
     * too. It stays 0 until a root load or onPostCreate sets it.
     */
    int containerId;
    /**
     * Drawable resource for started fragments whose view has no background; 0 turns this off.
     */
    private int defaultFragmentBackground;

    public SupportDelegate(FragmentHost host) {
        this.host = host;
        // The host must itself be a FragmentActivity, or this cast throws ClassCastException.
        this.activity = (FragmentActivity) host;
    }

    FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    public void onCreate(Bundle savedInstanceState) {
        fragmentAnimator = host.onCreateFragmentAnimator();
    }

    public void onPostCreate(Bundle savedInstanceState) {
        // After recreation the restored root fragment tells the container.
        if (containerId == 0) {
            StackFragment top = getTopFragment();
            // An id of 0 means the fragment sits in no container view, so it cannot give the
            // container.
            if (top != null && ((Fragment) top).getId() != 0) {
                containerId = ((Fragment) top).getId();
            }
        }
    }

    public void onDestroy() {
        fragmentAnimator = null;
    }

    /**
     * No transition blocks touches here: fragment changes are committed without waiting for their
     * animations, so every touch goes on to the activity.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    public TransactionBuilder extraTransaction() {
        return new TransactionBuilder(this);
    }

    public FragmentAnimator getFragmentAnimator() {
        // Returns fragmentAnimator.copy() rather than the field itself, or a new default animator
        // when none is set (before onCreate or after onDestroy).
        return fragmentAnimator == null ? new FragmentAnimator() : fragmentAnimator.copy();
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public void setDefaultFragmentBackground(@DrawableRes int backgroundRes) {
        defaultFragmentBackground = backgroundRes;
    }

    StackFragment getTopFragment() {
        return FragmentationHelper.getTopFragment(getFragmentManager());
    }

    void applyAnimator(FragmentTransaction transaction) {
        // With no animator set, the transaction keeps the FragmentManager's default transitions.
        if (fragmentAnimator != null) {
            transaction.setCustomAnimations(fragmentAnimator.enter, fragmentAnimator.exit, fragmentAnimator.popEnter, fragmentAnimator.popExit);
        }
    }

    void commit(FragmentTransaction transaction, boolean now) {
        FragmentManager manager = getFragmentManager();
        // After the state is saved, a plain commit throws IllegalStateException, so the state-loss
        // variant is used; that change may be lost on restore.
        if (manager.isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
        // With now, pending transactions, this one included, run before the method returns.
        if (now) {
            manager.executePendingTransactions();
        }
    }

    private void prepare(StackFragment fragment) {
        Fragment f = (Fragment) fragment;
        // The background is set only when the fragment already has a view and that view has none
        // of its own; a fragment without a view is left as is.
        if (defaultFragmentBackground != 0 && f.getView() != null && f.getView().getBackground() == null) {
            f.getView().setBackgroundResource(defaultFragmentBackground);
        }
    }

    public void loadRootFragment(int containerId, StackFragment toFragment) {
        loadRootFragment(containerId, toFragment, false, true);
    }

    public void loadRootFragment(int containerId, StackFragment toFragment, boolean addToBack, boolean allowAnim) {
        this.containerId = containerId;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (allowAnim) {
            applyAnimator(transaction);
        }
        String tag = toFragment.getClass().getName();
        // Replace removes every fragment already in the container, so this resets the stack's
        // root. The class-name tag is also the back-stack name that popTo looks for when addToBack
        // is set.
        transaction.replace(containerId, (Fragment) toFragment, tag);
        if (addToBack) {
            transaction.addToBackStack(tag);
        }
        commit(transaction, false);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, StackFragment... toFragments) {
        this.containerId = containerId;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Every fragment is added and all but the one at showPosition are hidden; a showPosition
        // outside 0..length-1 leaves all of them hidden. No animator is applied here.
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        commit(transaction, false);
    }

    public void showHideFragment(StackFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    /**
     * Shows showFragment; hides hideFragment, or when it is null every other added fragment.
     */
    public void showHideFragment(StackFragment showFragment, StackFragment hideFragment) {
        // Showing and hiding the same fragment would cancel out, so nothing is committed.
        if (showFragment == hideFragment) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction().show((Fragment) showFragment);
        if (hideFragment != null) {
            transaction.hide((Fragment) hideFragment);
        } else {
            for (Fragment fragment : getFragmentManager().getFragments()) {
                // Only StackFragments in showFragment's container are hidden; fragments in other
                // containers keep their state.
                if (fragment != showFragment && fragment instanceof StackFragment && fragment.getId() == ((Fragment) showFragment).getId()) {
                    transaction.hide(fragment);
                }
            }
        }
        commit(transaction, false);
    }

    public void start(StackFragment toFragment) {
        start(toFragment, STANDARD);
    }

    /**
     * SINGLETOP: a top fragment of the same class gets the new arguments instead. SINGLETASK: the
     * stack is popped back to the fragment of that class, which gets the new arguments.
     */
    public void start(StackFragment toFragment, int launchMode) {
        // Example: with stack A, B, C, start(new B(), SINGLETASK) finds the stacked B and pops C
        // off while B stays. B then gets the new fragment's arguments, and the new instance is
        // never added. With SINGLETOP and C on top, a new B is added normally.
        if (launchMode != STANDARD) {
            StackFragment existing = launchMode == SINGLETOP ? getTopFragment()
                    : FragmentationHelper.findFragment(getFragmentManager(), toFragment.getClass());
            if (existing != null && existing.getClass() == toFragment.getClass()) {
                if (launchMode == SINGLETASK) {
                    popTo(existing.getClass(), false);
                }
                existing.onNewBundle(((Fragment) toFragment).getArguments());
                return;
            }
        }
        // With no tag or animations set, the builder tags the fragment by class name and uses this
        // delegate's animator.
        extraTransaction().start(toFragment);
        prepare(toFragment);
    }

    public void startForResult(StackFragment toFragment, int requestCode) {
        // The request code and the tag of the current top fragment are merged into any arguments
        // the fragment already has. With an empty stack, no sender tag is stored.
        Bundle args = ((Fragment) toFragment).getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putInt(FragmentDelegate.KEY_REQUEST_CODE, requestCode);
        StackFragment from = getTopFragment();
        if (from != null) {
            args.putString(FragmentDelegate.KEY_REQUEST_FROM, ((Fragment) from).getTag());
        }
        ((Fragment) toFragment).setArguments(args);
        start(toFragment);
    }

    public void startWithPop(StackFragment toFragment) {
        // pop is queued before start's commit, so the FragmentManager runs the pop first.
        pop();
        start(toFragment);
    }

    /**
     * Like loadRootFragment, but always into the kept containerId and always with the animator.
     */
    public void replaceFragment(StackFragment toFragment, boolean addToBack) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        applyAnimator(transaction);
        String tag = toFragment.getClass().getName();
        transaction.replace(containerId, (Fragment) toFragment, tag);
        if (addToBack) {
            transaction.addToBackStack(tag);
        }
        commit(transaction, false);
    }

    public void pop() {
        FragmentManager manager = getFragmentManager();
        // Nothing is popped when the stack is empty or the state is saved; popBackStack would
        // throw in the latter case.
        if (manager.getBackStackEntryCount() > 0 && !manager.isStateSaved()) {
            manager.popBackStack();
        }
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null, 0);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, 0);
    }

    /**
     * Pops the back stack down to the entry named after targetFragmentClass. popAnim is not used:
     * the pop runs the animations the fragments were started with.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        FragmentManager manager = getFragmentManager();
        // Returns without popping or running the callback while the state is saved, since
        // popBackStackImmediate would throw then.
        if (manager.isStateSaved()) {
            return;
        }
        // The pop is synchronous, so the callback sees its result. Without the inclusive flag the
        // named entry stays on top, and with it that entry goes too. If no entry has the name,
        // nothing is popped.
        manager.popBackStackImmediate(targetFragmentClass.getName(), includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        if (afterPopTransactionRunnable != null) {
            afterPopTransactionRunnable.run();
        }
    }

    /**
     * The visible fragment handles the back key first; else the activity's onBackPressedSupport.
     */
    public void onBackPressed() {
        List<Fragment> fragments = getFragmentManager().getFragments();
        // Added fragments are walked from the last added backwards, so the most recently added
        // visible fragment is asked first; hidden ones are skipped.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof StackFragment && fragment.isVisible()
                    && ((StackFragment) fragment).onBackPressedSupport()) {
                return;
            }
        }
        host.onBackPressedSupport();
    }

    /**
     * Pops a started fragment, or leaves the activity when only the root is left.
     */
    public void onBackPressedSupport() {
        // Each back-stack entry is one started fragment. With none left, the activity finishes,
        // running its exit transition where the platform supports it.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

}
