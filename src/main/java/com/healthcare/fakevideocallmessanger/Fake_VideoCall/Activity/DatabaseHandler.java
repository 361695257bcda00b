/*
 * Stores fake contacts in SQLite, in one table, dbtable, with an integer _id and text columns for
 * name, number, image and video. Rows go in through insertData, come out as RowItems through
 * loadAll, and are deleted by number and name together. onUpgrade drops the table, so raising
 * VERSION removes every saved contact.
 */
package com.healthcare.fakevideocallmessanger.Fake_VideoCall.Activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DBTABLE = "dbtable";

    public static final String KEY_NAME = "_name";
    public static final String KEY_ID = "_id";
    public static final String KEY_NUMBER = "_number";
    public static final String KEY_IMAGE = "_image";
    public static final String KEY_VIDEO_PATH = "_video";

    public static Context appContext;
    private static String DBNAME = "FakeCallDB";
    private static int VERSION = 1;
    /**
     * These are intent extra keys, not column names; CameraActivity reads the contact name with
     * name.
     */
    public static String name = "name";
    public static String number = "number";
    /**
     * Opened as the helper is built; deleteEntry and updateByPrimaryKey run through this instance.
     */
    private SQLiteDatabase db = getWritableDatabase();

    public DatabaseHandler(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    /**
     * Deletes every row that matches both number and name, so duplicate rows go together; the
     * values are bound as parameters.
     */
    public void deleteEntry(String number, String name) {
        this.db.execSQL("DELETE FROM dbtable WHERE _number= ? AND _name= ?", new Object[]{number, name});
    }

    public int getContactsCount() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT  * FROM dbtable", null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public void insertData(RowItems rowItems) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cValues = new ContentValues();
        cValues.put(KEY_NAME, rowItems.getName());
        cValues.put(KEY_NUMBER, rowItems.getNumber());
        cValues.put(KEY_IMAGE, rowItems.getPath());
        cValues.put(KEY_VIDEO_PATH, rowItems.getVideoPath());
        db.insert(DBTABLE, null, cValues);
        db.close();
    }

    /**
     * Reads columns by position, 1 to 4 after _id at 0, which matches the CREATE TABLE order;
     * reordering the columns would shift every field. An empty table gives an empty list.
     */
    public List<RowItems> loadAll() {
        List<RowItems> rowItemsList = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM dbtable", null);
        if (cursor.moveToFirst()) {
            do {
                RowItems rowItems = new RowItems();
                rowItems.setName(cursor.getString(1));
                rowItems.setNumber(cursor.getString(2));
                rowItems.setPath(cursor.getString(3));
                rowItems.setVideoPath(cursor.getString(4));
                rowItemsList.add(rowItems);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return rowItemsList;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE dbtable(_id INTEGER PRIMARY KEY,_name TEXT,_number TEXT,_image TEXT,_video TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS dbtable");
        onCreate(db);
    }

    /**
     * Updates the row whose _id equals id and returns true whatever the update count. Here the
     * image is stored as bytes, while insertData stores it as a string.
     */
    public boolean updateByPrimaryKey(int id, String name, String number, byte[] image, String videoPath) {
        ContentValues args = new ContentValues();
        args.put(KEY_NAME, name);
        args.put(KEY_NUMBER, number);
        args.put(KEY_IMAGE, image);
        args.put(KEY_VIDEO_PATH, videoPath);
        this.db.update(DBTABLE, args, "_id=" + id, null);
        return true;
    }
}
