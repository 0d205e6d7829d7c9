/*
 * Stand-in for the LitePal library (org.litepal), written for this app because no registry serves
 * it. It has only the members the app calls, over Android's own SQLite.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Entry point: the database is the app's "litepal.db"; each model class (a LitePalSupport
 * subclass) has its own table, made on first use.
 */
public class LitePal {
    private static final String DATABASE_NAME = "litepal.db";

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    private LitePal() {
    }

    /**
     * Called from the Application's onCreate; a later call starts over with the new context.
     */
    public static synchronized void initialize(Context context) {
        if (sHelper != null) {
            sHelper.close();
            sHelper = null;
        }
        sContext = context.getApplicationContext();
    }

    /**
     * The open database; used by org.litepal.crud.LitePalSupport.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            if (sContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            // The name is fixed and the version stays 1 here, while LitePal takes both from
            // assets/litepal.xml and adds new columns when that version rises; these onCreate and
            // onUpgrade do nothing, and tables made earlier never gain columns.
            sHelper = new SQLiteOpenHelper(sContext, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    /**
     * Every row of the model's table, in the order they were first saved.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(null, new String[0]).find(modelClass);
    }

    /**
     * conditions[0] is an SQL condition with ? placeholders; the rest are their values.
     */
    public static FluentQuery where(String... conditions) {
        String[] args = new String[Math.max(0, conditions.length - 1)];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return new FluentQuery(conditions.length > 0 ? conditions[0] : null, args);
    }
}
