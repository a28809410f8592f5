/*
 * Stand-in for the AnyThink ads SDK's consent-dialog callback (com.anythink.core.api, not on Maven
 * Central): told when the consent dialog closes.
 */
package com.anythink.core.api;

public interface ATGDPRConsentDismissListener {
    void onDismiss(ConsentDismissInfo info);

    class ConsentDismissInfo {
    }
}
