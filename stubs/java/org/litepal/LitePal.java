/* Stand-in for LitePal (org.litepal), which no registry serves: an object store over SQLite
 * (android.database.sqlite). Each model class (a LitePalSupport subclass, or any class the code queries)
 * gets one table named after its simple class name, created on first use, with an "id" INTEGER PRIMARY KEY
 * column plus one column per field, found by reflection: every non-static, non-transient field of the class
 * and its superclasses of type int/long/short/byte/boolean/float/double/char (or boxed), String,
 * java.util.Date or byte[]. Column names are the field names in lower case; a field named "id" is the row id.
 * Columns for fields added later are added to an existing table. The database is "litepal.db" in the
 * app's databases folder. */
package org.litepal;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LitePal {
    private static final String DB_NAME = "litepal.db";

    private static Context appContext;
    private static SQLiteDatabase database;
    private static final Map<Class<?>, Map<String, Field>> COLUMNS = new ConcurrentHashMap<>();
    private static final Set<Class<?>> READY_TABLES = new HashSet<>();

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    // ---- queries -------------------------------------------------------------------------------

    /** where("col = ? and col2 = ?", arg1, arg2); no argument or an empty clause matches every row. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(null).order(column);
    }

    /** Every row (in row id order), or only the rows with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return query(modelClass, null, null, null);
        }
        StringBuilder clause = new StringBuilder("id in (");
        String[] conditions = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            clause.append(i == 0 ? "?" : ",?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = clause.append(')').toString();
        return query(modelClass, conditions, null, null);
    }

    /** The row with this id, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = query(modelClass, new String[]{"id = ?", String.valueOf(id)}, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = prepare(modelClass);
        String where = whereClause(conditions);
        try (Cursor c = db.query(tableName(modelClass), new String[]{"id"}, where, whereArgs(conditions), null, null, null, "1")) {
            return c.moveToFirst();
        }
    }

    /** Deletes the matching rows (all rows without conditions); returns how many were deleted. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = prepare(modelClass);
        return db.delete(tableName(modelClass), whereClause(conditions), whereArgs(conditions));
    }

    /** Deletes the row with this id; returns 1, or 0 when there was none. */
    public static int delete(Class<?> modelClass, long id) {
        SQLiteDatabase db = prepare(modelClass);
        return db.delete(tableName(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        SQLiteDatabase db = prepare(modelClass);
        Map<String, Field> columns = columns(modelClass);
        List<T> result = new ArrayList<>();
        String order = orderBy == null || orderBy.trim().isEmpty() ? "id" : orderBy;
        try (Cursor c = db.query(tableName(modelClass), null, whereClause(conditions), whereArgs(conditions), null, null, order, limit)) {
            while (c.moveToNext()) {
                T model = newInstance(modelClass);
                long rowId = c.getLong(c.getColumnIndexOrThrow("id"));
                for (Map.Entry<String, Field> e : columns.entrySet()) {
                    int index = c.getColumnIndex(e.getKey());
                    if (index >= 0) {
                        readField(model, e.getValue(), c, index);
                    }
                }
                if (model instanceof LitePalSupport) {
                    ((LitePalSupport) model).assignBaseObjId(rowId);
                }
                result.add(model);
            }
        }
        return result;
    }

    // ---- writing (called by LitePalSupport.save) ------------------------------------------------

    /**
     * Writes the model: updates row rowId when it exists, else inserts a new row. Returns the row id
     * (-1 on failure). A new row id is written back into the model's "id" field.
     */
    public static long saveModel(Object model, long rowId) {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = prepare(modelClass);
        ContentValues values = new ContentValues();
        Field idField = null;
        for (Map.Entry<String, Field> e : columns(modelClass).entrySet()) {
            if (e.getKey().equals("id")) {
                idField = e.getValue();
                continue;
            }
            putValue(values, e.getKey(), get(e.getValue(), model));
        }
        String table = tableName(modelClass);
        if (rowId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(rowId)}) > 0) {
            return rowId;
        }
        long id = db.insert(table, null, values);
        if (id > 0 && idField != null) {
            setNumber(idField, model, id);
        }
        return id;
    }

    // ---- tables --------------------------------------------------------------------------------

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static synchronized SQLiteDatabase database() {
        if (database == null) {
            Context context = appContext != null ? appContext : currentApplication();
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    @SuppressLint("PrivateApi")
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static SQLiteDatabase prepare(Class<?> modelClass) {
        SQLiteDatabase db = database();
        synchronized (READY_TABLES) {
            if (READY_TABLES.contains(modelClass)) {
                return db;
            }
            String table = tableName(modelClass);
            Map<String, Field> columns = columns(modelClass);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                if (!e.getKey().equals("id")) {
                    sql.append(", ").append(quote(e.getKey())).append(' ').append(sqlType(e.getValue().getType()));
                }
            }
            db.execSQL(sql.append(')').toString());
            Set<String> existing = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null)) {
                int nameIndex = c.getColumnIndexOrThrow("name");
                while (c.moveToNext()) {
                    existing.add(c.getString(nameIndex).toLowerCase(Locale.ROOT));
                }
            }
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                if (!existing.contains(e.getKey())) {
                    db.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(e.getKey()) + " " + sqlType(e.getValue().getType()));
                }
            }
            READY_TABLES.add(modelClass);
        }
        return db;
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /** Column name (lower case) -> field, subclass fields first. */
    private static Map<String, Field> columns(Class<?> modelClass) {
        Map<String, Field> cached = COLUMNS.get(modelClass);
        if (cached != null) {
            return cached;
        }
        Map<String, Field> map = new LinkedHashMap<>();
        for (Class<?> k = modelClass; k != null && k != Object.class && k != LitePalSupport.class; k = k.getSuperclass()) {
            Field[] fields = k.getDeclaredFields();
            Arrays.sort(fields, Comparator.comparing(Field::getName));
            for (Field f : fields) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || sqlType(f.getType()) == null) {
                    continue;
                }
                String column = f.getName().toLowerCase(Locale.ROOT);
                if (column.equals("id") && !isIdType(f.getType())) {
                    continue;
                }
                if (!map.containsKey(column)) {
                    f.setAccessible(true);
                    map.put(column, f);
                }
            }
        }
        COLUMNS.put(modelClass, map);
        return map;
    }

    private static boolean isIdType(Class<?> t) {
        return t == int.class || t == long.class || t == Integer.class || t == Long.class;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class
                || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    private static String whereClause(String[] conditions) {
        if (conditions == null || conditions.length == 0 || conditions[0] == null || conditions[0].trim().isEmpty()) {
            return null;
        }
        return conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        if (whereClause(conditions) == null || conditions.length < 2) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    // ---- values --------------------------------------------------------------------------------

    private static Object get(Field f, Object model) {
        try {
            return f.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putValue(ContentValues values, String column, Object v) {
        if (v == null) {
            values.putNull(column);
        } else if (v instanceof Boolean) {
            values.put(column, ((Boolean) v) ? 1 : 0);
        } else if (v instanceof Date) {
            values.put(column, ((Date) v).getTime());
        } else if (v instanceof Character) {
            values.put(column, v.toString());
        } else if (v instanceof Float || v instanceof Double) {
            values.put(column, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            values.put(column, ((Number) v).longValue());
        } else if (v instanceof byte[]) {
            values.put(column, (byte[]) v);
        } else {
            values.put(column, v.toString());
        }
    }

    private static void setNumber(Field f, Object model, long value) {
        try {
            Class<?> t = f.getType();
            if (t == int.class || t == Integer.class) {
                f.set(model, (int) value);
            } else {
                f.set(model, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void readField(Object model, Field f, Cursor c, int i) {
        Class<?> t = f.getType();
        try {
            if (c.isNull(i)) {
                if (!t.isPrimitive()) {
                    f.set(model, null);
                }
                return;
            }
            Object v;
            if (t == int.class || t == Integer.class) v = c.getInt(i);
            else if (t == long.class || t == Long.class) v = c.getLong(i);
            else if (t == short.class || t == Short.class) v = c.getShort(i);
            else if (t == byte.class || t == Byte.class) v = (byte) c.getInt(i);
            else if (t == boolean.class || t == Boolean.class) v = c.getInt(i) != 0;
            else if (t == float.class || t == Float.class) v = c.getFloat(i);
            else if (t == double.class || t == Double.class) v = c.getDouble(i);
            else if (t == char.class || t == Character.class) {
                String s = c.getString(i);
                v = s.isEmpty() ? '\0' : s.charAt(0);
            } else if (t == Date.class) v = new Date(c.getLong(i));
            else if (t == byte[].class) v = c.getBlob(i);
            else v = c.getString(i);
            f.set(model, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Makes an empty model to fill from a row: through its no-argument constructor when it has one,
     * else through its shortest constructor with neutral arguments ("" for strings, 0/false for
     * primitives, null otherwise); every stored field is overwritten from the row afterwards.
     */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> c = modelClass.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (NoSuchMethodException ignored) {
            // fall through
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + modelClass.getName(), e);
        }
        Constructor<?>[] constructors = modelClass.getDeclaredConstructors();
        Arrays.sort(constructors, Comparator.comparingInt(Constructor::getParameterCount));
        ReflectiveOperationException last = null;
        for (Constructor<?> c : constructors) {
            if (c.isSynthetic()) continue;
            Class<?>[] types = c.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = neutral(types[i]);
            }
            try {
                c.setAccessible(true);
                return (T) c.newInstance(args);
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                last = e instanceof ReflectiveOperationException ? (ReflectiveOperationException) e : null;
            }
        }
        throw new IllegalStateException("cannot create " + modelClass.getName(), last);
    }

    private static Object neutral(Class<?> t) {
        if (t == String.class || t == CharSequence.class) return "";
        if (t == boolean.class) return false;
        if (t == char.class) return '\0';
        if (t == byte.class) return (byte) 0;
        if (t == short.class) return (short) 0;
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        return null;
    }
}
