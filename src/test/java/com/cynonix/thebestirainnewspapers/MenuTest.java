/*
 * Checks the options menu of all three screens: a shared check clicks home, recommend, comment and
 * close and inspects the intent each starts, and each screen then adds its own favorite or sort
 * item. A second test clears MainActivity's static recommendUrl to show that the comment item on
 * the other screens still falls back to the store link.
 */
package com.cynonix.thebestirainnewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Expected by both recommend, as shared text, and comment, as the viewed URI.
     */
    private static final String STORE_LINK =
            "https://play.google.com/store/apps/details?id=com.cynonix.thebestirainnewspapers";

    /**
     * clickMenuItem returns false when no item handled the click, so the assertion catches a
     * missing item; the started intent is then taken from Robolectric's record.
     */
    private static Intent click(Activity activity, int itemId) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(shadow.clickMenuItem(itemId));
        return shadow.getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void assertSharedItems(Activity activity) {
        assertOpens(MainActivity.class, click(activity, R.id.action_home));

        Intent recommend = click(activity, R.id.action_recommend);
        assertEquals(Intent.ACTION_SEND, recommend.getAction());
        assertEquals("text/plain", recommend.getType());
        assertEquals(STORE_LINK, recommend.getStringExtra(Intent.EXTRA_TEXT));

        Intent comment = click(activity, R.id.action_comment);
        assertEquals(Intent.ACTION_VIEW, comment.getAction());
        assertEquals(Uri.parse(STORE_LINK), comment.getData());

        // Close is checked by the home-category MAIN intent it starts.
        Intent close = click(activity, R.id.action_close);
        assertEquals(Intent.ACTION_MAIN, close.getAction());
        assertTrue(close.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void everyScreenHasTheSharedMenuItems() {
        MainActivity main = MainActivityTest.launch(null);
        assertSharedItems(main);
        assertOpens(FavoriteActivity.class, click(main, R.id.action_favorite));

        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertSharedItems(favourites);
        assertOpens(FavoriteActivity.class, click(favourites, R.id.action_favorite));

        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", "https://www.irna.ir").putExtra("name", "IRNA")).setup().get();
        assertSharedItems(web);
        // From the web screen, sort opens MainActivity with order_by 1, the extra that makes it a
        // sorted launch.
        Intent sort = click(web, R.id.action_orderby);
        assertOpens(MainActivity.class, sort);
        assertEquals(1, sort.getIntExtra("order_by", 0));
    }

    @Test
    public void commentOpensTheStoreLinkWhenTheListScreenHasNotRunInThisProcess() {
        // Clearing the static field imitates a process where MainActivity has not run and so never
        // set it.
        MainActivity.recommendUrl = null;
        FavoriteActivity favourites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertEquals(Uri.parse(STORE_LINK), click(favourites, R.id.action_comment).getData());

        MainActivity.recommendUrl = null;
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", "https://www.irna.ir").putExtra("name", "IRNA")).setup().get();
        assertEquals(Uri.parse(STORE_LINK), click(web, R.id.action_comment).getData());
    }
}
