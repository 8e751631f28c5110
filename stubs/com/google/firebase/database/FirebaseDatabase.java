// Stands in for Firebase Realtime Database's FirebaseDatabase: one tree of JSON-like values held in this process, seeded from the file named by -Dboostlike.seed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    // Children are kept in Firebase's key order: integer keys first (by value), then the others.
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = intKey(a), y = intKey(b);
        if (x != null && y != null) return x.compareTo(y);
        return x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };

    // Nodes are never changed once in the tree: a write copies the maps along its path, so a
    // snapshot keeps the data it was taken from.
    private Object root;
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private static final class Registration {
        final String path;
        final ValueEventListener listener;

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private FirebaseDatabase(Object root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        // Needs no initialized FirebaseApp, unlike the SDK, which throws IllegalStateException
        // without a default app.
        if (instance == null) instance = new FirebaseDatabase(loadSeed());
        return instance;
    }

    // Test hook: the next getInstance() starts again from the seed file.
    public static synchronized void reset() {
        instance = null;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    private static Object loadSeed() {
        File file = new File(System.getProperty("boostlike.seed", "stubs/seed/seed.json"));
        if (!file.isFile()) return null;
        try {
            return toTree(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Cannot read seed " + file + ": " + e.getMessage());
        }
    }

    static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(segment);
        }
        return sb.toString();
    }

    static String join(String path, String child) {
        String c = normalize(child);
        return path.isEmpty() ? c : c.isEmpty() ? path : path + "/" + c;
    }

    static Object valueAt(Object node, String path) {
        if (path.isEmpty()) return node;
        for (String segment : path.split("/")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    synchronized Object read(String path) {
        return valueAt(root, path);
    }

    // Applies the (path -> tree value) writes at once, then tells every listener whose data changed.
    Task<Void> write(Map<String, Object> writes) {
        Object before, after;
        synchronized (this) {
            before = root;
            for (Map.Entry<String, Object> w : writes.entrySet()) {
                root = put(root, w.getKey().isEmpty() ? new String[0] : w.getKey().split("/"), 0, w.getValue());
            }
            after = root;
        }
        for (Registration r : registrations) {
            Object old = valueAt(before, r.path), now = valueAt(after, r.path);
            if (old == null ? now != null : !old.equals(now)) deliver(r.path, now, r.listener, r);
        }
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> done.setResult(null));
        return done.getTask();
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] segments, int i, Object value) {
        if (i == segments.length) return value;
        TreeMap<String, Object> map = node instanceof Map ? new TreeMap<>((SortedMap<String, Object>) node) : new TreeMap<>(KEY_ORDER);
        Object child = put(map.get(segments[i]), segments, i + 1, value);
        if (child == null) map.remove(segments[i]);
        else map.put(segments[i], child);
        return map.isEmpty() ? null : map;
    }

    void listen(String path, ValueEventListener listener, boolean keep) {
        Registration r = null;
        if (keep) registrations.add(r = new Registration(path, listener));
        deliver(path, read(path), listener, r);
    }

    void unlisten(String path, ValueEventListener listener) {
        for (Registration r : registrations) {
            if (r.path.equals(path) && r.listener == listener) registrations.remove(r);
        }
    }

    private void deliver(String path, Object value, ValueEventListener listener, Registration r) {
        DataSnapshot snapshot = new DataSnapshot(path, value);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (r == null || registrations.contains(r)) listener.onDataChange(snapshot);
        });
    }

    static Long intKey(String key) {
        if (!key.matches("-?\\d{1,10}") || key.matches("-?0\\d+|-0")) return null;
        long v = Long.parseLong(key);
        return v < Integer.MIN_VALUE || v > Integer.MAX_VALUE ? null : v;
    }

    // Java value -> tree value: maps stay maps, lists become maps keyed "0".."n-1", whole numbers
    // are Longs, other numbers Doubles, objects go through their getters and public fields;
    // null and empty containers mean "nothing here".
    static Object toTree(Object v) {
        if (v == null || v == JSONObject.NULL) return null;
        if (v instanceof String || v instanceof Boolean) return v;
        // Characters become one-letter strings here, while the SDK refuses to serialize a
        // Character.
        if (v instanceof Character || v instanceof Enum) return v.toString();
        if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
            return d == Math.rint(d) && Math.abs(d) < 9.0E15 ? (Object) (long) d : (Object) d;
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        try {
            if (v instanceof JSONObject) {
                for (Iterator<String> keys = ((JSONObject) v).keys(); keys.hasNext(); ) {
                    String k = keys.next();
                    putChild(map, k, ((JSONObject) v).get(k));
                }
            } else if (v instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) v).length(); i++) putChild(map, String.valueOf(i), ((JSONArray) v).get(i));
            } else if (v instanceof Map) {
                // Non-string keys are turned into text here, where the SDK throws for them.
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) putChild(map, String.valueOf(e.getKey()), e.getValue());
            } else if (v instanceof Collection) {
                int i = 0;
                for (Object item : (Collection<?>) v) putChild(map, String.valueOf(i++), item);
            } else if (v.getClass().isArray()) {
                for (int i = 0; i < Array.getLength(v); i++) putChild(map, String.valueOf(i), Array.get(v, i));
            } else {
                boolean found = false;
                // Annotations such as @Exclude and @PropertyName are not honored here, unlike the
                // SDK.
                for (Method m : v.getClass().getMethods()) {
                    boolean is = m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class;
                    String name = propertyName(m.getName(), is && m.getName().startsWith("is") ? "is" : "get");
                    if (name != null && m.getParameterTypes().length == 0 && m.getReturnType() != void.class
                            && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class) {
                        putChild(map, name, m.invoke(v));
                        found = true;
                    }
                }
                for (Field f : v.getClass().getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                        putChild(map, f.getName(), f.get(v));
                        found = true;
                    }
                }
                if (!found) throw new DatabaseException("No properties to serialize found on class " + v.getClass().getName());
            }
        } catch (JSONException | ReflectiveOperationException e) {
            throw new DatabaseException("Cannot store " + v.getClass().getName() + ": " + e);
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(Map<String, Object> map, String key, Object value) {
        Object t = toTree(value);
        if (t != null) map.put(key, t);
    }

    // "getCoinCount" -> "coinCount", "getURL" -> "url" (Firebase lower-cases the leading capitals).
    static String propertyName(String method, String prefix) {
        if (!method.startsWith(prefix) || method.length() == prefix.length()) return null;
        char[] c = method.substring(prefix.length()).toCharArray();
        for (int i = 0; i < c.length && Character.isUpperCase(c[i]); i++) c[i] = Character.toLowerCase(c[i]);
        return new String(c);
    }
}
