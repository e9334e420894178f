/*
 * Delivers pushes to the app's OneSignal extender service the way Android would. The service is
 * resolved from the manifest by OneSignal's action, the title, body, additional data and restoring
 * flag go into intent extras, and the start command runs. Posted notifications are then read from
 * the shadow NotificationManager. Each notification's tap intent is replayed through
 * MainActivityTest.loadedUrl, so a push's URL is followed into the WebView. Restoring pushes must
 * post nothing.
 */
package com.melvodex.pakwheelscomforums.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.melvodex.pakwheelscomforums.R;
import com.melvodex.pakwheelscomforums.activities.MainActivity;
import com.melvodex.pakwheelscomforums.activities.MainActivityTest;
import com.melvodex.pakwheelscomforums.utils.GlobalConstants;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OneSingalNotificationExtenderServiceTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Starts the service that the manifest registers for OneSignal's action, with a push. */
    private OneSingalNotificationExtenderService push(String title, String body, String additionalData, boolean restoring) {
        // setPackage limits resolution to this app, so the assertion checks the app's own manifest
        // entry.
        Intent intent = new Intent("com.onesignal.NotificationExtender").setPackage(app.getPackageName());
        assertEquals(OneSingalNotificationExtenderService.class.getName(),
                app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        // These are the keys onStartCommand reads. Additional data travels as JSON text; null or
        // unparsable text becomes null data.
        intent.putExtra(NotificationExtenderService.EXTRA_TITLE, title)
                .putExtra(NotificationExtenderService.EXTRA_BODY, body)
                .putExtra(NotificationExtenderService.EXTRA_ADDITIONAL_DATA, additionalData)
                .putExtra(NotificationExtenderService.EXTRA_RESTORING, restoring);
        // startCommand(0, 1) calls onStartCommand, which hands the push to
        // onNotificationProcessing and then stops the service, so any notification is posted by
        // the time it returns.
        return Robolectric.buildService(OneSingalNotificationExtenderService.class, intent).create().startCommand(0, 1).get();
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void eachPushPostsANotificationThatOpensItsThread() throws Exception {
        push("New reply", "Someone replied", "{\"url\":\"https://www.pakwheels.com/forums/t/7\"}", false);
        // The tap's request code comes from the clock in milliseconds.
        Thread.sleep(5);
        // The empty JSON object has no url key, so this tap intent should carry no push URL.
        push("News", "Read the news", "{}", false);

        List<Notification> posted = notifications().getAllNotifications();
        // Each push posts its own notification under a distinct id.
        assertEquals(2, posted.size());
        // The manager keeps notifications by their random ids, not in posting order.
        Notification first = posted.get(0), second = posted.get(1);
        // The pair is ordered by title: if the first is not "New reply", the two are swapped.
        if (!"New reply".equals(first.extras.getString(Notification.EXTRA_TITLE))) {
            first = posted.get(1);
            second = posted.get(0);
        }
        assertEquals("News", second.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Someone replied", first.extras.getString(Notification.EXTRA_TEXT));
        // The body also fills the big-text style, so long replies can be expanded.
        assertEquals("Someone replied", first.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(R.drawable.app_ico, first.getSmallIcon().getResId());
        // Auto-cancel clears the notification once tapped.
        assertTrue((first.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // getSavedIntent exposes the intent the PendingIntent wraps, which can then be launched
        // directly.
        Intent firstTap = shadowOf(first.contentIntent).getSavedIntent();
        Intent secondTap = shadowOf(second.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), firstTap.getComponent().getClassName());
        assertEquals("https://www.pakwheels.com/forums/t/7", MainActivityTest.loadedUrl(firstTap));
        assertNull(secondTap.getStringExtra(GlobalConstants.IntentKeys.PUSH_URL_KEY));
        // With no extra, MainActivity falls back to the forums base URL.
        assertEquals("https://www.pakwheels.com/forums/", MainActivityTest.loadedUrl(secondTap));
    }

    @Test
    public void restoringPushPostsNothing() {
        // A restoring push with null additional data.
        OneSingalNotificationExtenderService service = push("Old", "Restored", null, true);
        assertTrue(notifications().getAllNotifications().isEmpty());

        OSNotificationReceivedResult restored = new OSNotificationReceivedResult();
        restored.restoring = true;
        // The call returns true even though payload is null here, so the restoring path reads no
        // payload.
        assertTrue(service.onNotificationProcessing(restored));
    }
}
