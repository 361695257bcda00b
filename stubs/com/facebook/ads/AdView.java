// Stand-in for Facebook Audience Network, which is not served: no ad ever fills.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        // No ad ever fills it, so it takes no room on the screen.
        setVisibility(GONE);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always answers onError, while the real view may load an ad.
     */
    public void loadAd() {
        NoFill.answer(this, () -> listener);
    }
}
