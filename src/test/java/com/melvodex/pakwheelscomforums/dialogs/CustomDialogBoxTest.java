/*
 * Exercises CustomDialogBox's static helpers against a resumed Robolectric activity. The plain
 * message and yes/no dialogs become a tracked alert that alreadyShowingDialog reports and
 * dismissAlertDialogs clears. The listener form of the message dialog shows an alert that stays
 * untracked. Button clicks run through the main looper, so every click is followed by idling it
 * before its effect is checked.
 */
package com.melvodex.pakwheelscomforums.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogBoxTest {

    /**
     * JUnit builds a new test instance per method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void messageDialogsShowAndTrackTheirAlert() {
        AlertDialog message = (AlertDialog) CustomDialogBox.showDialogWithoutTitle(activity, "Saved");
        // The message is expected wrapped in one newline on each side.
        assertEquals("\nSaved\n", shadowOf(message).getMessage());
        assertEquals("OK", message.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertTrue(CustomDialogBox.alreadyShowingDialog());
        // While the tracked alert shows, a second call returns that same dialog and ignores its
        // arguments, even a null activity.
        assertSame(message, CustomDialogBox.showDialogWithoutTitle(null, "Ignored"));
        CustomDialogBox.dismissAlertDialogs();
        assertFalse(message.isShowing());
        // Dismissing clears the tracked alert as well as hiding it, so the next call would build a
        // fresh one.
        assertFalse(CustomDialogBox.alreadyShowingDialog());

        List<Integer> clicks = new ArrayList<>();
        CustomDialogBox.showDialogWithoutTitle(activity, (dialog, which) -> clicks.add(which), "Sent");
        // This overload's return value is not used; the alert is read back through
        // ShadowAlertDialog, and it leaves alreadyShowingDialog false.
        AlertDialog untracked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\nSent\n", shadowOf(untracked).getMessage());
        assertFalse(CustomDialogBox.alreadyShowingDialog());
        untracked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the posted click handler; without it the listener would not have added to
        // clicks yet.
        shadowOf(Looper.getMainLooper()).idle();

        CustomDialogBox.showDialogWithoutTitle(activity, "Leave?", "Leave", "Stay", (dialog, which) -> clicks.add(which));
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Stay", choice.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One entry per listener, both the positive button's code, shows each dialog passed its
        // click through once.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE), clicks);
    }

    @Test
    public void yesNoDialogIsTrackedAndNoDismissesIt() {
        // The yes/no form takes a null listener and shows the message without the newline padding.
        AlertDialog question = (AlertDialog) CustomDialogBox.showDialogBoxWithoutTitle(activity, "Delete?", null);
        assertEquals("Delete?", shadowOf(question).getMessage());
        assertEquals("Yes", question.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertTrue(CustomDialogBox.alreadyShowingDialog());
        // The negative button both closes the dialog and clears tracking, even with no listener
        // given.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(question.isShowing());
        assertFalse(CustomDialogBox.alreadyShowingDialog());
    }

    @Test
    public void progressDialogsShowFullWidthWithTheirDefaults() {
        ProgressDialog loading = CustomDialogBox.showProgressDialog(activity);
        assertTrue(loading.isShowing());
        assertEquals("Loading...", shadowOf(loading).getMessage());
        assertTrue(shadowOf(loading).isCancelable());
        // The full-width window attribute shows the helper resizes the window after showing it.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, loading.getWindow().getAttributes().width);
        // The three-argument form takes a message and a cancelable flag; false makes the dialog
        // non-cancelable.
        assertFalse(shadowOf(CustomDialogBox.showProgressDialog(activity, "Saving", false)).isCancelable());
    }

    @Test
    public void datePickerTakesOneBasedMonthAndToastShowsText() {
        DatePickerDialog picker = (DatePickerDialog) CustomDialogBox.getDatePickerDialog(activity, null, 2017, 3, 15);
        // The month is given one-based while DatePicker months are zero-based, so 3 comes back as
        // 2.
        assertEquals(2, picker.getDatePicker().getMonth());

        CustomDialogBox.showToast(activity, "Copied", Toast.LENGTH_SHORT);
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }
}
