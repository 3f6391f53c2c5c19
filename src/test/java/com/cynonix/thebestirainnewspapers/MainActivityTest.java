/*
 * Robolectric tests of MainActivity's list, ad, sort, share, open and favorite behaviour, whose
 * static helpers the other screen tests reuse to build activities, read adapter names and favorite
 * ids, and answer dialogs. Each test resets the static sort direction first, because it outlives a
 * test and decides whether the next sorted launch comes out ascending.
 */
package com.cynonix.thebestirainnewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.cynonix.database.CustomDatabaseHelper;
import com.cynonix.model.Newspaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Names in the database's row order; position i holds news id i + 1, as the favorite tests
     * rely on.
     */
    static final List<String> SHIPPED = Arrays.asList("IRNA", "BBC Persian", "Tehran Times",
            "Mehr News", "ISNA", "Press TV", "Fars News", "Varzesh3", "Hamshahri Online",
            "Radio Farda", "Khabar Online", "Tabnak");

    @Before
    public void resetSortDirection() {
        MainActivity.setOrderByType("DESC");
    }

    static MainActivity launch(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Reads the adapter's Newspaper items rather than row views, so rows that are not laid out
     * still count.
     */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Newspaper) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /**
     * Opens its own helper and returns news_id values in query order, so a duplicate favorite
     * would appear twice.
     */
    static List<Integer> favorites(MainActivity activity) {
        Cursor cursor = new CustomDatabaseHelper(activity).getReadableDatabase()
                .rawQuery("SELECT news_id FROM favorite", null);
        List<Integer> ids = new ArrayList<Integer>();
        while (cursor.moveToNext()) {
            ids.add(cursor.getInt(0));
        }
        cursor.close();
        return ids;
    }

    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs whatever the click posted, such as toasts or restarts,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchListsEveryShippedNewspaperWithItsLogo() {
        MainActivity activity = launch(null);
        ListView list = activity.findViewById(R.id.ListViewItems);
        assertEquals(SHIPPED, names(list));
        ImageView logo = list.getChildAt(0).findViewById(R.id.image);
        // The shadow drawable records the resource it was created from, which proves row 0's logo
        // is the IRNA image.
        assertEquals(R.drawable.irna, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void onlyAPlainLaunchRequestsAnInterstitialAd() throws Exception {
        // The private field is read by reflection: a plain launch sets it, a launch with order_by
        // leaves it null.
        Field ad = MainActivity.class.getDeclaredField("myInterstitialAd");
        ad.setAccessible(true);
        assertNotNull(ad.get(launch(null)));
        assertNull(ad.get(launch(new Intent().putExtra("order_by", 1))));
    }

    @Test
    public void orderByFlipsTheNameOrderStartingAscending() {
        MainActivity main = launch(null);
        shadowOf(main).clickMenuItem(R.id.action_orderby);
        Intent sort = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), sort.getComponent().getClassName());
        List<String> ascending = new ArrayList<String>(SHIPPED);
        // Collections.sort uses String's natural order, which the screen's ascending sort matches
        // for these names.
        Collections.sort(ascending);
        assertEquals(ascending, names((ListView) launch(sort).findViewById(R.id.ListViewItems)));
        Collections.reverse(ascending);
        // The same intent launched again gives the reverse order, since each sorted launch flips
        // the static direction.
        assertEquals(ascending, names((ListView) launch(sort).findViewById(R.id.ListViewItems)));
    }

    @Test
    public void setRecommendLinkChangesTheSharedLinkAndNotTheSort() {
        MainActivity main = launch(null);
        MainActivity.setRecommendLink("https://example.org/app");
        shadowOf(main).clickMenuItem(R.id.action_recommend);
        assertEquals("https://example.org/app",
                shadowOf(main).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        // A sorted launch after setRecommendLink still starts at BBC Persian, so the link setter
        // left the sort direction alone.
        ListView sorted = launch(new Intent().putExtra("order_by", 1)).findViewById(R.id.ListViewItems);
        assertEquals("BBC Persian", names(sorted).get(0));
    }

    @Test
    public void tappingARowOpensItsSiteTitledWithItsName() {
        MainActivity main = launch(null);
        ListView list = main.findViewById(R.id.ListViewItems);
        // performItemClick takes the view, position and id; position 2 is Tehran Times.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(R.drawable.tehrantimes, open.getIntExtra("image", 0));
        // Building WebActivity from the captured intent checks that the intent carries all the
        // page needs: title and URL.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        assertEquals("Tehran Times", web.getTitle());
        WebView page = web.findViewById(R.id.webView1);
        assertEquals("https://www.tehrantimes.com", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void addingAFavouriteAsksFirstAndAddsItOnce() {
        MainActivity main = launch(null);
        ListView list = main.findViewById(R.id.ListViewItems);
        // The adapter gives each row's button its position as id.
        ImageView add = (ImageView) list.getChildAt(1).findViewById(1);

        add.performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Collections.emptyList(), favorites(main));

        // The first confirm adds news id 2 for row 1; a second confirm shows before_added and adds
        // no second row.
        add.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(main.getString(R.string.added_to_favorite), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(2), favorites(main));

        add.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(main.getString(R.string.before_added), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(2), favorites(main));
    }

    @Test
    public void theUnsortedListStillWorksAfterBackFromTheSortedOne() {
        MainActivity unsorted = launch(null);
        // The sorted instance created second must not disturb the unsorted one, which still opens
        // and favorites its own rows.
        launch(new Intent().putExtra("order_by", 1));
        ListView list = unsorted.findViewById(R.id.ListViewItems);
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals("https://www.tehrantimes.com", shadowOf(unsorted).getNextStartedActivity().getStringExtra("url"));

        list.getChildAt(1).findViewById(1).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(2), favorites(unsorted));
    }
}
