/*
 * Stand-in for the OneSignal push SDK's received push: the fields the app reads.
 */
package com.onesignal;

public class OSNotificationReceivedResult {
    public OSNotificationPayload payload;
    public boolean restoring;
}
