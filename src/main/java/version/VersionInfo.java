/*
 * Exposes the app version as a single constant string.
 */
package version;

import androidx.annotation.NonNull;

public final class VersionInfo {
    @NonNull
    public static final String VERSION = "7.0.0";
}
