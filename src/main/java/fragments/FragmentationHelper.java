package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Looks up StackFragments in a FragmentManager.
 */
public final class FragmentationHelper {
    private FragmentationHelper() {
    }

    /**
     * The last added StackFragment of the manager, or null.
     */
    public static StackFragment getTopFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return null;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof StackFragment && fragment.isAdded()) {
                return (StackFragment) fragment;
            }
        }
        return null;
    }

    /**
     * The fragment of exactly this class, searched by its tag (the class name) and then among the
     * added fragments.
     */
    @SuppressWarnings("unchecked")
    public static <T extends StackFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        if (fragmentManager == null) {
            return null;
        }
        Fragment byTag = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (fragmentClass.isInstance(byTag)) {
            return (T) byTag;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }
}
