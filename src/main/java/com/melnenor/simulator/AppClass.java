/*
 * Sets up app-wide services once per process: it keeps the application context in a static field,
 * starts Flurry analytics, initializes the Mobile Ads SDK, and creates two app-open ad managers
 * that begin fetching ads at once. attachBaseContext installs MultiDex before onCreate runs.
 */
package com.melnenor.simulator;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;


public class AppClass extends Application {
    public static boolean isHomeClicked = false;
    /**
     * Holds the application context rather than this Application or any activity, so it outlives
     * activities; it is null until onCreate runs.
     */
    public static Context appCon;
    public static AppOpenManager appOpenManager;
    public static AppOpenManagerResume appOpenManagerResume;

    @Override
    public void onCreate() {
        super.onCreate();
        appCon = this.getApplicationContext();

        // BuildConfig.Analytics is the analytics key; only error-level logs are printed, and
        // uncaught exceptions are reported.
        new FlurryAgent.Builder().withDataSaleOptOut(false)
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogLevel(Log.ERROR)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .build(this, BuildConfig.Analytics);

        // The completion listener is empty, so the ad fetches below start without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Both managers are created and start fetching at launch so an ad may be ready when first
        // needed; static fields let other classes reach them.
        appOpenManager = new AppOpenManager(this);
        appOpenManager.fetchAd();
        appOpenManagerResume = new AppOpenManagerResume(this);
        appOpenManagerResume.fetchAd();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This must run here, before onCreate, so classes in secondary dex files can be loaded.
        MultiDex.install(this);
    }
}
