/*
 * Stand-in for the ad request of Google's ads SDK (not rebuilt here): only the Builder that
 * MainActivity uses. It carries nothing, as no ad server answers here.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
