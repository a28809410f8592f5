package fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A fragment that SupportActivity can stack: it is told when it becomes visible to the user and
 * may handle the back key before its activity does.
 */
public interface StackFragment {
    FragmentDelegate getSupportDelegate();

    /** Called the first time the fragment is visible to the user. */
    void onLazyInitView(@Nullable Bundle savedInstanceState);

    void onEnterAnimationEnd(@Nullable Bundle savedInstanceState);

    /** Called with the arguments of a new start when the fragment is already on the stack. */
    void onNewBundle(Bundle args);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    /** Result of a fragment started with startForResult. */
    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** True when the fragment has handled the back key. */
    boolean onBackPressedSupport();

    FragmentAnimator onCreateFragmentAnimator();
}
