/*
 * Stand-in for the old AdMob SDK's InterstitialAd, which no registry here serves. Ads are not
 * rebuilt: it takes the request and the listener and serves no ad, so nothing is shown.
 */
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
    public InterstitialAd(Activity activity, String adUnitId) {
    }
    /**
     * loadAd here requests nothing and calls no listener, unlike the SDK's.
     */
    public void loadAd(AdRequest adRequest) {
    }
    public void setAdListener(AdListener adListener) {
    }
    public void show() {
    }
}
