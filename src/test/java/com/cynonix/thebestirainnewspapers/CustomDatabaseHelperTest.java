/*
 * Builds by hand a version-1 database under CustomDatabaseHelper's name, with a newspaper table
 * lacking url and image and one row in each table, then opens it through the helper to check the
 * version, the emptied tables and the new columns.
 */
package com.cynonix.thebestirainnewspapers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.cynonix.database.CustomDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomDatabaseHelperTest {
    @Test
    public void upgradeDropsAndRecreatesBothTables() {
        Context context = RuntimeEnvironment.getApplication();
        context.getDatabasePath(CustomDatabaseHelper.DATABASE_NAME).getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                context.getDatabasePath(CustomDatabaseHelper.DATABASE_NAME), null);
        old.execSQL("CREATE TABLE newspaper(id INTEGER PRIMARY KEY, name TEXT)");
        old.execSQL("CREATE TABLE favorite(id INTEGER PRIMARY KEY, news_id INTEGER)");
        old.execSQL("INSERT INTO newspaper(name) VALUES('old')");
        old.execSQL("INSERT INTO favorite(news_id) VALUES(1)");
        // Version 1 is below the helper's version 2, so opening through the helper runs its
        // upgrade.
        old.setVersion(1);
        old.close();

        SQLiteDatabase db = new CustomDatabaseHelper(context).getWritableDatabase();
        assertEquals(2, db.getVersion());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, CustomDatabaseHelper.TABLE_NEWSPAPER));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, CustomDatabaseHelper.TABLE_FAVORITE));
        // This insert would fail with no such column if the old newspaper table had survived, so
        // it proves the table was recreated with the new schema.
        db.execSQL("INSERT INTO newspaper(name, url, image) VALUES('IRNA', 'https://www.irna.ir', 1)");
    }
}
