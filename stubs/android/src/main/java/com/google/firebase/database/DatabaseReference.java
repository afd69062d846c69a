// Stand-in for the Firebase Realtime Database SDK (chat server, not available here): a location in the in-memory tree that can be written.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes go only to the in-process tree and reach only listeners in this process, unlike the SDK,
 * which syncs them with the server. Arrays are kept as lists here, not as maps keyed by index.
 */
public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, null, null);
    }

    public DatabaseReference child(String pathString) {
        List<String> child = new ArrayList<>(path);
        child.addAll(FirebaseDatabase.split(pathString));
        return new DatabaseReference(db, child);
    }

    public DatabaseReference push() {
        return child(db.pushKey());
    }

    /** Maps and objects are stored as the tree of their Gson form; null removes the value. */
    public void setValue(Object value) {
        db.set(path, tree(DataSnapshot.GSON.toJsonTree(value)));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    private static Object tree(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> map = new TreeMap<>(FirebaseDatabase.KEYS);
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                Object v = tree(c.getValue());
                if (v != null) map.put(c.getKey(), v);
            }
            return map.isEmpty() ? null : map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement c : e.getAsJsonArray()) list.add(tree(c));
            return list.isEmpty() ? null : list;
        }
        if (e.isJsonNull()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        BigDecimal n = p.getAsBigDecimal();
        return n.stripTrailingZeros().scale() <= 0 ? (Object) n.longValue() : (Object) n.doubleValue();
    }
}
