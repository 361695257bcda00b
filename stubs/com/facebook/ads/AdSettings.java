// Stand-in for Facebook Audience Network, which is not served: no ad ever fills.
package com.facebook.ads;

public class AdSettings {
    /**
     * Ignores the hash, while the real call registers it as a test device.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
