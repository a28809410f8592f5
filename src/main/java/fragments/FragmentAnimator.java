/*
 * Four animation resource ids, for the enter, exit, pop-enter and pop-exit transitions. The
 * no-argument constructor leaves all four at 0.
 */
package fragments;

import androidx.annotation.AnimRes;

/**
 * The animations used when fragments are started and popped (0: none).
 */
public class FragmentAnimator {
    public int enter;
    public int exit;
    public int popEnter;
    public int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    /**
     * Returns a new object with the same ids, so changing it leaves this one as it was.
     */
    public FragmentAnimator copy() {
        return new FragmentAnimator(enter, exit, popEnter, popExit);
    }
}
