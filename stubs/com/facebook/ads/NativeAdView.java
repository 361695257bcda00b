// Stand-in for Facebook Audience Network, which is not served: no ad ever fills.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_300
    }

    /**
     * Returns an empty view, not a rendered ad.
     */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new View(context);
    }
}
