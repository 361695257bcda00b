/*
 * Callback run when an interstitial closes or none is shown.
 */
package com.healthcare.fakevideocallmessanger.Ad;

public interface onInterstitialAdsClose {
    void onClick();
}
