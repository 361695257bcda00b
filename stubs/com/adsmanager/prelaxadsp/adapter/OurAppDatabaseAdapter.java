// Stand-in for the house-ad library com.adsmanager.prelaxadsp, which is not served: it holds no ads.
package com.adsmanager.prelaxadsp.adapter;

import android.content.Context;

public class OurAppDatabaseAdapter {
    public OurAppDatabaseAdapter(Context context) {
    }

    /**
     * The number of house ads stored: none.
     */
    public int getRecordFoundOrNot() {
        return 0;
    }
}
