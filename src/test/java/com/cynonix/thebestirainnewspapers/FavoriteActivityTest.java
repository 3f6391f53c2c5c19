/*
 * Robolectric tests of FavoriteActivity that reuse MainActivityTest's helpers: each test first
 * launches MainActivity, whose instance then serves as the Context for database access, and resets
 * the static sort direction, then writes favorite rows directly by news id and compares the names
 * each launched screen's adapter lists. Favorites are read from the database on every launch, so
 * rows added after one launch show in the next.
 */
package com.cynonix.thebestirainnewspapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.ListView;

import com.cynonix.database.CustomDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    private MainActivity main;

    @Before
    public void launchMainAndResetSortDirection() {
        main = MainActivityTest.launch(null);
        // The direction is static and outlives a test; with DESC set, the next sorted launch flips
        // to ascending, as orderByFlipsTheNameOrderStartingAscending expects.
        FavoriteActivity.setOrderByType("DESC");
    }

    /**
     * Inserts one favorite row per id with only news_id set; ids follow the shipped order, so 1 is
     * IRNA, 3 Tehran Times and 5 ISNA.
     */
    private void addFavorites(int... newsIds) {
        CustomDatabaseHelper helper = new CustomDatabaseHelper(main);
        for (int newsId : newsIds) {
            ContentValues values = new ContentValues();
            values.put("news_id", newsId);
            helper.getWritableDatabase().insert(CustomDatabaseHelper.TABLE_FAVORITE, null, values);
        }
        helper.close();
    }

    private static FavoriteActivity launch(Intent intent) {
        return Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
    }

    private static ListView list(FavoriteActivity activity) {
        return activity.findViewById(R.id.ListViewItems);
    }

    @Test
    public void favouritesMenuShowsJustTheFavouritesUnderItsTitle() {
        shadowOf(main).clickMenuItem(R.id.action_favorite);
        Intent favourites = shadowOf(main).getNextStartedActivity();
        FavoriteActivity empty = launch(favourites);
        assertEquals(main.getString(R.string.myfavorites), empty.getTitle());
        assertEquals(Collections.emptyList(), MainActivityTest.names(list(empty)));

        // Inserted as 5 then 1, yet listed IRNA before ISNA: the unsorted screen follows the
        // newspaper order, not the insertion order.
        addFavorites(5, 1);
        assertEquals(Arrays.asList("IRNA", "ISNA"), MainActivityTest.names(list(launch(favourites))));
    }

    @Test
    public void orderByFlipsTheNameOrderStartingAscending() {
        addFavorites(1, 3, 2);
        FavoriteActivity favourites = launch(null);
        shadowOf(favourites).clickMenuItem(R.id.action_orderby);
        Intent sort = shadowOf(favourites).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), sort.getComponent().getClassName());
        // Launching the same sort intent twice flips the order: ids 1, 3, 2 come out ascending by
        // name, then descending.
        assertEquals(Arrays.asList("BBC Persian", "IRNA", "Tehran Times"), MainActivityTest.names(list(launch(sort))));
        assertEquals(Arrays.asList("Tehran Times", "IRNA", "BBC Persian"), MainActivityTest.names(list(launch(sort))));
    }

    @Test
    public void removingAFavouriteAsksFirstThenShowsTheScreenAgainWithoutIt() {
        addFavorites(1, 3);
        FavoriteActivity favourites = launch(null);
        // The adapter gives each row's button its position as id.
        list(favourites).getChildAt(0).findViewById(0).performClick();
        MainActivityTest.answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList(1, 3), MainActivityTest.favorites(main));

        list(favourites).getChildAt(0).findViewById(0).performClick();
        MainActivityTest.answer(AlertDialog.BUTTON_POSITIVE);
        // Confirming deletes news id 1, toasts deleted and starts the screen again, whose intent
        // is launched below.
        assertEquals(main.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(3), MainActivityTest.favorites(main));
        FavoriteActivity again = launch(shadowOf(favourites).getNextStartedActivity());
        assertEquals(Arrays.asList("Tehran Times"), MainActivityTest.names(list(again)));

        // Emptying the table behind the screen makes the next confirmed delete find nothing, which
        // shows the dont_delete toast instead.
        new CustomDatabaseHelper(main).getWritableDatabase().delete(CustomDatabaseHelper.TABLE_FAVORITE, null, null);
        list(again).getChildAt(0).findViewById(0).performClick();
        MainActivityTest.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(main.getString(R.string.dont_delete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAFavouriteOpensIt() {
        addFavorites(4);
        FavoriteActivity favourites = launch(null);
        // Row 0 is the only favorite, news id 4, so its intent carries Mehr News's url, name and
        // logo id.
        list(favourites).performItemClick(list(favourites).getChildAt(0), 0, 0);
        Intent open = shadowOf(favourites).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://www.mehrnews.com", open.getStringExtra("url"));
        assertEquals("Mehr News", open.getStringExtra("name"));
        assertEquals(R.drawable.mehrnews, open.getIntExtra("image", 0));
    }

    @Test
    public void theUnsortedFavouritesStillWorkAfterBackFromTheSortedOnes() {
        addFavorites(1, 2);
        FavoriteActivity unsorted = launch(null);
        // A sorted screen launched after the unsorted one changes the shared static state; the
        // checks below show the earlier screen still opens and deletes its own row 0, IRNA with id
        // 1.
        launch(new Intent().putExtra("order_by", 1));
        list(unsorted).performItemClick(list(unsorted).getChildAt(0), 0, 0);
        assertEquals("IRNA", shadowOf(unsorted).getNextStartedActivity().getStringExtra("name"));

        list(unsorted).getChildAt(0).findViewById(0).performClick();
        MainActivityTest.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(2), MainActivityTest.favorites(main));
    }
}
