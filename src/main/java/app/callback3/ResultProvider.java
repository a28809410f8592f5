/*
 * Result source contract: provide passes results to a non-null consumer as AIGCIndexSection
 * values.
 */
package app.callback3;

import androidx.annotation.NonNull;

public interface ResultProvider<T> {

    public interface ResultConsumer<T> {
        void accept(AIGCIndexSection<T> value);
    }

    void provide(@NonNull ResultConsumer<T> resultConsumer);
}
