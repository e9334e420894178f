/*
 * Stand-in for the OneSignal push SDK, whose real code needs Google Play services and OneSignal's
 * servers. Only the members the app calls; setting it up does nothing. Pushes reach the app through
 * NotificationExtenderService.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum LOG_LEVEL { DEBUG, WARN }

    public enum OSInFocusDisplayOption { None }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {

        public Builder autoPromptLocation(boolean enable) {
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public void init() {
        }
    }
}
