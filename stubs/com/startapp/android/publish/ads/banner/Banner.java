// Stand-in for the StartApp SDK, which is not served: no ad ever fills or shows.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A plain view that asks for its ad when made and later tells its listener that none came.
 */
public class Banner extends View {
    private BannerListener listener;

    public Banner(Activity activity) {
        super(activity);
        // No ad ever fills it, so it takes no room on the screen.
        setVisibility(GONE);
        // Always reports failure, on a later main-looper turn, so a listener set just after
        // construction still hears it. The real banner can receive an ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
