/*
 * Opens the jrd.db file at schema version 1 through SQLiteOpenHelper and keeps one helper for the
 * process, built on the application context rather than the caller's. onCreate builds the data
 * table the first time the file is made. The shared DataDao reads and writes through this helper.
 */
package com.solvalia.jrd.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database, one instance for the whole process.
 */
public class AppDatabase extends SQLiteOpenHelper {
    private static AppDatabase instance;
    private DataDao dataDao = new DataDao(this);

    private AppDatabase(Context context) {
        super(context, "jrd.db", null, 1);
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a helper.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public DataDao getDataDao() {
        return dataDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE data (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, number REAL,"
                + " txt TEXT, type TEXT, is_add INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
