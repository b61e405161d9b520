// Stand-in for Firebase Realtime Database: no server; the tree of values lives in memory for the
// process, so what the app writes can be read back (DatabaseReference.get).
package com.google.firebase.database;

import java.util.Map;

/** The value at a location when it was read: a written value, or a Map of children. */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public boolean exists() {
        return value != null;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public DataSnapshot child(String path) {
        Object child = value;
        for (String part : path.split("/")) {
            child = child instanceof Map ? ((Map<?, ?>) child).get(part) : null;
        }
        return new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), child);
    }
}
