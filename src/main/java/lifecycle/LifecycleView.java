package lifecycle;

import android.content.Intent;

/**
 * A view that follows the lifecycle of the screen that holds it: the activity (through
 * LifecycleManager) or the fragment (through AdvancedMsgListener) passes its callbacks on.
 */
public interface LifecycleView {
    void onCreate();

    void onCreateView();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onWindowFocusChanged(boolean hasWindowFocus);

    void onSupportVisible();

    void onSupportInvisible();
}
