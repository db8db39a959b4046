/*
 * Handles any schema version change by dropping every table and recreating them empty, so all
 * stored rows are lost on upgrade.
 */
package com.elvotra.android1.greendao.generated;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 *
 * 这个helper实现的数据库schema升级
 *
 *
 */
public class DaoUpgradeHelper extends DaoOpenHelper {
    public DaoUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // The drop must come before onCreate because createAllTables runs with ifNotExists false
        // and would throw on tables still present.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);

    }
}
