/*
 * Callback pair receiving a failure or a stored installation entry.
 */
package auth;

import store.InstallationEntry;

public interface ResultListener {
    boolean onFailure(Exception e);

    boolean onResult(InstallationEntry persistedFid);
}
