/*
 * The fragment forwards its lifecycle calls here, and each of them recomputes a single visible
 * flag. setVisible fires the fragment's visibility callbacks only when that flag flips. Becoming
 * visible makes child fragments recompute in turn, while becoming invisible forces them invisible,
 * so visibility flows from parent to child. A hosting activity that implements FragmentHost
 * supplies the default animations. Results travel through the fragment's arguments and are
 * delivered from onDestroy.
 */
package fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * The fragment side of the fragment stack: works out when the fragment becomes visible to the user
 * (resumed, not hidden, user-visible, and its parent visible) and tells it through
 * onSupportVisible/onSupportInvisible, the first time also through onLazyInitView; hands the back
 * key to visible child fragments; keeps the hidden state across recreation; delivers the result of
 * startForResult to the fragment that asked for it.
 */
public class FragmentDelegate {
    /**
     * Read from the fragment's arguments in onDestroy: the request code, and the tag of the
     * fragment that asked for the result.
     */
    static final String KEY_REQUEST_CODE = "fragments:request_code";
    static final String KEY_REQUEST_FROM = "fragments:request_from";
    private static final String KEY_HIDDEN = "fragments:hidden";

    private final Fragment fragment;
    private final StackFragment support;
    private FragmentHost host;
    private FragmentAnimator animator;
    private Bundle savedState;
    private boolean visible;
    private boolean lazyInited;
    private boolean userVisibleHint = true;
    private int resultCode;
    private Bundle resultData;

    /**
     * The support object must itself be a Fragment; otherwise the cast throws.
     */
    public FragmentDelegate(StackFragment support) {
        this.support = support;
        this.fragment = (Fragment) support;
    }

    /**
     * With a non-host activity, host stays null and onCreateFragmentAnimator falls back to an
     * empty animator.
     */
    public void onAttach(Activity activity) {
        if (activity instanceof FragmentHost) {
            host = (FragmentHost) activity;
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Kept for onLazyInitView, which may run long after onCreate.
        savedState = savedInstanceState;
        animator = support.onCreateFragmentAnimator();
        // A fragment hidden before recreation comes back hidden.
        if (savedInstanceState != null && fragment.getFragmentManager() != null) {
            boolean hidden = savedInstanceState.getBoolean(KEY_HIDDEN, false);
            // Only a mismatch is corrected, and only while the manager has not saved its state.
            if (hidden != fragment.isHidden() && !fragment.getFragmentManager().isStateSaved()) {
                if (hidden) {
                    fragment.getParentFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                } else {
                    fragment.getParentFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
                }
            }
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Covers a fragment that is already resumed when its activity finishes creating.
        if (fragment.isResumed()) {
            update();
        }
    }

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // A nonzero nextAnim is the transaction's own animation, so null leaves it to the
        // framework. Only enter and exit are used here.
        if (nextAnim != 0 || animator == null || fragment.getContext() == null) {
            return null;
        }
        int res = enter ? animator.enter : animator.exit;
        // Example: enter true with animator.enter 0 yields null, meaning no animation.
        return res == 0 ? null : AnimationUtils.loadAnimation(fragment.getContext(), res);
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return host != null ? host.getFragmentAnimator() : new FragmentAnimator();
    }

    public void onResume() {
        update();
    }

    public void onPause() {
        // Pausing hides at once, without checking the other conditions.
        setVisible(false);
    }

    public void onHiddenChanged(boolean hidden) {
        update();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Defaults to true, so a fragment outside a pager is judged on its other conditions only.
        userVisibleHint = isVisibleToUser;
        update();
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_HIDDEN, fragment.isHidden());
    }

    /**
     * The result of this fragment, sent to the fragment that started it for result when it leaves.
     */
    public void setFragmentResult(int resultCode, Bundle data) {
        // Held until onDestroy; if never set, the result is code 0 with null data.
        this.resultCode = resultCode;
        this.resultData = data;
    }

    public void onDestroyView() {
        setVisible(false);
    }

    public void onDestroy() {
        Bundle args = fragment.getArguments();
        // Nothing is sent for a fragment not started for result, one without a manager, or one
        // destroyed by a configuration change of its activity.
        if (args == null || !args.containsKey(KEY_REQUEST_CODE) || fragment.getFragmentManager() == null
                || (fragment.getActivity() != null && fragment.getActivity().isChangingConfigurations())) {
            return;
        }
        // The requester is looked up by tag in the same manager. If it is gone or is not a
        // StackFragment, the result is dropped.
        Fragment from = fragment.getFragmentManager().findFragmentByTag(args.getString(KEY_REQUEST_FROM));
        if (from instanceof StackFragment) {
            ((StackFragment) from).onFragmentResult(args.getInt(KEY_REQUEST_CODE), resultCode, resultData);
        }
    }

    public boolean isSupportVisible() {
        return visible;
    }

    /**
     * Part of onSupportVisible: the first time, the fragment's lazy set-up runs.
     */
    public void onSupportVisible() {
        // The flag makes the lazy set-up run at most once per delegate, using the state saved in
        // onCreate.
        if (!lazyInited) {
            lazyInited = true;
            support.onLazyInitView(savedState);
        }
    }

    /**
     * Part of onSupportInvisible: visible child fragments are hidden from the user with it.
     */
    public void onSupportInvisible() {
        if (!fragment.isAdded()) {
            return;
        }
        // Each child turned invisible runs its own onSupportInvisible, so the whole subtree goes
        // invisible.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof StackFragment) {
                ((StackFragment) child).getSupportDelegate().setVisible(false);
            }
        }
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Marks the set-up as done, so onSupportVisible does not call it again.
        lazyInited = true;
    }

    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
        update();
    }

    /**
     * New arguments for a fragment brought back by a single-top or single-task start.
     */
    public void onNewBundle(Bundle args) {
        // Arguments of a fragment whose state was saved are left alone. Otherwise new keys
        // override existing ones of the same name.
        if (args != null && !fragment.isStateSaved()) {
            Bundle current = fragment.getArguments();
            if (current == null) {
                fragment.setArguments(args);
            } else {
                current.putAll(args);
            }
        }
    }

    /**
     * Visible children get the back key first.
     */
    public boolean onBackPressedSupport() {
        if (!fragment.isAdded()) {
            return false;
        }
        List<Fragment> children = fragment.getChildFragmentManager().getFragments();
        // Newest child first; the first visible child that consumes the key ends the search.
        for (int i = children.size() - 1; i >= 0; i--) {
            Fragment child = children.get(i);
            if (child instanceof StackFragment && ((StackFragment) child).isSupportVisible()
                    && ((StackFragment) child).onBackPressedSupport()) {
                return true;
            }
        }
        return false;
    }

    private void update() {
        Fragment parent = fragment.getParentFragment();
        // A parent that is not a StackFragment never blocks visibility. Example: resumed, not
        // hidden and hint true, but with an invisible parent, gives false.
        boolean parentVisible = !(parent instanceof StackFragment) || ((StackFragment) parent).isSupportVisible();
        setVisible(fragment.isResumed() && !fragment.isHidden() && userVisibleHint && parentVisible);
    }

    void setVisible(boolean visible) {
        // Unchanged values return early, so the callbacks fire only on a change.
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        if (visible) {
            // The fragment becomes visible before its children recompute, so their parent check
            // already sees it as visible.
            support.onSupportVisible();
            if (fragment.isAdded()) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (child instanceof StackFragment) {
                        ((StackFragment) child).getSupportDelegate().update();
                    }
                }
            }
        } else {
            support.onSupportInvisible();
        }
    }
}
