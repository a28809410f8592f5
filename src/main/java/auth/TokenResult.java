/*
 * Immutable token value with its creation and expiration times. The implementation class,
 * AutoValue_TokenResult, is generated by AutoValue.
 */
package auth;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TokenResult {

    /**
     * The builder for this object.
     */
    @AutoValue.Builder
    public static abstract class Builder {

        @NonNull
        public abstract TokenResult build();

        @NonNull
        public abstract Builder setExpirationTime(long expirationTime);

        @NonNull
        public abstract Builder setCreationTime(long creationTime);

        @NonNull
        public abstract Builder setToken(@NonNull String token);
    }

    @NonNull

    public abstract String getToken();

    @NonNull
    public abstract long getExpirationTime();

    @NonNull
    public abstract long getCreationTime();

    @NonNull
    public static Builder builder() {
        // The generated builder's build throws IllegalStateException unless token, expiration time
        // and creation time have all been set.
        return new AutoValue_TokenResult.Builder();
    }

}
