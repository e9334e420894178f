/*
 * Takes one activity's storage permission through its states with
 * CheckPermissionModule.isPermissionGranted. First the permission is not held and the system
 * prompt opens. Next a rationale is due, and after that comes a later ask where the module's own
 * dialog sends the user to Settings. Last the permission is granted. The shadow package manager
 * sets the rationale flag, and the shadow activity records permission requests and started
 * intents. The steps must stay in this order: with the same false rationale flag, the first ask
 * opens the prompt but a later one opens the dialog, so the module's choice depends on earlier
 * calls too.
 */
package com.melvodex.pakwheelscomforums.modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class CheckPermissionModuleTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());

    /** Asks for storage while it is not held and no rationale is due, then taps Settings. */
    private Intent deniedThenSettings() {
        // Meant for use after an earlier ask with no rationale, when the module shows its dialog
        // instead of the system prompt.
        assertFalse(CheckPermissionModule.isPermissionGranted(activity, STORAGE, 7));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Allow Storage Permission", shadowOf(dialog).getTitle());
        // The expected title and body both name Storage; the body starts with a newline.
        assertEquals("\nPlease enable access to Storage.\n\nOpen Settings, go to Permissions and turn on the Storage permission.",
                shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click handler, which starts the settings screen.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // click started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void storagePermissionIsHeldRequestedOrSentToSettings() {
        // The first ask comes before any rationale is due: the system prompt opens.
        assertFalse(CheckPermissionModule.isPermissionGranted(activity, STORAGE, 7));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        // The request code given to the module reaches the system request unchanged.
        assertEquals(7, request.requestCode);
        assertNull(ShadowDialog.getLatestDialog());

        packageManager.setShouldShowRequestPermissionRationale(STORAGE, true);
        // With a rationale due, the module asks again using the new code.
        assertFalse(CheckPermissionModule.isPermissionGranted(activity, STORAGE, 8));
        assertEquals(8, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Drains any started intent so the later Settings read returns only what the button
        // starts.
        shadowOf(activity).getNextStartedActivity();
        assertNull(ShadowDialog.getLatestDialog());

        packageManager.setShouldShowRequestPermissionRationale(STORAGE, false);
        Intent details = deniedThenSettings();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details screen is opened for the app's own package through a package: URI.
        assertEquals("package:com.melvodex.pakwheelscomforums", details.getDataString());

        // Where the details screen can't be found, Manage applications opens.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo manageApplications = new ResolveInfo();
        manageApplications.activityInfo = new ActivityInfo();
        manageApplications.activityInfo.packageName = "com.android.settings";
        manageApplications.activityInfo.name = "ManageApplications";
        packageManager.addResolveInfoForIntent(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS), manageApplications);
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, deniedThenSettings().getAction());

        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // Once granted, the call returns true.
        assertTrue(CheckPermissionModule.isPermissionGranted(activity, STORAGE, 7));
        // The module has no display name for CAMERA and returns an empty string rather than null.
        assertEquals("", CheckPermissionModule.getPermissionName(activity, Manifest.permission.CAMERA));
    }
}
