/*
 * Robolectric tests of the exit dialog in MainActivity, reusing AdsTest's start, idle and count.
 * After start the exit ad has loaded and the dialog is hidden, and each back press runs
 * MainActivity.onBackPressed as the app would.
 */
package com.melnenor.simulator;

import static com.melnenor.simulator.AdsTest.count;
import static com.melnenor.simulator.AdsTest.idle;
import static com.melnenor.simulator.AdsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.melnenor.simulator.exitdialog.AdMobNativeExitDialog;
import com.melnenor.simulator.exitdialog.AdMobNativeExitDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native exit dialog in MainActivity, driven by back as the app drives it. */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

    @Test
    public void backShowsDialogThenClosesItAndExitFinishes() {
        MainActivity activity = start().get();
        AdMobNativeExitDialogHelper helper = activity.exitDialogHelper;
        AdMobNativeExitDialog dialog = activity.findViewById(R.id.native_exit_dialog);
        // Taken before any hide, so the returned LiveData is in place when the dialog closes.
        LiveData<Boolean> closed = helper.setCloseListener();
        assertFalse(dialog.isVisible());
        assertFalse(helper.isLoading());

        activity.onBackPressed();
        assertTrue(dialog.isVisible());
        assertTrue(helper.isShowed());
        assertEquals(activity.getString(R.string.exit_title), text(dialog, R.id.exit_title));
        assertTrue(text(dialog, R.id.exit_ad_headline).contains(BuildConfig.ADMOB_EXIT_NATIVE));
        // The headline is the view registered with the ad, so its click travels to OnNativeOpened
        // and MainActivity's log.
        dialog.findViewById(R.id.exit_ad_headline).performClick();
        assertEquals(1, count("ExitNative -> Clicked"));

        // A back press while the dialog shows hides it instead of finishing.
        activity.onBackPressed();
        assertFalse(dialog.isVisible());
        assertTrue(closed.getValue());
        assertFalse(activity.isFinishing());

        // The dialog can show again after a hide; only its exit button finishes.
        activity.onBackPressed();
        assertTrue(dialog.isVisible());
        dialog.findViewById(R.id.exit_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeAdAndCloseButtonHideDialog() {
        MainActivity activity = start().get();
        AdMobNativeExitDialog dialog = activity.findViewById(R.id.native_exit_dialog);
        activity.onBackPressed();
        activity.exitDialogHelper.closeAd();
        assertFalse(dialog.isVisible());

        activity.onBackPressed();
        // The close button only reports onInterstitialClosed, so this hide shows the helper
        // answers it.
        dialog.findViewById(R.id.exit_close).performClick();
        assertFalse(dialog.isVisible());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedLoadLeavesNoDialogAndBackFinishes() {
        MainActivity activity = start().get();
        AdMobNativeExitDialog dialog = activity.findViewById(R.id.native_exit_dialog);
        // The empty id makes this reload fail, and LoadNativeAd has already dropped the loaded ad.
        dialog.LoadNativeAd(activity, "");
        idle();
        assertEquals(1, count("onInterstitialFailedToLoad: "));
        assertFalse(activity.exitDialogHelper.isLoading());

        // With no ad loaded, back shows nothing and falls through to finish.
        activity.onBackPressed();
        assertFalse(dialog.isVisible());
        assertTrue(activity.isFinishing());
    }

    private static String text(View dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
