// Stand-in for Facebook Audience Network, which is not served: no ad ever fills.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
