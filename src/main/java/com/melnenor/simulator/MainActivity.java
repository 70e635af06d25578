/*
 * Starts the ad SDKs and the native exit dialog when created, registering itself as the helper's
 * listener, and routes back presses through that helper before the activity may close.
 */
package com.melnenor.simulator;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.ironsource.mediationsdk.IronSource;
import com.melnenor.simulator.exitdialog.AdMobNativeExitDialogHelper;

/** The launcher: starts the ads and offers the native exit dialog on back. */
public class MainActivity extends Activity implements AdMobNativeExitDialogHelper.InterstitialHelperInterface {
    AdMobNativeExitDialogHelper exitDialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ad_018_sep.Init_ADS(this);
        IronSource.init(this, BuildConfig.ironSource_appKEY);
        exitDialogHelper = new AdMobNativeExitDialogHelper(this);
        exitDialogHelper.setInterstitialHelperInterface(this);
        exitDialogHelper.LoadAllInterstititalsOnStart();
    }

    @Override
    public void onBackPressed() {
        // A true from helper.onBackPressed skips CallInterstitial, and a true from either keeps
        // the activity open; only two falses reach super and finish it.
        if (!exitDialogHelper.onBackPressed() && !exitDialogHelper.CallInterstitial(this, "back")) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Called when the user leaves by choice, as with Home, not on a plain stop; the flag arms
        // AppOpenManagerResume for the next start.
        AppClass.isHomeClicked = true;
    }

    @Override
    public void ImageUseInterstitialFinished() {
    }

    @Override
    public void InterstitialClosed() {
    }

    @Override
    public void OnNativeOpened() {
        Log.e("admob", "ExitNative -> Clicked");
        FlurryAgent.logEvent("ExitNative -> Clicked");
    }
}
