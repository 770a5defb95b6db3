/*
 * Stand-in for the ad listener of Google's ads SDK (not rebuilt here): the callback MainActivity
 * overrides. The stand-in InterstitialAd never shows an ad, so it is never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
