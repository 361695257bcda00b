// Stand-in for Google Mobile Ads, which is not served: no ad ever fills.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    interface Target {
        AdListener listener();
    }

    /**
     * Answers a load later on the main looper, always with no fill: the listener is read when the
     * answer comes, so one set right after loadAd still hears it.
     */
    static void noFill(Target target) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = target.listener();
            if (listener != null) {
                listener.onAdFailedToLoad(3); // no fill
            }
        });
    }
}
