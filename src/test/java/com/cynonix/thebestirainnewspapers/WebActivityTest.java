/*
 * Robolectric tests of WebActivity's page handling: each launch passes ISNA's url, name and logo
 * extras, and the tests drive the activity by calling its installed WebViewClient, sending back
 * key events and removing the network, then check dialogs, loads and whether the activity
 * finishes.
 */
package com.cynonix.thebestirainnewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static WebActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://www.isna.ir").putExtra("name", "ISNA")
                .putExtra("image", R.drawable.isna);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static WebView page(WebActivity activity) {
        return activity.findViewById(R.id.webView1);
    }

    @Test
    public void progressDialogClosesWhenThePageFinishes() {
        WebActivity web = launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Calling the installed client directly imitates the page finishing; the progress dialog
        // closes and the screen stays open.
        shadowOf(page(web)).getWebViewClient().onPageFinished(page(web), "https://www.isna.ir");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(web.isFinishing());
    }

    @Test
    public void aLoadErrorClosesTheScreen() {
        WebActivity web = launch();
        // A failed load, reported through the four-argument onReceivedError, finishes the screen
        // once the main looper has run.
        shadowOf(page(web)).getWebViewClient().onReceivedError(page(web), -2, "offline", "https://www.isna.ir");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void backGoesBackInThePageHistoryThenFinishes() {
        WebActivity web = launch();
        // The shadow's canGoBack answer decides the path: with history, back calls goBack once and
        // keeps the screen; without it, back finishes.
        shadowOf(page(web)).setCanGoBack(true);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page(web)).getGoBackInvocations());
        assertFalse(web.isFinishing());

        shadowOf(page(web)).setCanGoBack(false);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }

    @Test
    public void withoutANetworkItShowsTheNoInternetDialogInsteadOfLoading() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity skip loading and show the dialog titled
        // settings; its positive button opens wireless settings and finishes.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WebActivity web = launch();
        assertNull(shadowOf(page(web)).getLastLoadedUrl());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(web.getString(R.string.settings), shadowOf(dialog).getTitle());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(web).getNextStartedActivity().getAction());
        assertTrue(web.isFinishing());
    }
}
