// Stand-in for Firebase Realtime Database's FirebaseDatabase (b = getInstance, e = getReference).
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * Unlike Firebase, needs no initialized default app.
     */
    public static FirebaseDatabase b() {
        return INSTANCE;
    }

    public DatabaseReference e() {
        return new DatabaseReference(Collections.emptyList());
    }
}
