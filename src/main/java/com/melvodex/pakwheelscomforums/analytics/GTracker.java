/*
 * Sets up one Google Analytics tracker, held in static fields and configured from the app's XML
 * tracker resource. initializeTracker must run before the tracker is used, and the application
 * class calls it at startup. A later call reuses the existing tracker but fetches the analytics
 * instance again and reapplies the dry-run and log settings.
 */
package com.melvodex.pakwheelscomforums.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.melvodex.pakwheelscomforums.R;
import com.melvodex.pakwheelscomforums.utils.Config;
import com.melvodex.pakwheelscomforums.utils.DebugHelper;

public final class GTracker {

    private static GoogleAnalytics analytics;
    private static Tracker tracker1;

    private GTracker() {
    }

    public static void initializeTracker(Context context) {
        analytics = GoogleAnalytics.getInstance(context);

        if (tracker1 == null) {
            tracker1 = analytics.newTracker(R.xml.app_tracker);
        }


        DebugHelper.printData("analytics dryrun enabled "
                + " for tracker 1: " + Config.getDryRun());

        tracker1.enableAdvertisingIdCollection(true);

        analytics.setDryRun(Config.getDryRun());
        analytics.getLogger().setLogLevel(3);
    }
}
