/*
 * Supplies a prebuilt SQLite database shipped in the app's assets. ensureDatabase copies the asset
 * named "data" into the app's database directory when no openable database is found there.
 * openDatabase opens that copy read-only into a field, and query runs raw SQL through the helper's
 * own writable connection. close releases both connections.
 */
package com.jalrovel.bostanelrohban;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    String databasePath = null;
    private SQLiteDatabase db;
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, "data", null, 1);
        this.context = context;
        //The Android's default system path of your application database
        this.databasePath = context.getDatabasePath("data").getParent() + "/";
        Log.e("Path : ", databasePath);
    }

    private void copyDatabase() throws IOException {

        //Open your local data as the input stream
        InputStream myinput = context.getAssets().open("data");

        // Path to the just created empty data
        String outFileName = databasePath + "data";

        //Open the empty data as the output stream
        OutputStream myoutput = new FileOutputStream(outFileName);

        //transfer byte to inputfile to outputfile
        byte[] buffer = new byte[10];
        int length;
        // Copies in chunks of at most 10 bytes; read returns -1 at end of stream, which ends the
        // loop.
        while ((length = myinput.read(buffer)) > 0) {
            myoutput.write(buffer, 0, length);
        }

        //Close the streams
        myoutput.flush();
        myoutput.close();
        myinput.close();
    }

    public Cursor query(String query) {
        return getWritableDatabase().rawQuery(query, null);
    }

    public boolean databaseExists() {
        SQLiteDatabase checkDB = null;
        try {
            String dbPath = databasePath + "data";
            // Opening read-only succeeds only when a valid database file is at that path. A
            // missing or unreadable file raises SQLiteException, so checkDB stays null and the
            // method returns false.
            checkDB = SQLiteDatabase.openDatabase(dbPath, null,
                    SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException e) {
            //database does't exist yet.
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null;
    }

    public void ensureDatabase() {
        if (!this.databaseExists()) {
            // Creating the helper's database first makes the database directory and file exist, so
            // copyDatabase can open its output stream there and overwrite that file.
            this.getReadableDatabase();
            try {
                this.copyDatabase();
            } catch (IOException e) {
                // The IOException is rethrown as an Error, which callers are not required to
                // catch.
                throw new Error("Error copying database");
            }
        }
    }

    public void openDatabase() {
        //Open the database
        String path = databasePath + "data";
        db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {

        if (db != null)
            db.close();

        super.close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        boolean dbExist = this.databaseExists();
        if (dbExist) {
            this.ensureDatabase();
            Log.e("createdatabase : ", "sucss");
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

}
