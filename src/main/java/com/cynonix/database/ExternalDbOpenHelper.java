/*
 * The constructor only stores the context and name; each openDataBase call copies the same-named
 * asset when no file is at the database path yet, then opens that file read-write and leaves
 * closing the handle to the caller.
 */
package com.cynonix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prepopulated database shipped in the app's assets. It is copied to the app's database
 * path the first time, and that copy is opened from then on, so rows written through
 * CustomDatabaseHelper, which uses the same name, last.
 */
public class ExternalDbOpenHelper {
    private Context context;
    private String databaseName;

    public ExternalDbOpenHelper(Context context, String databaseName) {
        this.context = context;
        this.databaseName = databaseName;
    }

    public SQLiteDatabase openDataBase() throws IOException {
        File path = context.getDatabasePath(databaseName);
        // Only the file's presence is checked, so a later change to the asset never reaches a copy
        // that already exists.
        if (!path.exists()) {
            // Creates the databases folder, which a fresh install may lack, so FileOutputStream
            // can create the file.
            path.getParentFile().mkdirs();
            InputStream in = context.getAssets().open(databaseName);
            OutputStream out = new FileOutputStream(path);
            try {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            } finally {
                in.close();
                out.close();
            }
        }
        // Without CREATE_IF_NECESSARY this open needs the file to exist, which the copy above
        // ensures.
        return SQLiteDatabase.openDatabase(path.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }
}
