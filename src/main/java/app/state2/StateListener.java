/*
 * Callback that receives each new state value, which is never null.
 */
package app.state2;

import androidx.annotation.NonNull;

public interface StateListener<StateT> {
    void onStateChanged(@NonNull StateT newState);
}
