/*
 * Stand-in for the LitePal library (org.litepal), written for this app because no registry serves
 * it. It has only the members the app calls.
 */
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of a model stored in its own table, named after the class. The columns are the class's
 * non-static, non-transient fields of type int, long, float, double, boolean, String or their
 * boxes; other fields are not stored. A model read from or saved to the table keeps its row id,
 * so saving it again updates that row.
 */
public class LitePalSupport {
    /** SQLite rowid of this model's row; 0 before the first save or load. */
    private transient long litepalRowId;

    /**
     * Inserts this model as a new row, or updates its row when it was loaded or saved before.
     */
    public boolean save() {
        // SQLite errors propagate out of this save(), while LitePal's own save() catches them and
        // returns false, leaving saveThrows() to throw.
        String table = ensureTable(getClass());
        List<Field> fields = columns(getClass());
        SQLiteDatabase db = LitePal.getDatabase();
        StringBuilder sql = new StringBuilder();
        if (litepalRowId > 0) {
            sql.append("UPDATE \"").append(table).append("\" SET ");
            for (int i = 0; i < fields.size(); i++) {
                sql.append(i == 0 ? "" : ", ").append('"').append(fields.get(i).getName()).append("\" = ?");
            }
            sql.append(" WHERE rowid = ?");
            SQLiteStatement statement = db.compileStatement(sql.toString());
            try {
                bindFields(statement, fields);
                statement.bindLong(fields.size() + 1, litepalRowId);
                if (statement.executeUpdateDelete() > 0) {
                    return true;
                }
            } finally {
                statement.close();
            }
            sql.setLength(0);
        }
        sql.append("INSERT INTO \"").append(table).append("\" (");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < fields.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append('"').append(fields.get(i).getName()).append('"');
            marks.append(i == 0 ? "?" : ", ?");
        }
        sql.append(") VALUES (").append(marks).append(')');
        SQLiteStatement statement = db.compileStatement(sql.toString());
        try {
            bindFields(statement, fields);
            litepalRowId = statement.executeInsert();
        } finally {
            statement.close();
        }
        return litepalRowId != -1;
    }

    private void bindFields(SQLiteStatement statement, List<Field> fields) {
        for (int i = 0; i < fields.size(); i++) {
            Object value;
            try {
                value = fields.get(i).get(this);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            int index = i + 1;
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof String) {
                statement.bindString(index, (String) value);
            } else if (value instanceof Boolean) {
                statement.bindLong(index, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                statement.bindDouble(index, ((Number) value).doubleValue());
            } else {
                statement.bindLong(index, ((Number) value).longValue());
            }
        }
    }

    /**
     * Creates the model's table if it does not exist yet; returns the table name. Used by
     * org.litepal.FluentQuery.
     */
    public static String ensureTable(Class<?> modelClass) {
        // Unlike LitePal, no id column is made; rows are keyed by SQLite's implicit rowid, so a
        // model field named id is stored as an ordinary column.
        String table = modelClass.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table).append("\" (");
        List<Field> fields = columns(modelClass);
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            sql.append(i == 0 ? "" : ", ").append('"').append(field.getName()).append("\" ").append(sqlType(field.getType()));
        }
        sql.append(')');
        LitePal.getDatabase().execSQL(sql.toString());
        return table;
    }

    /**
     * Makes a model from the cursor's current row (whose first column is the rowid). Used by
     * org.litepal.FluentQuery.
     */
    public static <T> T fromCursor(Class<T> modelClass, Cursor cursor) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            ((LitePalSupport) model).litepalRowId = cursor.getLong(0);
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (type == float.class || type == Float.class) {
                    field.set(model, cursor.getFloat(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(model, cursor.getDouble(index));
                } else {
                    field.set(model, cursor.getInt(index) != 0);
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + modelClass.getName(), e);
        }
    }

    /**
     * The stored fields of the model, from the class itself up to (not including) this class.
     */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Only these types get a column; LitePal also stores short, char and java.util.Date fields and
     * associations to other models, which are skipped here without an error.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }
}
