// Stand-in for OneSignal (r1 = startInit, p = its Builder, b0 = the in-focus display option): nothing is sent.
package com.onesignal;

import android.content.Context;

public class u1 {
    /**
     * Only Notification; OneSignal also has None and InAppAlert.
     */
    public enum b0 {
        Notification
    }

    public static p r1(Context context) {
        return new p();
    }

    public static class p {
        public p a(b0 displayOption) {
            return this;
        }

        public p c(boolean unsubscribe) {
            return this;
        }

        public void b() {
        }
    }
}
