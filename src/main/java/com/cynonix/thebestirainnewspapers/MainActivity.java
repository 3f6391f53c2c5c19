/*
 * Lists every newspaper from the database, optionally sorted by name, and opens a chosen one in
 * WebActivity. onCreate opens the database through ExternalDbOpenHelper, reads all newspaper rows
 * into a list, closes the database and gives the list to NewspaperListAdapter, whose add button
 * writes favorites. The sort menu item restarts the activity with an order_by extra that flips a
 * static ASC/DESC setting. An unsorted start also requests an interstitial ad, and a listener
 * shows it once it is received. The static recommendUrl is shared with FavoriteActivity for the
 * share and comment menu items.
 */
package com.cynonix.thebestirainnewspapers;

import android.app.Activity;
import android.content.ContentValues;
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

import com.cynonix.adapters.NewspaperListAdapter;
import com.cynonix.database.CustomDatabaseHelper;
import com.cynonix.database.ExternalDbOpenHelper;
import com.cynonix.model.Newspaper;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    private CustomDatabaseHelper cDatabaseHelper;
    private SQLiteDatabase db;
    private Cursor cursor;
    private List<Newspaper> newspaperList;
    private Newspaper selectNewspaper;
    private NewspaperListAdapter newspaperListAdapter;
    public ListView listViewItems;
    private int orderBy;
    /**
     * Static, so the sort direction survives restarts within one process; it is separate from
     * FavoriteActivity's setting.
     */
    private static String orderByType = "DESC";
    public List<Newspaper> newspaperListShow;
    /**
     * Set by this activity's onCreate and by FavoriteActivity through setRecommendLink, and read
     * by both menus.
     */
    public static String recommendUrl;

    public static String getOrderByType() {
        return orderByType;
    }
    public static void setRecommendLink(String url) {
        MainActivity.recommendUrl = url;
    }
    public static void setOrderByType(String orderByType) {
        MainActivity.orderByType = orderByType;
    }

    private InterstitialAd myInterstitialAd;
    private String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Builds the interstitial ad with this activity as context, starts loading it and registers a
     * listener that shows it when it arrives.
     */
    private void startAds()
    {
        // Create an ad.
        myInterstitialAd = new InterstitialAd(MainActivity.this, MY_AD_UNIT_ID);
        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest();
        myInterstitialAd.loadAd(adRequest);
        myInterstitialAd.setAdListener(new AdListener(){

            public void onReceiveAd(Ad ad) {
                // Shows the ad only when the received ad is this activity's own interstitial.
                if (ad == myInterstitialAd) {
                    // show an ad
                    myInterstitialAd.show();

                }
            }
            public void onPresentScreen(Ad ad) {
            }

            public void onLeaveApplication(Ad ad) {
            }

            // A failed ad load is ignored; the list is loaded either way.
            public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {

            }

            public void onDismissScreen(Ad ad) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A store link built from this app's package name, used by the share and comment menu
        // items.
        recommendUrl = "https://play.google.com/store/apps/details?id="+getPackageName();
        try {
            // Opened by name through ExternalDbOpenHelper, using the table and column names
            // defined in CustomDatabaseHelper.
            ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(MainActivity.this, CustomDatabaseHelper.DATABASE_NAME);
            db = dbOpenHelper.openDataBase();
            orderBy = getIntent().getIntExtra("order_by", 0);
            // Each restart with order_by flips the stored direction: it starts as DESC, so the
            // first sort gives ASC, the second DESC, and so on.
            if(orderBy != 0) {
                if("ASC".equals(getOrderByType())) {
                    setOrderByType("DESC");
                } else {
                    setOrderByType("ASC");
                }
                cursor = db.rawQuery("SELECT * FROM "+CustomDatabaseHelper.TABLE_NEWSPAPER+" ORDER BY name "+getOrderByType(), null);
            } else {
                // Ads are requested only on an unsorted start, so restarts from the sort menu show
                // no ad.
                startAds();
                cursor = db.rawQuery("SELECT * FROM "+CustomDatabaseHelper.TABLE_NEWSPAPER, null);
            }
            newspaperListShow = new ArrayList<Newspaper>();
            while (cursor.moveToNext()) {
                // Columns are looked up by name, and image is read as an int used later as a
                // drawable resource id.
                int news_id = cursor.getInt(cursor.getColumnIndex("id"));
                String news_name = cursor.getString(cursor.getColumnIndex("name"));
                String news_url = cursor.getString(cursor.getColumnIndex("url"));
                int news_image_id = cursor.getInt(cursor.getColumnIndex("image"));
                newspaperListShow.add(
                    new Newspaper(news_id, news_name, news_url, news_image_id)
                );
            }
            cursor.close();
            // All rows have been copied into newspaperListShow, so closing here leaves the adapter
            // with plain objects.
            db.close();
            listViewItems = findViewById(R.id.ListViewItems);
            newspaperListAdapter = new NewspaperListAdapter(MainActivity.this, newspaperListShow);
            listViewItems.setAdapter(newspaperListAdapter);
            listViewItems.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // The row is resolved from the clicked view and used to pick the newspaper
                    // from the clicked list's adapter.
                    int clickedPosition = parent.getPositionForView(view);
                    // getItemAtPosition returns the adapter's Newspaper for the position resolved
                    // from the clicked view.
                    selectNewspaper = (Newspaper) parent.getItemAtPosition(clickedPosition);
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", selectNewspaper.getUrl());
                        bundle.putString("name", selectNewspaper.getName());
                        bundle.putInt("image", selectNewspaper.getImageId());
                        Intent intentObject = new Intent(MainActivity.this, WebActivity.class);
                        intentObject.putExtras(bundle);
                        // Any failure while starting WebActivity is caught below and ignored
                        // without feedback.
                        startActivity(intentObject);
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception e) {
            // If the exception comes before setAdapter, no list is shown and only this toast
            // appears.
            Toast.makeText(getApplicationContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
        }
    }

    private void initialDataList() {
        newspaperList = new ArrayList<Newspaper>();
        SQLiteDatabase db = cDatabaseHelper.getWritableDatabase();
        ContentValues cValues = new ContentValues();
        try {
            for(Newspaper newspaper:newspaperList)
            {
                cValues.put("name", newspaper.getName());
                cValues.put("url", newspaper.getUrl());
                cValues.put("image", newspaper.getImageId());
                db.insertOrThrow(CustomDatabaseHelper.TABLE_NEWSPAPER, null, cValues);
                Toast.makeText(getApplicationContext(), R.string.success, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
        } finally {
            cDatabaseHelper.close();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_activity_bar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // url is read from the shared static field each time an item is selected.
        Intent intentObject, intent; String url = recommendUrl;
        switch (item.getItemId()) {
            case R.id.action_home:
                intentObject = new Intent(getApplication(), MainActivity.class);
                startActivity(intentObject);
                return true;
            case R.id.action_favorite:
                // Opens the favorites screen without order_by, so favorites appear unsorted.
                Intent intentFavorite = new Intent(getApplication(), FavoriteActivity.class);
                startActivity(intentFavorite);
                return true;
            case R.id.action_orderby:
                intent = new Intent(getApplication(), MainActivity.class);
                // order_by set to 1 makes the new instance toggle the sort direction and skip the
                // ad request.
                intent.putExtra("order_by", 1);
                startActivity(intent);
                return true;
            case R.id.action_recommend:
                // Shares the link as plain text with an app that handles ACTION_SEND.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;
            case R.id.action_comment:
                // Opens the link with an app that handles ACTION_VIEW for it.
                Intent intentView = new Intent(Intent.ACTION_VIEW);
                intentView.setData(Uri.parse(url));
                startActivity(intentView);
                return true;
            case R.id.action_close:
                // Sends the user to the home screen without finishing this activity.
                Intent intentClose = new Intent(Intent.ACTION_MAIN);
                intentClose.addCategory(Intent.CATEGORY_HOME);
                startActivity(intentClose);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
