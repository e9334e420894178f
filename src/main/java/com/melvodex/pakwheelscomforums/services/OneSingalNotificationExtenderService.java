/*
 * Intercepts OneSignal pushes and posts its own notification in their place. For each received
 * push that is not a restore, it builds an intent for MainActivity and adds the payload's url
 * field when it is present. It wraps that intent in a PendingIntent and posts a high-priority,
 * expandable notification under a random id. Returning true tells OneSignal not to display its own
 * notification.
 */
package com.melvodex.pakwheelscomforums.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;
import com.melvodex.pakwheelscomforums.R;
import com.melvodex.pakwheelscomforums.activities.MainActivity;
import com.melvodex.pakwheelscomforums.application.PakWheelsApplication;
import com.melvodex.pakwheelscomforums.utils.GlobalConstants;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSingalNotificationExtenderService extends NotificationExtenderService {

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {

        // Restored notifications are skipped, so only newly received pushes produce a notification
        // here.
        if (!receivedResult.restoring) {


            Intent intent = new Intent(PakWheelsApplication.getAppContext(), MainActivity.class);
            JSONObject data = receivedResult.payload.additionalData;
            if (receivedResult.payload != null) {
                // A url in additionalData is added as an extra under PUSH_URL_KEY; if getString
                // fails, the error is printed and the notification still opens MainActivity
                // without it.
                if (data != null) {
                    if (data.has("url")) {
                        try {
                            intent.putExtra(GlobalConstants.IntentKeys.PUSH_URL_KEY, data.getString("url"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // The millisecond time truncated to int serves as the request code, giving each
            // notification its own PendingIntent; with a matching code, FLAG_UPDATE_CURRENT would
            // replace the earlier extras.
            PendingIntent pIntent = PendingIntent.getActivity(PakWheelsApplication.getAppContext(), (int) System.currentTimeMillis() /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder mBuilder = getNotificationBuilder(receivedResult.payload);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setContentIntent(pIntent);  //For notification click listener

            NotificationManager mNotificationManager = (NotificationManager) PakWheelsApplication.getAppContext().getSystemService(
                    Context.NOTIFICATION_SERVICE);
            // Random id so notifications don't replace each other.
            int notificationId = new Random().nextInt(8999) + 1000;
            // nextInt(8999) yields 0 to 8998, so ids fall between 1000 and 9998.
            mNotificationManager.notify(notificationId, mBuilder.build());
        }

        return true;
    }

    private NotificationCompat.Builder getNotificationBuilder(OSNotificationPayload osNotificationPayload) {

        // The big text style lets a long body expand beyond the single collapsed line shown by
        // setContentText.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.app_ico)
                        .setContentTitle(osNotificationPayload.title)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(osNotificationPayload.body))
                        .setContentText(osNotificationPayload.body);


        // Auto-cancel removes the notification once it is tapped.
        mBuilder.setAutoCancel(true);
        return mBuilder;
    }

}
