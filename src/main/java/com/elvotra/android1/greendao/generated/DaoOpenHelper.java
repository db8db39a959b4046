/*
 * Opens the database file at the current schema version and builds all tables when the file is
 * first created, leaving onUpgrade for subclasses to define, as SQLiteOpenHelper requires.
 */
package com.elvotra.android1.greendao.generated;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class DaoOpenHelper extends SQLiteOpenHelper {
    public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // Passes false because SQLiteOpenHelper calls onCreate only for a database that has just
        // been created.
        DaoMaster.createAllTables(db, false);
    }
}
