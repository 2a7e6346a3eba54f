// Stand-in for Firebase's FirebaseApp (initializeApp as n): nothing is set up or sent.
package com.google.firebase;

import android.content.Context;

public class g_2 {
    /**
     * Returns void, while initializeApp returns the FirebaseApp.
     */
    public static void n(Context context) {
    }
}
