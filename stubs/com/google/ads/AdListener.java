/*
 * Stand-in for the old AdMob SDK's AdListener, which no registry here serves: the callbacks that
 * MainActivity implements. The stand-in InterstitialAd serves no ad, so it calls none of them.
 */
package com.google.ads;

public interface AdListener {
    void onReceiveAd(Ad ad);
    void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);
    void onPresentScreen(Ad ad);
    void onDismissScreen(Ad ad);
    void onLeaveApplication(Ad ad);
}
