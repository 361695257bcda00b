// Stand-in for the house-ad library com.adsmanager.prelaxadsp, which is not served: it holds no ads.
package com.adsmanager.prelaxadsp.NativeAdsDesigns;

import android.app.Activity;
import android.view.View;

public class NativeAdsDesign {
    public View NativeAdsDesigns(Activity activity) {
        return new View(activity);
    }

    public View NativeBannerAdsDesign(Activity activity) {
        return new View(activity);
    }
}
