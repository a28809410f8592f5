package app.config;

import user.model.ShieldUserList;

/**
 * reportIds takes a whole array; getSessionInfo returns a ShieldUserList.
 */
public interface AppSession {
    void reportIds(long[] ids);

    ShieldUserList getSessionInfo();

    /** The shielded-user list under the name the user controllers use. */
    default ShieldUserList getShieldUserCache() {
        return getSessionInfo();
    }
}
