// Stand-in for the Firebase Realtime Database SDK (chat server, not available here): the in-process database, a tree in memory.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps the whole database as a tree of sorted maps in memory. It lives only as long as the
 * process and is shared with no other client, unlike the SDK's server-backed data. Each write
 * rebuilds the maps along its path and then re-runs every registered listener. Push keys end in a
 * count of keys made in the same millisecond, where the SDK uses random characters.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    static final Comparator<String> KEYS = (a, b) -> {
        boolean na = a.matches("-?\\d{1,9}"), nb = b.matches("-?\\d{1,9}");
        return na && nb ? Integer.compare(Integer.parseInt(a), Integer.parseInt(b)) : na ? -1 : nb ? 1 : a.compareTo(b);
    };
    final Handler main = new Handler(Looper.getMainLooper());
    final List<Query.Registration> registrations = new ArrayList<>();
    private Object root;
    private long lastPush;
    private int pushCount;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    static List<String> split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out;
    }

    synchronized Object get(List<String> path) {
        Object node = root;
        for (String s : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(s) : null;
        }
        return node;
    }

    synchronized void set(List<String> path, Object value) {
        root = put(root, path, 0, value);
        for (Query.Registration r : new ArrayList<>(registrations)) {
            r.dispatch();
        }
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        Map<String, Object> map = new TreeMap<>(KEYS);
        if (node instanceof Map) map.putAll((Map<String, Object>) node);
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i));
        else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    /** A push id: 8 chars of time then 12 of sequence, so keys sort in the order they were made. */
    synchronized String pushKey() {
        String chars = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
        long now = System.currentTimeMillis();
        pushCount = now == lastPush ? pushCount + 1 : 0;
        lastPush = now;
        char[] key = new char[20];
        long seq = pushCount;
        for (int i = 19; i >= 0; i--) {
            long part = i < 8 ? now : seq;
            key[i] = chars.charAt((int) (part % 64));
            if (i < 8) now /= 64;
            else seq /= 64;
        }
        return new String(key);
    }
}
