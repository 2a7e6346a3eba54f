// Stand-in for Firebase Realtime Database's DataSnapshot (a = child, d = getValue) over a JSON node.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    public DataSnapshot a(String name) {
        return new DataSnapshot(node != null && node.isJsonObject() ? node.getAsJsonObject().get(name) : null);
    }

    public <T> T d(Class<T> valueType) {
        // Gson maps fields by name here, not Firebase's own class mapper.
        return node == null || node.isJsonNull() ? null : new Gson().fromJson(node, valueType);
    }
}
