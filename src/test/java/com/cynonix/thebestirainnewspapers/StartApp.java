/*
 * Resolves the launcher activity from the package manager's launch intent, builds it through
 * Robolectric's full setup, and prints its title followed by the name in every list row.
 */
package com.cynonix.thebestirainnewspapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, not part of the test run: launches the manifest's launcher activity with the
 * shipped database and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage reads the manifest's launcher entry; without one it returns
        // null and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(activity.getTitle());
        ListView list = activity.findViewById(R.id.ListViewItems);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convert view inflates a fresh row per position, so every row
            // prints, not only the laid-out ones.
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.txtName);
            System.out.println("  " + name.getText());
        }
    }
}
