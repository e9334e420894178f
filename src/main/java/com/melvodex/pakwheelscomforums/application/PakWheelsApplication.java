/*
 * Application subclass that exposes itself as a process-wide context and starts analytics and
 * OneSignal push handling when the process starts.
 */
package com.melvodex.pakwheelscomforums.application;

import android.app.Application;
import android.content.Context;

import com.onesignal.OneSignal;
import com.melvodex.pakwheelscomforums.analytics.GTracker;

public class PakWheelsApplication extends Application {

    private static PakWheelsApplication instance;

    public static Context getAppContext() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else so that getAppContext, which the notification service relies
        // on, returns this instance; before onCreate it returns null.
        instance = this;

        //Initialize Google Analytics and set default tracker
        GTracker.initializeTracker(this);

        // Set OneSignal log levels
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.DEBUG, OneSignal.LOG_LEVEL.WARN);

        OneSignal.startInit(this)
                .autoPromptLocation(true)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.None)
                .init();
    }

}
