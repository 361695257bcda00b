// Stand-in for Google Mobile Ads, which is not served: no ad ever fills.
package com.google.android.gms.ads;

public enum AdSize {
    SMART_BANNER, MEDIUM_RECTANGLE, LARGE_BANNER
}
