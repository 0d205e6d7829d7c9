/*
 * Stand-in for the LitePal library (org.litepal), written for this app because no registry serves
 * it. It has only the members the app calls.
 */
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * A query built by LitePal.where: a condition with ? placeholders and their values.
 */
public class FluentQuery {
    private final String mWhere;
    private final String[] mArgs;

    FluentQuery(String where, String[] args) {
        mWhere = where;
        mArgs = args;
    }

    /**
     * Only find and findFirst exist here; LitePal's FluentQuery also chains select, order, limit
     * and offset before find, and this stub always orders by rowid.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    /**
     * The first matching row (the earliest saved), or null.
     */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = query(modelClass, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        String table = LitePalSupport.ensureTable(modelClass);
        StringBuilder sql = new StringBuilder("SELECT rowid, * FROM \"").append(table).append('"');
        if (mWhere != null && !mWhere.isEmpty()) {
            sql.append(" WHERE ").append(mWhere);
        }
        sql.append(" ORDER BY rowid");
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().rawQuery(sql.toString(), mArgs)) {
            while (cursor.moveToNext()) {
                rows.add(LitePalSupport.fromCursor(modelClass, cursor));
            }
        }
        return rows;
    }
}
