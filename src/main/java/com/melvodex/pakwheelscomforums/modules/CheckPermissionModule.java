/*
 * Wraps Android runtime permissions for an activity. isPermissionGranted checks the permission and
 * requests it on the first ask or when a rationale is due. Otherwise it shows a dialog whose
 * button opens the app's settings screen. A private SharedPreferences file records for each
 * permission whether it has been asked. The static mContext keeps the last activity passed to
 * isPermissionGranted, so the dialog's click listener can launch settings from it.
 */
package com.melvodex.pakwheelscomforums.modules;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.melvodex.pakwheelscomforums.R;
import com.melvodex.pakwheelscomforums.dialogs.CustomDialogBox;

public class CheckPermissionModule {

    private static final String PACKAGENAME = "com.melvodex.pakwheelscomforums";
    private static String packageURI = "package:";
    private static final String ASKED_PERMISSIONS = "asked_permissions";
    /**
     * Set only by isPermissionGranted, and openAppSettings uses it, so isPermissionGranted must
     * have run before settings can be opened.
     */
    private static Activity mContext;

    public CheckPermissionModule() {
    }

    public static int getPermission(Activity context, String permission) {

        // Below API 23 this stays PERMISSION_GRANTED, so install-time permissions count as granted.
        int permissionStatus = PackageManager.PERMISSION_GRANTED;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //To check whether the permission is granted or not
            permissionStatus = context.checkSelfPermission(permission);
        }

        return permissionStatus;
    }

    public static void askForPermission(Activity context, String[] permission, int permissionCode) {

        context.requestPermissions(permission, permissionCode);
    }


    /**
     * Returns true only when the permission is already held. Otherwise it requests it (on the first
     * ask, or when a rationale is due) or shows a dialog leading to settings, and returns false;
     * any grant arrives later through the activity's callback.
     */
    public static boolean isPermissionGranted(Activity context, String permissionName, int permissionCode) {

        mContext = context;

        if (checkIfHavePermission(context, permissionName)) {
            return true;
        } else {

            SharedPreferences askedPermissions = context.getSharedPreferences(ASKED_PERMISSIONS, Context.MODE_PRIVATE);
            // Below API 23 getPermission reports granted, so this branch only runs on M and later.
            // A request is made when the permission was never asked or a rationale is due. If it
            // was asked before and no rationale is due, as after a denial with "don't ask again",
            // the settings dialog is shown instead.
            if (context.shouldShowRequestPermissionRationale(permissionName) || !askedPermissions.getBoolean(permissionName, false)) {
                // Marked before the request, so a later call after a denial falls to the rationale
                // check instead of counting as a first ask.
                askedPermissions.edit().putBoolean(permissionName, true).apply();
                askForPermission(context, getPermissionsArray(permissionName), permissionCode);
            } else {

                CustomDialogBox.showPermissionDeniedDialog(context, getPermissionName(context, permissionName), getDialogClickListener());
            }

            return false;
        }

    }

    public static DialogInterface.OnClickListener getDialogClickListener() {

        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int dialogNum) {


                openAppSettings();

            }
        };
    }

    private static void openAppSettings() {
        try {
            Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds package:com.melvodex.pakwheelscomforums to open this app's details page; if
            // no activity handles that, the general applications list opens instead.
            appSettingsIntent.setData(Uri.parse(packageURI + PACKAGENAME));
            mContext.startActivity(appSettingsIntent);
        } catch (ActivityNotFoundException anfe) {
            Intent appSettingsIntent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            mContext.startActivity(appSettingsIntent);
        }
    }

    /**
     * Only checks; unlike isPermissionGranted it never requests the permission or shows a dialog.
     */
    public static boolean isPermissionGrantedForFragment(Activity context, String permissionName) {

        return checkIfHavePermission(context, permissionName);
    }


    private static String[] getPermissionsArray(String permission) {

        return new String[]{permission};
    }

    public static boolean checkIfHavePermission(Activity context, String permissionName) {

        return (getPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED);
    }

    //Get permission name
    public static String getPermissionName(Context context, String permission) {

        String permissionName = "";

        // Only WRITE_EXTERNAL_STORAGE has a label; any other permission yields an empty string,
        // which then appears as blank text in the dialog title and message.
        switch (permission) {

            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionName = context.getString(R.string.lbl_storage_permission);
                break;
        }

        return permissionName;
    }
}
