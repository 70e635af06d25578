/*
 * A view kept in the layout that shows and hides as the exit dialog, holding a native ad loaded
 * ahead of time. Every load result, ad click and show goes to the listener from
 * setAdMobNativeFullScreenInterface, which must be set before a load answers or a button is
 * pressed. LoadNativeAd must run before the exit button is used, since it supplies the activity to
 * finish.
 */
package com.melnenor.simulator.exitdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melnenor.simulator.BuildConfig;
import com.melnenor.simulator.R;

/**
 * The exit dialog: a title, an AdMob native ad, an exit button that finishes the activity and one
 * that closes the dialog. AdMobNativeExitDialogHelper drives it.
 */
public class AdMobNativeExitDialog extends FrameLayout {

    /**
     * Each callback has one source here: loaded and failed from LoadNativeAd, shown from
     * ShowInterstitial, closed from the close button, OnNativeOpened from an ad click.
     */
    public interface AdMobNativeFullScreenInterface {
        void onInterstitialLoaded();

        void onInterstitialFailedToLoad();

        void onInterstitialClosed();

        void onInterstitalShown();

        void OnNativeOpened();
    }

    /**
     * Set on the first show and never reset here, so it means the dialog has shown at least once;
     * isVisible tells whether it shows now.
     */
    public boolean showed = false;
    /**
     * Null unless set from outside; setValue requires the main thread, where these view calls run
     * anyway.
     */
    public MutableLiveData<Boolean> isClosed;
    private AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    private UnifiedNativeAd nativeAd;
    private Activity activity;

    public AdMobNativeExitDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.admob_native_exit_dialog, this);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a bad
        // build color fails at inflation.
        setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BACKGROUND_COLOR));
        findViewById(R.id.exit_card).setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_CARD_BACKGROUND_COLOR));
        int titleColor = Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_TITLE_COLOR);
        ((TextView) findViewById(R.id.exit_title)).setTextColor(titleColor);
        ((TextView) findViewById(R.id.exit_ad_headline)).setTextColor(titleColor);
        for (int id : new int[]{R.id.exit_button, R.id.exit_close}) {
            TextView button = findViewById(id);
            button.setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BUTTON_COLOR));
            button.setTextColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BUTTON_TEXT_COLOR));
        }
        findViewById(R.id.exit_button).setOnClickListener(v -> activity.finish());
        // Only reports the close; the hide comes from the listener's side, as ExitDialogTest
        // checks.
        findViewById(R.id.exit_close).setOnClickListener(v -> adMobNativeFullScreenInterface.onInterstitialClosed());
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    /** Drops the ad shown so far and loads a new one into the dialog. */
    public void LoadNativeAd(Activity activity, String adUnitId) {
        this.activity = activity;
        // Cleared first, so isNativeAdLoaded is false while the request is pending and stays false
        // if it fails.
        nativeAd = null;
        new AdLoader.Builder(activity, adUnitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        nativeAd = ad;
                        TextView headline = findViewById(R.id.exit_ad_headline);
                        headline.setText(ad.getHeadline());
                        UnifiedNativeAdView adView = findViewById(R.id.exit_native_ad);
                        adView.setHeadlineView(headline);
                        adView.setNativeAd(ad);
                        // Reported after the views hold the ad, so the listener may show the
                        // dialog at once.
                        adMobNativeFullScreenInterface.onInterstitialLoaded();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The error code is dropped; nativeAd stays null from the reset above.
                        adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                    }

                    @Override
                    public void onAdClicked() {
                        adMobNativeFullScreenInterface.OnNativeOpened();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public boolean isNativeAdLoaded() {
        return nativeAd != null;
    }

    public void ShowInterstitial() {
        setVisibility(VISIBLE);
        showed = true;
        adMobNativeFullScreenInterface.onInterstitalShown();
    }

    /** Hides the dialog; onInterstitialClosed calls this, so this must not call it. */
    public void CloseInterstititial() {
        // GONE rather than INVISIBLE, so the hidden dialog takes no layout space.
        setVisibility(GONE);
        if (isClosed != null) isClosed.setValue(true);
    }

    public boolean isVisible() {
        // Checks this view only; a hidden parent still leaves this true.
        return getVisibility() == VISIBLE;
    }
}
