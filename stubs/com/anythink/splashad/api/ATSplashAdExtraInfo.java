/*
 * Stand-in for the AnyThink (TopOn) ads SDK's splash dismissal info (com.anythink.splashad.api,
 * not on Maven Central).
 */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
