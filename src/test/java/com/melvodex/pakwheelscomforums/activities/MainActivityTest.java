/*
 * Launches an activity from an intent under Robolectric and reads which URL its WebView loaded.
 * The launch goes first with the plain launcher intent, then with a push URL extra. loadedUrl is
 * public and static because the notification service test also calls it, to follow a
 * notification's tap intent into the screen.
 */
package com.melvodex.pakwheelscomforums.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melvodex.pakwheelscomforums.utils.GlobalConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    public static String loadedUrl(Intent intent) throws ClassNotFoundException {
        // The class named by the intent's component is loaded by reflection, so any intent aimed
        // at an Activity can be replayed; an intent with no component would make getComponent()
        // return null and throw here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so onCreate has already called loadUrl before the
        // view is read.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The WebView is the first child of the content frame because MainActivity hands it
        // straight to setContentView; the shadow reports the last URL passed to loadUrl, not a
        // fetched page.
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void launcherLoadsForumsOrPushUrl() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher is resolved through the package manager, so the test follows whatever the
        // manifest marks as launcher instead of naming a class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String url = loadedUrl(launch);
        System.out.println("Launcher screen loaded " + url);
        assertEquals("https://www.pakwheels.com/forums/", url);

        // The same intent is reused; the extra alone switches the screen from the base URL to the
        // pushed one.
        launch.putExtra(GlobalConstants.IntentKeys.PUSH_URL_KEY, "https://www.pakwheels.com/forums/t/1");
        assertEquals("https://www.pakwheels.com/forums/t/1", loadedUrl(launch));
    }
}
