// Stand-in for Firebase Realtime Database's ValueEventListener (a = onCancelled, b = onDataChange).
package com.google.firebase.database;

public interface ValueEventListener {
    void a(DatabaseError error);

    void b(DataSnapshot snapshot);
}
