/*
 * Lists the newspapers marked as favorite, optionally sorted by name, and opens a chosen one in
 * WebActivity. onCreate reads the newspaper rows whose id appears in the favorite table into a
 * list, closes the database and hands the list to NewspaperFavoriteListAdapter. After a delete,
 * that adapter restarts this activity to refresh the list. The sort menu item restarts the
 * activity with an order_by extra, which flips a static ASC/DESC setting kept across instances.
 */
package com.cynonix.thebestirainnewspapers;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.cynonix.adapters.NewspaperFavoriteListAdapter;
import com.cynonix.database.CustomDatabaseHelper;
import com.cynonix.model.Newspaper;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends Activity {
    private CustomDatabaseHelper cDatabaseHelper;
    private SQLiteDatabase db;
    private Cursor cursor;
    private Newspaper selectNewspaper;
    private NewspaperFavoriteListAdapter newspaperFavoriteListAdapter;
    public ListView listViewItems;
    /**
     * Read from the starting intent's order_by extra; 0, the default when the extra is absent,
     * means no sorting.
     */
    private int orderBy;
    /**
     * Static, so the direction survives restarts of this activity within one process; it is
     * separate from MainActivity's own setting.
     */
    private static String orderByType = "DESC";
    public List<Newspaper> newspaperFavoriteListShow;

    public static String getOrderByType() {
        return orderByType;
    }
    public static void setOrderByType(String orderByType) {
        FavoriteActivity.orderByType = orderByType;
    }

    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.setTitle(R.string.myfavorites);
        // Stores a store link built from this app's package name in MainActivity's shared static
        // field.
        MainActivity.setRecommendLink("https://play.google.com/store/apps/details?id="+getPackageName());
        try {
            cDatabaseHelper = new CustomDatabaseHelper(FavoriteActivity.this);
            db = cDatabaseHelper.getReadableDatabase();
            orderBy = getIntent().getIntExtra("order_by", 0);
            // The stored value starts as DESC, so the first sort request gives ASC and the next
            // gives DESC, alternating on each restart that carries order_by.
            if(orderBy != 0) {
                if("ASC".equals(getOrderByType())) {
                    setOrderByType("DESC");
                } else {
                    setOrderByType("ASC");
                }
                cursor = db.rawQuery("SELECT * FROM "+CustomDatabaseHelper.TABLE_NEWSPAPER+" WHERE id IN(SELECT news_id FROM "+CustomDatabaseHelper.TABLE_FAVORITE+") ORDER BY name "+getOrderByType(), null);
            } else {
                // Without order_by, no ORDER BY is given, so rows come in whatever order SQLite
                // returns.
                cursor = db.rawQuery("SELECT * FROM "+CustomDatabaseHelper.TABLE_NEWSPAPER+" WHERE id IN(SELECT news_id FROM "+CustomDatabaseHelper.TABLE_FAVORITE+")", null);
            }
            newspaperFavoriteListShow = new ArrayList<Newspaper>();
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so the column order of SELECT * does not matter;
                // image is read as an int resource id.
                int news_id = cursor.getInt(cursor.getColumnIndex("id"));
                String news_name = cursor.getString(cursor.getColumnIndex("name"));
                String news_url = cursor.getString(cursor.getColumnIndex("url"));
                int news_image_id = cursor.getInt(cursor.getColumnIndex("image"));
                newspaperFavoriteListShow.add(
                        new Newspaper(news_id, news_name, news_url, news_image_id)
                );
            }
            cursor.close();
            // Every row has been copied into the list before closing, so the adapter needs no open
            // cursor.
            cDatabaseHelper.close();
            listViewItems = findViewById(R.id.ListViewItems);
            newspaperFavoriteListAdapter = new NewspaperFavoriteListAdapter(FavoriteActivity.this, newspaperFavoriteListShow);
            listViewItems.setAdapter(newspaperFavoriteListAdapter);
            listViewItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position is taken from the clicked view, and getItemAtPosition returns
                    // the adapter's Newspaper for it.
                    int clickedPosition = parent.getPositionForView(view);
                    selectNewspaper = (Newspaper) parent.getItemAtPosition(clickedPosition);
                    try {
                        Bundle bundle = new Bundle();
                        // The url, name and image of the chosen newspaper are passed as extras
                        // under these keys.
                        bundle.putString("url", selectNewspaper.getUrl());
                        bundle.putString("name", selectNewspaper.getName());
                        bundle.putInt("image", selectNewspaper.getImageId());
                        Intent intentObject = new Intent(FavoriteActivity.this, WebActivity.class);
                        intentObject.putExtras(bundle);
                        // Any failure while starting WebActivity is caught below and ignored
                        // without a message.
                        startActivity(intentObject);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception e) {
            // If the exception comes before setAdapter, the list stays empty and only this toast
            // is shown.
            Toast.makeText(getApplicationContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same menu resource as MainActivity, so both screens offer the same actions.
        getMenuInflater().inflate(R.menu.main_activity_bar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // recommendUrl is set in onCreate, so it is there even if MainActivity has not run in this
        // process.
        Intent intentObject, intent;String url = MainActivity.recommendUrl;
        switch (item.getItemId()) {
            case R.id.action_home:
                intentObject = new Intent(getApplication(), MainActivity.class);
                startActivity(intentObject);
                return true;
            // Starts a new favorites screen without order_by, so its rows come unsorted.
            case R.id.action_favorite:
                Intent intentFavorite = new Intent(getApplication(), FavoriteActivity.class);
                startActivity(intentFavorite);
                return true;
            case R.id.action_orderby:
                intent = new Intent(getApplication(), FavoriteActivity.class);
                // order_by set to 1 makes the new instance's onCreate flip the sort direction and
                // sort by name.
                intent.putExtra("order_by", 1);
                startActivity(intent);
                return true;
            case R.id.action_recommend:
                // Sends the shared link as plain text to an app that handles ACTION_SEND.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;
            case R.id.action_comment:
                // Opens the same shared link for viewing.
                Intent intentView = new Intent(Intent.ACTION_VIEW);
                intentView.setData(Uri.parse(url));
                startActivity(intentView);
                return true;
            case R.id.action_close:
                // Brings up the home screen; this activity is not finished.
                Intent intentClose = new Intent(Intent.ACTION_MAIN);
                intentClose.addCategory(Intent.CATEGORY_HOME);
                startActivity(intentClose);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
