// Stand-in for the Firebase Realtime Database SDK (chat server, not available here): a location, optionally ordered by a child and filtered by its value, with its listeners.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Each listener is a registration that is run again after every write. It compares its view with
 * what it last reported and posts the differences to the main looper. Unlike the SDK, no listener
 * ever gets onCancelled, because reads here are never refused.
 */
public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final String orderBy;
    private final String equal;

    Query(FirebaseDatabase db, List<String> path, String orderBy, String equal) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.equal = equal;
    }

    public Query orderByChild(String childPath) {
        return new Query(db, path, childPath, equal);
    }

    public Query equalTo(String value) {
        return new Query(db, path, orderBy, value);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        add(listener);
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        add(listener);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        remove(listener);
    }

    private void add(Object listener) {
        synchronized (db) {
            Registration registration = new Registration(listener);
            db.registrations.add(registration);
            registration.dispatch();
        }
    }

    private void remove(Object listener) {
        synchronized (db) {
            db.registrations.removeIf(r -> r.listener == listener && r.query().path.equals(path));
        }
    }

    /** What this query sees: the node itself, or with an order its matching children in that order. */
    private Object view() {
        Object node = db.get(path);
        if (orderBy == null) return node;
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<String, Object> e : children(node).entrySet()) {
            if (equal == null || equal.equals(orderValue(e.getValue()))) children.add(e);
        }
        children.sort((a, b) -> {
            int c = compare(orderValue(a.getValue()), orderValue(b.getValue()));
            return c != 0 ? c : FirebaseDatabase.KEYS.compare(a.getKey(), b.getKey());
        });
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children) out.put(e.getKey(), e.getValue());
        return out.isEmpty() ? null : out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
    }

    private Object orderValue(Object child) {
        // The order child is looked up as a single key of each child. A deep path such as a/b
        // therefore matches nothing here, while the SDK follows such paths.
        return children(child).get(orderBy);
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }

    private static int compare(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) return c;
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    /** One listener on this query; it remembers what it last reported. */
    final class Registration {
        final Object listener;
        private Object last;
        private boolean started;

        Registration(Object listener) {
            this.listener = listener;
        }

        Query query() {
            return Query.this;
        }

        /** Posts to the main looper the events for what changed since the last call (all of it the first time). */
        void dispatch() {
            Object now = view();
            if (listener instanceof ValueEventListener) {
                if (!started || !Objects.equals(last, now)) {
                    DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), now);
                    post(() -> ((ValueEventListener) listener).onDataChange(snapshot));
                }
            } else {
                ChildEventListener l = (ChildEventListener) listener;
                Map<String, Object> old = children(last);
                Map<String, Object> cur = children(now);
                for (Map.Entry<String, Object> e : old.entrySet()) {
                    if (!cur.containsKey(e.getKey())) {
                        DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                        post(() -> l.onChildRemoved(snapshot));
                    }
                }
                List<Runnable> moved = new ArrayList<>();
                List<Runnable> changed = new ArrayList<>();
                String previous = null;
                for (Map.Entry<String, Object> e : cur.entrySet()) {
                    DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                    String p = previous;
                    Object before = old.get(e.getKey());
                    if (before == null) {
                        post(() -> l.onChildAdded(snapshot, p));
                    } else if (!before.equals(e.getValue())) {
                        if (orderBy != null && !Objects.equals(orderValue(before), orderValue(e.getValue()))) {
                            moved.add(() -> l.onChildMoved(snapshot, p));
                        }
                        changed.add(() -> l.onChildChanged(snapshot, p));
                    }
                    previous = e.getKey();
                }
                moved.forEach(this::post);
                changed.forEach(this::post);
            }
            last = now;
            started = true;
        }

        private void post(Runnable event) {
            db.main.post(() -> {
                synchronized (db) {
                    if (!db.registrations.contains(this)) return;
                }
                event.run();
            });
        }
    }
}
