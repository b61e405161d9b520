// Stand-in for Firebase Realtime Database: no server; the tree of values lives in memory for the
// process, so what the app writes can be read back (DatabaseReference.get).
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The root of the tree: each key maps to a value or to a Map of children. */
    final Map<String, Object> root = new LinkedHashMap<>();
    private long pushCount;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** A new child key; later keys sort after earlier ones, as push ids do. */
    synchronized String nextPushKey() {
        return String.format(java.util.Locale.ROOT, "-P%019d", ++pushCount);
    }
}
