/*
 * Stores, updates, deletes and lists records in opendoor_record_info through the shared
 * DatabaseHelper. A record is identified by its devSn and eventTime. saveRecord uses that pair to
 * choose between insert and update, and deleteRecord removes rows by it. queryRecords lists rows
 * into LogEvent objects through cursorToRecord, optionally only those whose uploadResult is 0.
 */
package com.synotor.sdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/*
record info database operation
 */
public class RecordDao {

    /**
     * Static, so every construction reassigns it; each assignment gets the same singleton helper.
     */
    public static DatabaseHelper dbHlpr;

    public RecordDao(Context context) {
        dbHlpr = DatabaseHelper.getInstance(context);
    }

    private LogEvent cursorToRecord(Cursor cursor) {
        LogEvent item = new LogEvent();
        // Columns are looked up by name, so their order in the table does not matter; the names
        // must match the schema in DatabaseHelper.
        item.setDevSn(cursor.getString(cursor.getColumnIndex("devSn")));
        item.setEventType(cursor.getInt(cursor.getColumnIndex("eventType")));
        item.setTerminalApplyType(cursor.getInt(cursor.getColumnIndex("terminalApplyType")));
        item.setTerminalOsType(cursor.getInt(cursor.getColumnIndex("terminalOsType")));
        item.setEventTime(cursor.getString(cursor.getColumnIndex("eventTime")));
        item.setUploadResult(cursor.getInt(cursor.getColumnIndex("uploadResult")));
        item.setExpand(cursor.getString(cursor.getColumnIndex("expand")));
        return item;
    }

    /*
      delete a record
     */
    public int deleteRecord(String devMac, String opentime) {
        // Stays -1 when the database is not open; otherwise it holds the number of rows deleted,
        // which can be 0.
        int ret = -1;
        SQLiteDatabase db = dbHlpr.getWritableDatabase();
        if (db.isOpen()) {
            // devMac is matched against the devSn column.
            ret = db.delete("opendoor_record_info", "devSn = ? and eventTime = ?", new String[]{devMac, opentime});
        }
        Log.d("OpenDoorRecordDao", "========delete Template from db by user ID: ret = " + ret);
        return ret;
    }

    /*
    insert or update a record
     */
    public void saveRecord(LogEvent item) {
        SQLiteDatabase db = dbHlpr.getWritableDatabase();
        long ret;
        // The lookup only decides between insert and update; its row data is not read.
        Cursor cursorTemp = db.rawQuery("select * from opendoor_record_info where devSn=? and eventTime =?", new String[]{item.getDevSn(), item.getEventTime()});
        ContentValues values = new ContentValues();
        values.put("devSn", item.getDevSn());
        values.put("eventTime", item.getEventTime());
        values.put("eventType", item.getEventType());
        values.put("terminalApplyType", item.getTerminalApplyType());
        values.put("terminalOsType", item.getTerminalOsType());
        values.put("uploadResult", item.getUploadResult());
        values.put("expand", item.getExpand());

        if (cursorTemp.getCount() <= 0) {
            // insert returns the new row id, or -1 on failure.
            ret = db.insert("opendoor_record_info", null, values);
            Log.d("OpenDoorRecordDao", "========insert to db:ret=" + ret);
        } else {
            if (cursorTemp.moveToFirst()) {
                // Updates every row sharing this devSn and eventTime, overwriting all seven
                // columns.
                ret = db.update("opendoor_record_info", values, "devSn=? and eventTime =?", new String[]{item.getDevSn(), item.getEventTime()});
                Log.d("OpenDoorRecordDao", "========update to db:ret=" + ret);
            }
        }
        // The cursor is closed on both paths; if insert or update throws, this line is not
        // reached.
        cursorTemp.close();
    }

    /*
    query up to maxNum records, optionally only those not uploaded yet; null if there are none
     */
    public List<LogEvent> queryRecords(boolean isOnlyQueryUnUpload, int maxNum) {
        int queryNum = 0;
        List<LogEvent> logEvents;
        SQLiteDatabase db = dbHlpr.getReadableDatabase();
        // An empty string leaves the query unfiltered, so every row is returned.
        String eventTypeParm = "";

        if (isOnlyQueryUnUpload) {
            eventTypeParm = " where uploadResult=0";
        }

        Cursor cursor = db.rawQuery("select * from opendoor_record_info" + eventTypeParm, new String[]{});
        // No matching rows gives null, not an empty list, so callers must check for null.
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        logEvents = new ArrayList<>();

        if (cursor.moveToFirst()) {
            // There is no ORDER BY, so rows come in SQLite's default order. Example: with 10
            // matching rows and maxNum 3, three items are returned. With maxNum 0 or less and at
            // least one row, an empty list is returned.
            while (!cursor.isAfterLast() && queryNum < maxNum) {
                queryNum++;
                LogEvent item = cursorToRecord(cursor);
                logEvents.add(item);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return logEvents;
    }

}
