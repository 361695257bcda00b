// Stand-in for the house-ad library com.adsmanager.prelaxadsp, which is not served: it holds no ads.
package com.adsmanager.prelaxadsp.NativeAdsDesigns;

import android.app.Activity;
import android.view.View;

public class BannerAdsDesign {
    public View BannerAdsDesign(Activity activity) {
        return new View(activity);
    }
}
