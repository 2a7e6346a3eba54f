// Stand-in for Firebase Realtime Database's DatabaseReference (j = getRoot, g = child,
// b = addListenerForSingleValueEvent). The tree is read from the JSON file named by the system
// property stub.firebase.json; the listener is called on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    public DatabaseReference j() {
        return new DatabaseReference(new ArrayList<>());
    }

    public DatabaseReference g(String name) {
        List<String> childPath = new ArrayList<>(path);
        childPath.add(name);
        return new DatabaseReference(childPath);
    }

    public void b(ValueEventListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each call rereads the whole tree from a local file instead of a server, and without the
        // property the listener gets an error in place of data.
        String file = System.getProperty("stub.firebase.json");
        if (file == null) {
            mainHandler.post(() -> listener.a(new DatabaseError("system property stub.firebase.json is not set")));
            return;
        }
        JsonElement node;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            node = JsonParser.parseReader(reader);
        } catch (Exception e) {
            mainHandler.post(() -> listener.a(new DatabaseError("cannot read " + file + ": " + e)));
            return;
        }
        DataSnapshot snapshot = new DataSnapshot(node);
        for (String name : path) {
            snapshot = snapshot.a(name);
        }
        DataSnapshot result = snapshot;
        mainHandler.post(() -> listener.b(result));
    }
}
