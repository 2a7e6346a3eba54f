// Stand-in for Facebook Audience Network's AdSettings: test devices are not recorded.
package com.facebook.ads;

public final class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
