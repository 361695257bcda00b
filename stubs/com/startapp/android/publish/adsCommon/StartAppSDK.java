// Stand-in for the StartApp SDK, which is not served: no ad ever fills or shows.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /**
     * Sets nothing up, while the real call initializes the SDK with the app id.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
