/*
 * Stand-in for the OneSignal push SDK's NotificationExtenderService. When Android starts the
 * service with a push in its intent (the EXTRA_ keys below), it hands the push to
 * onNotificationProcessing and stops.
 */
package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotificationExtenderService extends Service {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BODY = "body";
    /** The push's additional data, as a JSON object in a string. */
    public static final String EXTRA_ADDITIONAL_DATA = "additional_data";
    public static final String EXTRA_RESTORING = "restoring";

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            OSNotificationReceivedResult receivedResult = new OSNotificationReceivedResult();
            receivedResult.restoring = intent.getBooleanExtra(EXTRA_RESTORING, false);
            receivedResult.payload = new OSNotificationPayload();
            receivedResult.payload.title = intent.getStringExtra(EXTRA_TITLE);
            receivedResult.payload.body = intent.getStringExtra(EXTRA_BODY);
            String additionalData = intent.getStringExtra(EXTRA_ADDITIONAL_DATA);
            try {
                receivedResult.payload.additionalData = additionalData == null ? null : new JSONObject(additionalData);
            } catch (JSONException e) {
                receivedResult.payload.additionalData = null;
            }
            onNotificationProcessing(receivedResult);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
