/* Stand-in for MobSDK's SharePrefrenceHelper (com.mob.tools.utils, MobTech), a vendor SDK that no registry
 * serves: a typed key-value store over SharedPreferences, used by the project's PersistentStore.
 * Each value is kept as "<type>:<expiry>:<payload>": strings and numbers as text, Parcelables (single, list,
 * map, array) marshalled through Parcel and Base64, other objects through Java serialization.
 * The optional time argument of the put methods is the value's lifetime in milliseconds (0 or less: no
 * expiry); an expired value reads as absent.
 * Getters named ...Throwable raise MobPersistence.NoValidDataException when the value is absent (one-argument
 * forms) or unreadable / of another type (all forms); the forms with a default return it for an absent value.
 * getInt / getLong never throw and give 0 (or the default) instead. */
package com.mob.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SharePrefrenceHelper {
    private final Context context;
    private SharedPreferences prefs;

    public SharePrefrenceHelper(Context context) {
        this.context = context;
    }

    /** Opens (creates) the store named name, version version; the third argument is not needed here. */
    public void open(String name, int version, String extra) {
        prefs = context.getSharedPreferences(name + "_" + version, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        if (prefs == null) {
            open("mob_share_prefrence", 1, null);
        }
        return prefs;
    }

    // ---- writing -------------------------------------------------------------------------------

    private void write(String key, char type, String payload, long time) {
        long expiry = time > 0 ? System.currentTimeMillis() + time : 0;
        prefs().edit().putString(key, type + ":" + expiry + ":" + payload).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public void putString(String key, String value) {
        putString(key, value, 0);
    }

    public void putString(String key, String value, long time) {
        if (value == null) remove(key);
        else write(key, 's', value, time);
    }

    public void putInt(String key, Integer value) {
        putInt(key, value, 0);
    }

    public void putInt(String key, Integer value, long time) {
        if (value == null) remove(key);
        else write(key, 'i', value.toString(), time);
    }

    public void putLong(String key, Long value) {
        putLong(key, value, 0);
    }

    public void putLong(String key, Long value, long time) {
        if (value == null) remove(key);
        else write(key, 'l', value.toString(), time);
    }

    public void putDouble(String key, Double value) {
        putDouble(key, value, 0);
    }

    public void putDouble(String key, Double value, long time) {
        if (value == null) remove(key);
        else write(key, 'd', value.toString(), time);
    }

    public void putBoolean(String key, Boolean value) {
        putBoolean(key, value, 0);
    }

    public void putBoolean(String key, Boolean value, long time) {
        if (value == null) remove(key);
        else write(key, 'b', value.toString(), time);
    }

    public void put(String key, Object value) {
        put(key, value, 0);
    }

    /** Stores value under its own type (so the typed getters read it back). */
    public void put(String key, Object value, long time) {
        if (value == null) {
            remove(key);
        } else if (value instanceof String) {
            putString(key, (String) value, time);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value, time);
        } else if (value instanceof Long) {
            putLong(key, (Long) value, time);
        } else if (value instanceof Double || value instanceof Float) {
            putDouble(key, ((Number) value).doubleValue(), time);
        } else if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value, time);
        } else if (value instanceof Parcelable) {
            putParcel(key, (Parcelable) value, time);
        } else if (value instanceof Serializable) {
            write(key, 'o', serialize((Serializable) value), time);
        } else {
            putString(key, value.toString(), time);
        }
    }

    public void putParcel(String key, Parcelable parcel) {
        putParcel(key, parcel, 0);
    }

    public void putParcel(String key, Parcelable parcel, long time) {
        if (parcel == null) {
            remove(key);
            return;
        }
        Parcel p = Parcel.obtain();
        try {
            p.writeParcelable(parcel, 0);
            write(key, 'p', encode(p), time);
        } finally {
            p.recycle();
        }
    }

    public <T extends Parcelable> void putParcelList(String key, List<T> value) {
        putParcelList(key, value, 0);
    }

    public <T extends Parcelable> void putParcelList(String key, List<T> value, long time) {
        if (value == null) {
            remove(key);
            return;
        }
        Parcel p = Parcel.obtain();
        try {
            p.writeInt(value.size());
            for (T item : value) p.writeParcelable(item, 0);
            write(key, 'L', encode(p), time);
        } finally {
            p.recycle();
        }
    }

    public <T extends Parcelable> void putParcelMap(String key, Map<String, T> value) {
        putParcelMap(key, value, 0);
    }

    public <T extends Parcelable> void putParcelMap(String key, Map<String, T> value, long time) {
        if (value == null) {
            remove(key);
            return;
        }
        Parcel p = Parcel.obtain();
        try {
            p.writeInt(value.size());
            for (Map.Entry<String, T> e : value.entrySet()) {
                p.writeString(e.getKey());
                p.writeParcelable(e.getValue(), 0);
            }
            write(key, 'M', encode(p), time);
        } finally {
            p.recycle();
        }
    }

    public <T extends Parcelable> void putParcelArray(String key, T[] value) {
        putParcelArray(key, value, 0);
    }

    public <T extends Parcelable> void putParcelArray(String key, T[] value, long time) {
        if (value == null) {
            remove(key);
            return;
        }
        Parcel p = Parcel.obtain();
        try {
            p.writeInt(value.length);
            for (T item : value) p.writeParcelable(item, 0);
            write(key, 'A', encode(p), time);
        } finally {
            p.recycle();
        }
    }

    // ---- reading -------------------------------------------------------------------------------

    /** The stored {type, payload}, or null when absent or expired. */
    private String[] read(String key) throws MobPersistence.NoValidDataException {
        String raw;
        try {
            raw = prefs().getString(key, null);
        } catch (ClassCastException e) {
            throw new MobPersistence.NoValidDataException("not a stored value: " + key);
        }
        if (raw == null) return null;
        int a = raw.indexOf(':');
        int b = a < 0 ? -1 : raw.indexOf(':', a + 1);
        if (a != 1 || b < 0) throw new MobPersistence.NoValidDataException("corrupt value: " + key);
        long expiry;
        try {
            expiry = Long.parseLong(raw.substring(a + 1, b));
        } catch (NumberFormatException e) {
            throw new MobPersistence.NoValidDataException("corrupt value: " + key);
        }
        if (expiry > 0 && System.currentTimeMillis() > expiry) {
            remove(key);
            return null;
        }
        return new String[]{raw.substring(0, 1), raw.substring(b + 1)};
    }

    private String[] require(String key) throws MobPersistence.NoValidDataException {
        String[] v = read(key);
        if (v == null) throw new MobPersistence.NoValidDataException("no value for " + key);
        return v;
    }

    private static MobPersistence.NoValidDataException wrongType(String key) {
        return new MobPersistence.NoValidDataException("value of another type for " + key);
    }

    public String getStringThrowable(String key) throws MobPersistence.NoValidDataException {
        return asString(key, require(key));
    }

    public String getStringThrowable(String key, String defaultValue) throws MobPersistence.NoValidDataException {
        String[] v = read(key);
        return v == null ? defaultValue : asString(key, v);
    }

    private static String asString(String key, String[] v) throws MobPersistence.NoValidDataException {
        if (!"s".equals(v[0])) throw wrongType(key);
        return v[1];
    }

    private static Number asNumber(String key, String[] v) throws MobPersistence.NoValidDataException {
        try {
            switch (v[0]) {
                case "i":
                case "l":
                    return Long.parseLong(v[1]);
                case "d":
                    return Double.parseDouble(v[1]);
                default:
                    throw wrongType(key);
            }
        } catch (NumberFormatException e) {
            throw wrongType(key);
        }
    }

    public int getIntThrowable(String key, int defaultValue) throws MobPersistence.NoValidDataException {
        String[] v = read(key);
        return v == null ? defaultValue : asNumber(key, v).intValue();
    }

    public long getLongThrowable(String key) throws MobPersistence.NoValidDataException {
        return asNumber(key, require(key)).longValue();
    }

    public long getLongThrowable(String key, long defaultValue) throws MobPersistence.NoValidDataException {
        String[] v = read(key);
        return v == null ? defaultValue : asNumber(key, v).longValue();
    }

    public double getDoubleThrowable(String key) throws MobPersistence.NoValidDataException {
        return asNumber(key, require(key)).doubleValue();
    }

    public double getDoubleThrowable(String key, double defaultValue) throws MobPersistence.NoValidDataException {
        String[] v = read(key);
        return v == null ? defaultValue : asNumber(key, v).doubleValue();
    }

    public boolean getBooleanThrowable(String key) throws MobPersistence.NoValidDataException {
        String[] v = require(key);
        if (!"b".equals(v[0])) throw wrongType(key);
        return Boolean.parseBoolean(v[1]);
    }

    public boolean getBooleanThrowable(String key, boolean defaultValue) throws MobPersistence.NoValidDataException {
        String[] v = read(key);
        if (v == null) return defaultValue;
        if (!"b".equals(v[0])) throw wrongType(key);
        return Boolean.parseBoolean(v[1]);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        try {
            return getIntThrowable(key, defaultValue);
        } catch (MobPersistence.NoValidDataException e) {
            return defaultValue;
        }
    }

    public long getLong(String key) {
        try {
            return getLongThrowable(key, 0L);
        } catch (MobPersistence.NoValidDataException e) {
            return 0L;
        }
    }

    /** The stored value as the type it was put with. */
    public Object getThrowable(String key) throws MobPersistence.NoValidDataException {
        return asObject(key, require(key));
    }

    public Object getThrowable(String key, Object defaultValue) throws MobPersistence.NoValidDataException {
        String[] v = read(key);
        return v == null ? defaultValue : asObject(key, v);
    }

    private Object asObject(String key, String[] v) throws MobPersistence.NoValidDataException {
        try {
            switch (v[0]) {
                case "s":
                    return v[1];
                case "i":
                    return Integer.parseInt(v[1]);
                case "l":
                    return Long.parseLong(v[1]);
                case "d":
                    return Double.parseDouble(v[1]);
                case "b":
                    return Boolean.parseBoolean(v[1]);
                case "o":
                    return deserialize(v[1]);
                case "p":
                    return readParcel(key, v, null);
                default:
                    throw wrongType(key);
            }
        } catch (NumberFormatException e) {
            throw wrongType(key);
        }
    }

    public <T extends Parcelable> T getParcelThrowable(String key, Class<T> clazz) throws MobPersistence.NoValidDataException {
        return readParcel(key, require(key), clazz);
    }

    public <T> T getParcelThrowable(String key, Class<T> clazz, T defaultValue) throws MobPersistence.NoValidDataException {
        String[] v = read(key);
        return v == null ? defaultValue : readParcel(key, v, clazz);
    }

    private <T> T readParcel(String key, String[] v, Class<T> clazz) throws MobPersistence.NoValidDataException {
        if (!"p".equals(v[0])) throw wrongType(key);
        Parcel p = decode(key, v[1]);
        try {
            Object o = p.readParcelable(loader(clazz));
            return cast(key, o, clazz);
        } catch (RuntimeException e) {
            throw wrongType(key);
        } finally {
            p.recycle();
        }
    }

    public <T extends Parcelable> List<T> getParcelListThrowable(String key, Class<T> clazz) throws MobPersistence.NoValidDataException {
        return readList(key, require(key), clazz);
    }

    public <T extends Parcelable> List<T> getParcelListThrowable(String key, Class<T> clazz, List<T> defaultValue) throws MobPersistence.NoValidDataException {
        String[] v = read(key);
        return v == null ? defaultValue : readList(key, v, clazz);
    }

    private <T extends Parcelable> List<T> readList(String key, String[] v, Class<T> clazz) throws MobPersistence.NoValidDataException {
        if (!"L".equals(v[0])) throw wrongType(key);
        Parcel p = decode(key, v[1]);
        try {
            int n = p.readInt();
            List<T> list = new ArrayList<>(Math.max(0, n));
            for (int i = 0; i < n; i++) list.add(cast(key, p.readParcelable(loader(clazz)), clazz));
            return list;
        } catch (RuntimeException e) {
            throw wrongType(key);
        } finally {
            p.recycle();
        }
    }

    public <T extends Parcelable> Map<String, T> getParcelMapThrowable(String key, Class<T> clazz) throws MobPersistence.NoValidDataException {
        return readMap(key, require(key), clazz);
    }

    public <T extends Parcelable> Map<String, T> getParcelMapThrowable(String key, Class<T> clazz, Map<String, T> defaultValue) throws MobPersistence.NoValidDataException {
        String[] v = read(key);
        return v == null ? defaultValue : readMap(key, v, clazz);
    }

    private <T extends Parcelable> Map<String, T> readMap(String key, String[] v, Class<T> clazz) throws MobPersistence.NoValidDataException {
        if (!"M".equals(v[0])) throw wrongType(key);
        Parcel p = decode(key, v[1]);
        try {
            int n = p.readInt();
            Map<String, T> map = new LinkedHashMap<>();
            for (int i = 0; i < n; i++) {
                String k = p.readString();
                map.put(k, cast(key, p.readParcelable(loader(clazz)), clazz));
            }
            return map;
        } catch (RuntimeException e) {
            throw wrongType(key);
        } finally {
            p.recycle();
        }
    }

    public <T extends Parcelable> T[] getParcelArrayThrowable(String key, Class<T> clazz) throws MobPersistence.NoValidDataException {
        return readArray(key, require(key), clazz);
    }

    public <T extends Parcelable> T[] getParcelArrayThrowable(String key, Class<T> clazz, T[] defaultValue) throws MobPersistence.NoValidDataException {
        String[] v = read(key);
        return v == null ? defaultValue : readArray(key, v, clazz);
    }

    @SuppressWarnings("unchecked")
    private <T extends Parcelable> T[] readArray(String key, String[] v, Class<T> clazz) throws MobPersistence.NoValidDataException {
        if (!"A".equals(v[0])) throw wrongType(key);
        Parcel p = decode(key, v[1]);
        try {
            int n = p.readInt();
            T[] array = (T[]) Array.newInstance(clazz, Math.max(0, n));
            for (int i = 0; i < n; i++) array[i] = cast(key, p.readParcelable(loader(clazz)), clazz);
            return array;
        } catch (RuntimeException e) {
            throw wrongType(key);
        } finally {
            p.recycle();
        }
    }

    // ---- encoding ------------------------------------------------------------------------------

    private static ClassLoader loader(Class<?> clazz) {
        return clazz != null ? clazz.getClassLoader() : SharePrefrenceHelper.class.getClassLoader();
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(String key, Object o, Class<T> clazz) throws MobPersistence.NoValidDataException {
        if (o != null && clazz != null && !clazz.isInstance(o)) throw wrongType(key);
        return (T) o;
    }

    private static String encode(Parcel p) {
        return Base64.encodeToString(p.marshall(), Base64.NO_WRAP);
    }

    private static Parcel decode(String key, String payload) throws MobPersistence.NoValidDataException {
        byte[] bytes;
        try {
            bytes = Base64.decode(payload, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw wrongType(key);
        }
        Parcel p = Parcel.obtain();
        p.unmarshall(bytes, 0, bytes.length);
        p.setDataPosition(0);
        return p;
    }

    private static String serialize(Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot store " + value.getClass().getName(), e);
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private static Object deserialize(String payload) throws MobPersistence.NoValidDataException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(payload, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            throw new MobPersistence.NoValidDataException("unreadable value");
        }
    }
}
