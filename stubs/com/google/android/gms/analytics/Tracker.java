/*
 * Stand-in for a Google Analytics tracker: the member GTracker calls. It records nothing.
 */
package com.google.android.gms.analytics;

public class Tracker {

    public void enableAdvertisingIdCollection(boolean enabled) {
    }
}
