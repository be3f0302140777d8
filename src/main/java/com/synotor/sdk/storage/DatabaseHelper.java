/*
 * Process-wide singleton SQLiteOpenHelper for the SDK's record database at schema version 1. On
 * first open, onCreate builds the single table that RecordDao reads and writes.
 */
package com.synotor.sdk.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/*
SQLite database helper class
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        // With version 1, onUpgrade runs only when a higher version is passed here than the one
        // stored on the device.
        super(context, "VelteBexSDK.db", null, 1);
    }

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is stored so the singleton does not keep an Activity alive.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("", ("====db version: " + db.getVersion()));
        // The table declares no key. RecordDao treats the pair devSn plus eventTime as the row
        // identity for updates and deletes.
        db.execSQL("create table if not exists opendoor_record_info( "
                + "devSn TEXT, "
                + "eventType INTEGER, "
                + "terminalApplyType INTEGER, "
                + "terminalOsType INTEGER, "
                + "eventTime TEXT, "
                + "uploadResult INTEGER, "
                + "expand TEXT "
                + "); ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("", "db new Version" + Integer.toString(newVersion) + " old version: " + Integer.toString(oldVersion));
        for (int targetVersion = oldVersion; targetVersion < newVersion; targetVersion++) {
        }
    }

}
