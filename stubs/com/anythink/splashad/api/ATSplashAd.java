/*
 * Stand-in for the AnyThink (TopOn) ads SDK's splash ad (com.anythink.splashad.api, not on Maven
 * Central). The app only holds a reference to one; no splash ad is loaded here.
 */
package com.anythink.splashad.api;

public class ATSplashAd {
}
