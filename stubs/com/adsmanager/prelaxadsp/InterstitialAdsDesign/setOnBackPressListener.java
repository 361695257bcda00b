// Stand-in for the house-ad library com.adsmanager.prelaxadsp, which is not served: it holds no ads.
package com.adsmanager.prelaxadsp.InterstitialAdsDesign;

public interface setOnBackPressListener {
    void onClick();
}
