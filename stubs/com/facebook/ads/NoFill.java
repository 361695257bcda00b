// Stand-in for Facebook Audience Network, which is not served: no ad ever fills.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Answers a load later on the main looper, as the network does, always with an error: the
 * listener is read when the answer comes, not when the load was asked for.
 */
class NoFill {
    interface Target {
        AdListener listener();
    }

    static void answer(Ad ad, Target target) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = target.listener();
            if (listener != null) {
                listener.onError(ad, new AdError());
            }
        });
    }
}
