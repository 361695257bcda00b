// Stand-in for the Facebook SDK, which is not served: an ad service that is not rebuilt.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    /**
     * Records nothing, unlike the real app-activation event.
     */
    public static void activateApp(Context context) {
    }
}
