/*
 * Creates and upgrades a local SQLite database with two tables: newspapers, each with a name, url
 * and image, and favorites, each storing a newspaper id in news_id. onUpgrade drops both tables
 * and recreates them, so any version change discards every stored newspaper and favorite.
 */
package com.cynonix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CustomDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "irannews.db";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on databases created with an older
     * version.
     */
    private static final int VERSION = 2;
    public static final String TABLE_NEWSPAPER = "newspaper";
    public static final String TABLE_FAVORITE = "favorite";
    private static final String CREATE_TABLE_NEWSPAPER = "CREATE TABLE " + TABLE_NEWSPAPER + "(id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT, image TEXT);";
    /**
     * news_id has no unique or foreign-key constraint, so the schema itself allows several
     * favorite rows for one newspaper.
     */
    private static final String CREATE_TABLE_FAVORITE = "CREATE TABLE " + TABLE_FAVORITE + "(id INTEGER PRIMARY KEY AUTOINCREMENT, news_id INTEGER);";
    public CustomDatabaseHelper(Context context)
    {
        super(context, DATABASE_NAME, null, VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(CREATE_TABLE_NEWSPAPER);
        db.execSQL(CREATE_TABLE_FAVORITE);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NEWSPAPER);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_FAVORITE);
        onCreate(db);
    }
}
