// Stand-in for the house-ad library com.adsmanager.prelaxadsp, which is not served: it holds no ads.
package com.adsmanager.prelaxadsp.InterstitialAdsDesign;

import android.app.Activity;

/**
 * Has no house ad to show, so it closes at once and hands on to the listener.
 */
public class BackPressInterstitialAds {
    private final setOnBackPressListener listener;

    public BackPressInterstitialAds(Activity activity, setOnBackPressListener listener, String designId) {
        this.listener = listener;
    }

    public BackPressInterstitialAds(Activity activity, setOnBackPressListener listener, String designId, int theme) {
        this(activity, listener, designId);
    }

    public void onBackPressed() {
        listener.onClick();
    }
}
