// Stand-in for the Facebook SDK, which is not served: an ad service that is not rebuilt.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
