// Stands in for Firebase Realtime Database's DataSnapshot: the value at one path of the in-process tree, read into Java objects.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String path;
    private final Object value;

    DataSnapshot(String path, Object value) {
        this.path = path;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DataSnapshot child(String pathString) {
        String relative = FirebaseDatabase.normalize(pathString);
        return new DataSnapshot(FirebaseDatabase.join(path, relative), FirebaseDatabase.valueAt(value, relative));
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) children.add(new DataSnapshot(FirebaseDatabase.join(path, (String) e.getKey()), e.getValue()));
        }
        return children;
    }

    public Object getValue() {
        return plain(value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    // Tree value -> HashMap / ArrayList (a map whose keys are mostly 0..n-1) / leaf.
    private static Object plain(Object v) {
        if (!(v instanceof Map)) return v;
        Map<?, ?> map = (Map<?, ?>) v;
        long max = -1;
        for (Object k : map.keySet()) {
            Long i = FirebaseDatabase.intKey((String) k);
            max = i == null || i < 0 || max == Long.MAX_VALUE ? Long.MAX_VALUE : Math.max(max, i);
        }
        if (max < 2L * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(plain(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) copy.put((String) e.getKey(), plain(e.getValue()));
        return copy;
    }

    private static Object convert(Object v, Class<?> type) {
        if (v == null) return null;
        if (type == Object.class || Map.class.isAssignableFrom(type) && v instanceof Map || List.class.isAssignableFrom(type)) return plain(v);
        if (type == String.class) {
            if (v instanceof Map) throw new DatabaseException("Failed to convert a value of type Map to String");
            // Any non-map leaf becomes its text here, while the SDK throws unless the stored value
            // already is a String.
            return v.toString();
        }
        if (type == Boolean.class || type == boolean.class) {
            if (v instanceof Boolean) return v;
            // Strings are parsed here, while the SDK accepts only a stored boolean.
            if (v instanceof String) return Boolean.valueOf((String) v);
            throw new DatabaseException("Failed to convert " + v + " to boolean");
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
            Number n;
            try {
                // Numeric text is parsed, and out-of-range values wrap or truncate below, where
                // the SDK throws both for strings and for numbers outside the target type's range.
                n = v instanceof Number ? (Number) v : new BigDecimal(v.toString().trim());
            } catch (NumberFormatException e) {
                throw new DatabaseException("Failed to convert " + v + " to " + type.getSimpleName());
            }
            if (type == Long.class || type == long.class) return n.longValue();
            if (type == Integer.class || type == int.class) return n.intValue();
            if (type == Double.class || type == double.class) return n.doubleValue();
            if (type == Float.class || type == float.class) return n.floatValue();
            if (type == Short.class || type == short.class) return n.shortValue();
            if (type == Byte.class || type == byte.class) return n.byteValue();
            return n;
        }
        if (!(v instanceof Map)) throw new DatabaseException("Failed to convert " + v + " to " + type.getName());
        try {
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) setProperty(bean, (String) e.getKey(), e.getValue());
            return bean;
        } catch (NoSuchMethodException e) {
            throw new DatabaseException(type.getName() + " does not define a no-argument constructor");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to fill " + type.getName() + ": " + e);
        }
    }

    // Through the setter, else the public field, else the field behind a public getter; unknown
    // keys are ignored.
    private static void setProperty(Object bean, String name, Object v) throws ReflectiveOperationException {
        boolean hasGetter = false;
        for (Method m : bean.getClass().getMethods()) {
            if (Modifier.isStatic(m.getModifiers())) continue;
            if (m.getParameterTypes().length == 1 && name.equals(FirebaseDatabase.propertyName(m.getName(), "set"))) {
                m.invoke(bean, convert(v, m.getParameterTypes()[0]));
                return;
            }
            hasGetter |= m.getParameterTypes().length == 0 && (name.equals(FirebaseDatabase.propertyName(m.getName(), "get")) || name.equals(FirebaseDatabase.propertyName(m.getName(), "is")));
        }
        // Unknown keys pass silently here; the SDK logs a warning for them and throws if the class
        // carries @ThrowOnExtraProperties.
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers()) && (hasGetter || Modifier.isPublic(f.getModifiers()))) {
                    f.setAccessible(true);
                    f.set(bean, convert(v, f.getType()));
                    return;
                }
            }
        }
    }
}
