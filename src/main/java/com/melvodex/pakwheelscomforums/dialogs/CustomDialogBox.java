/*
 * Static helpers that build and show alert, progress and date-picker dialogs. Several show methods
 * store the dialog they build in the shared alert field, which alreadyShowingDialog and
 * dismissAlertDialogs then inspect. The overloads that keep their dialog in a local variable are
 * not seen by those two methods. The show methods do nothing for a null context, and they log a
 * NullPointerException instead of throwing it.
 */
package com.melvodex.pakwheelscomforums.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.melvodex.pakwheelscomforums.R;
import com.melvodex.pakwheelscomforums.utils.DebugHelper;

public final class CustomDialogBox {

    /**
     * Last dialog stored by showDialogWithoutTitle(Context, String), showPermissionDeniedDialog or
     * the four-argument showDialogBoxWithoutTitle; each of those calls replaces it.
     */
    private static AlertDialog alert;

    private CustomDialogBox() {
    }

    public static void showToast(Context mContext, String msg, int msg_duration) {
        Toast.makeText(mContext, msg, msg_duration).show();
    }

    public static Dialog showDialogWithoutTitle(Context context, String message) {

        if (context != null) {
            try {
                // The message is wrapped in newlines to leave a blank line above and below it, and
                // a null listener means OK just closes the dialog.
                alert = new AlertDialog.Builder(context).setMessage("\n" + message + "\n").setPositiveButton("OK", null).create();
                alert.show();
            } catch (NullPointerException e) {
                DebugHelper.printException(e);
            }
        }
        // With a null context the field is left untouched, so the result is the previously stored
        // dialog, or null.
        return alert;

    }

    public static void showDialogWithoutTitle(Context context, DialogInterface.OnClickListener click_listener, String message) {

        if (context != null) {
            try {
                // Kept in a local variable, so dismissAlertDialogs cannot close this dialog.
                AlertDialog alert = new AlertDialog.Builder(context).setMessage("\n" + message + "\n").setPositiveButton("OK", click_listener).create();
                alert.show();
            } catch (NullPointerException e) {
                DebugHelper.printException(e);
            }
        }

    }


    public static void showDialogWithoutTitle(Context context, String message, String positiveButtonText, String negativeButtonText, DialogInterface.OnClickListener click_listener) {

        if (context != null) {
            try {
                // The negative button has no listener, so it only closes the dialog; the positive
                // button uses the caller's label and listener.
                AlertDialog alert = new AlertDialog.Builder(context).setMessage("\n" + message + "\n").setPositiveButton(positiveButtonText, click_listener).setNegativeButton(negativeButtonText, null).create();
                alert.show();
            } catch (NullPointerException e) {
                DebugHelper.printException(e);
            }
        }

    }


    public static void dismissAlertDialogs() {
        if (alreadyShowingDialog()) {
            alert.dismiss();
        }
    }

    /**
     * True only when a stored dialog exists and is currently on screen.
     */
    public static boolean alreadyShowingDialog() {

        if (alert != null && alert.isShowing()) {
            return true;
        } else {
            return false;
        }

    }


    public static ProgressDialog showProgressDialog(Context context, String msg, boolean isCancelable) {
        ProgressDialog progressDialog = new ProgressDialog(context);

        progressDialog.setTitle("");
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(isCancelable);
        progressDialog.show();

        //Show progress dialog full width
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window attributes are copied, widened to the full screen width and written back
        // after show.
        final Window window = progressDialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        return progressDialog;
    }


    public static ProgressDialog showProgressDialog(Context context) {
        return showProgressDialog(context, "Loading...");
    }


    public static ProgressDialog showProgressDialog(Context context, String msg) {
        return showProgressDialog(context, msg, true);
    }


    public static Dialog getDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
        // DatePickerDialog months are zero-based, so callers pass a one-based month: 3 for March
        // becomes 2.
        return new DatePickerDialog(context, listener, year, month -1, day);
    }
    public static ProgressDialog getDialog(Context context) {
        return new ProgressDialog(context);

    }


    public static Dialog showPermissionDeniedDialog(Activity context, final String  permissionName, DialogInterface.OnClickListener click_listener) {

        if (context != null) {
            try {
                // The title reads as lbl_allow, then the permission label, then
                // lbl_permission_init_cap; the settings button runs the caller's listener.
                alert = new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.lbl_allow) + permissionName + context.getString(R.string.lbl_permission_init_cap))
                        .setMessage(getPermissionDeniedDialogMessage(context, permissionName))
                        .setPositiveButton(context.getString(R.string.lbl_settings), click_listener)
                        .create();

                alert.show();
            } catch (NullPointerException e) {
                DebugHelper.printException(e);
            }
        }

        return alert;
    }



    private static String getPermissionDeniedDialogMessage(Activity context, final String permissionName) {

        // Concatenates string resources around the permission label twice, with a blank line
        // between the two sentences.
        return "\n" + context.getString(R.string.lbl_enable_permission) + permissionName + ".\n\n" +
                context.getString(R.string.lbl_open_settings) + permissionName + context.getString(R.string.lbl_permission);
    }



    public static ProgressDialog getProgressDialog(Context context) {
        return new ProgressDialog(context);
    }


    public static Dialog showDialogBoxWithoutTitle(final Context context, final String text, final DialogInterface.OnClickListener positive_button_click_listener) {

        // Supplies a negative listener that just dismisses the dialog.
        return showDialogBoxWithoutTitle(context, text, positive_button_click_listener, getDialogNegativeClickListener());
    }



    public static Dialog showDialogBoxWithoutTitle(Context context, String text, DialogInterface.OnClickListener positive_button_click_listener, DialogInterface.OnClickListener negative_button_click_listener) {

        if (context != null) {
            try {
                // Unlike the other overloads, the text is not padded with newlines; the buttons
                // are labelled from the yes and no resources.
                alert = new AlertDialog.Builder(context).setMessage(text).setPositiveButton(context.getString(R.string.yes), positive_button_click_listener).setNegativeButton(context.getString(R.string.no), negative_button_click_listener).create();
                alert.show();
            } catch (NullPointerException e) {
                DebugHelper.printException(e);
            }
        }

        return alert;
    }



    public static DialogInterface.OnClickListener getDialogNegativeClickListener() {

        // Each call returns a new listener that dismisses whichever dialog it is attached to.
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int dialogNum) {

                dialog.dismiss();

            }
        };
    }
}
