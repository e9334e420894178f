/*
 * Stand-in for the OneSignal push SDK's notification payload: the fields the app reads.
 */
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String title;
    public String body;
    public JSONObject additionalData;
}
