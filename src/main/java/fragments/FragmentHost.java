package fragments;

/**
 * An activity that holds a stack of StackFragments (SupportActivity).
 */
public interface FragmentHost {
    SupportDelegate getSupportDelegate();

    FragmentAnimator getFragmentAnimator();

    FragmentAnimator onCreateFragmentAnimator();

    void onBackPressedSupport();
}
