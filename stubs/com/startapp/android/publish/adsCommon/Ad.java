// Stand-in for the StartApp SDK, which is not served: no ad ever fills or shows.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
