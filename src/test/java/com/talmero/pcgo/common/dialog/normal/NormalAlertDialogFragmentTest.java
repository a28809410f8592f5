package com.talmero.pcgo.common.dialog.normal;

import com.talmero.AppStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import app.config3.AppInfo;

import com.talmero.pcgo.common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Builder's listeners reach the caller: tapping confirm calls onConfirmClicked and closes the
 * dialog; tapping cancel calls onCancelClicked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NormalAlertDialogFragmentTest {

    @Before
    public void setUp() {
        // The app's start does this first; the dialog reads the app's resources through it.
        AppInfo.init(ApplicationProvider.<Application>getApplicationContext());
    }

    private static NormalAlertDialogFragment showDialog(AppCompatActivity activity, int[] confirms, int[] cancels) {
        NormalAlertDialogFragment.Builder builder = new NormalAlertDialogFragment.Builder()
                .setContent("Delete this record?")
                .setConfirmText("OK")
                .setCancelText("Cancel")
                // Shown without a signed-in user (no user service in this test), as dialogs before login are.
                .needCheckLogin(false);
        // Listeners are held weakly by the Builder until show, as the callers' anonymous classes are.
        NormalAlertDialogFragment.ConfirmListener confirm = () -> confirms[0]++;
        NormalAlertDialogFragment.CancelListener cancel = () -> cancels[0]++;
        builder.setConfirmClickListener(confirm).setCancelClickListener(cancel);
        NormalAlertDialogFragment dialog = builder.show(activity, "normal_alert_test");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** The dialogs are shown from the app's AppCompat activities. */
    private static AppCompatActivity newActivity() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return controller.setup().get();
    }

    @Test
    public void confirmButtonReachesCallerAndDismisses() {
        AppCompatActivity activity = newActivity();
        int[] confirms = {0};
        int[] cancels = {0};
        NormalAlertDialogFragment dialog = showDialog(activity, confirms, cancels);
        assertNotNull(dialog);
        assertTrue(dialog.isAdded());

        View confirm = dialog.getDialog().findViewById(R.id.g);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        AppStart.tap(confirm);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, confirms[0]);
        assertEquals(0, cancels[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void cancelButtonReachesCaller() {
        AppCompatActivity activity = newActivity();
        int[] confirms = {0};
        int[] cancels = {0};
        NormalAlertDialogFragment dialog = showDialog(activity, confirms, cancels);

        AppStart.tap(dialog.getDialog().findViewById(R.id.f));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, confirms[0]);
        assertEquals(1, cancels[0]);
    }
}
