/*
 * Collects an optional tag and custom animations, then builds and commits one transaction through
 * its SupportDelegate, using the delegate's FragmentManager and containerId. Without custom
 * animations, each transaction takes the delegate's animator. Without a tag, the fragment's class
 * name is both its tag and its back-stack name. The settings stay on the builder, so one builder
 * can run several transactions alike.
 */
package fragments;

import androidx.annotation.AnimRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * One fragment transaction with a custom tag and animations, run by SupportDelegate.
 */
public class TransactionBuilder {
    private final SupportDelegate delegate;
    private String tag;
    private int enter, exit, popEnter, popExit;
    private boolean customAnimations;

    TransactionBuilder(SupportDelegate delegate) {
        this.delegate = delegate;
    }

    public TransactionBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public TransactionBuilder setCustomAnimations(@AnimRes int enter, @AnimRes int exit) {
        // Pop animations of 0 mean none in that direction.
        return setCustomAnimations(enter, exit, 0, 0);
    }

    public TransactionBuilder setCustomAnimations(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
        this.customAnimations = true;
        return this;
    }

    public void loadRootFragment(int containerId, StackFragment toFragment) {
        // Adds without replacing, so fragments already in the container stay, and no back-stack
        // entry is made.
        delegate.commit(begin().add(containerId, (Fragment) toFragment, tagOf(toFragment)), false);
        delegate.containerId = containerId;
    }

    public void start(StackFragment toFragment) {
        FragmentTransaction transaction = begin();
        StackFragment top = delegate.getTopFragment();
        // The top is hidden in the same transaction that adds the new fragment, so popping that
        // entry shows it again. With no top, only the add happens.
        if (top != null) {
            transaction.hide((Fragment) top);
        }
        // While containerId is still 0, the fragment is added without a container view.
        transaction.add(delegate.containerId, (Fragment) toFragment, tagOf(toFragment)).addToBackStack(tagOf(toFragment));
        delegate.commit(transaction, false);
    }

    public void replace(StackFragment toFragment) {
        // Replaces everything in the container and adds no back-stack entry, so the back key
        // cannot bring the replaced fragments back.
        delegate.commit(begin().replace(delegate.containerId, (Fragment) toFragment, tagOf(toFragment)), false);
    }

    private FragmentTransaction begin() {
        FragmentManager manager = delegate.getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (customAnimations) {
            transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        } else {
            delegate.applyAnimator(transaction);
        }
        return transaction;
    }

    private String tagOf(StackFragment fragment) {
        return tag != null ? tag : fragment.getClass().getName();
    }
}
