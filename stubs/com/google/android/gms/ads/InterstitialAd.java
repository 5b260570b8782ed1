// Stand-in for the Google Mobile Ads SDK's InterstitialAd, which no registry here serves: an ad
// service is not rebuilt. It has just the members that the app calls, and it never has an ad.
package com.google.android.gms.ads;

public class InterstitialAd {

    public boolean isLoaded() {
        // Always false here, unlike the real SDK once an ad loads.
        return false;
    }

    public void show() {
    }
}
