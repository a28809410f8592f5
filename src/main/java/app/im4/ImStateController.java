/*
 * IM login state: initialization, reconnecting, a login check, enter-parameter state listeners,
 * and running a task for an activity once logged in.
 */
package app.im4;

import androidx.fragment.app.FragmentActivity;

import app.community2.ImCommunityGroupEnterParam;

public interface ImStateController {

    void init();

    void runWhenLoggedIn(FragmentActivity activity, Runnable runnable);

    void addStateListener(ImCommunityGroupEnterParam param);

    void reconnect();

    boolean isLoggedIn();
}
