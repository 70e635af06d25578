/*
 * Loads an app-open ad for one ad unit and shows it on the started activity, which it follows
 * through lifecycle callbacks registered on the Application. A load that lands while an activity
 * is started shows at once; one that lands with none started waits for the next onActivityStarted.
 * Each ad shows at most once, and subclasses set when to show and what follows through mayShow and
 * onShown.
 */
package com.melnenor.simulator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads the start app-open ad at process start and shows it once, when the first activity shows or
 * as soon as it loads while an activity is on screen. It has only the Application, so it follows
 * the activities itself.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    private final String adUnitId;
    private AppOpenAd appOpenAd;
    /**
     * Null whenever no activity is started; only the two lifecycle callbacks below change it.
     */
    private Activity currentActivity;

    public AppOpenManager(Application application) {
        this(application, BuildConfig.AppOpen_Start);
    }

    AppOpenManager(Application application, String adUnitId) {
        this.application = application;
        this.adUnitId = adUnitId;
        // Only events after this registration arrive, so activities started before construction
        // are never tracked.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        Log.e("admob", adUnitId + " -> Loaded");
                        // Stored before the show check, so an ad that lands with no started
                        // activity can still show on the next start.
                        appOpenAd = ad;
                        showAdIfAvailable();
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(int errorCode) {
                        Log.e("admob", adUnitId + " -> FailedToLoad " + errorCode);
                    }
                });
    }

    /** Whether a loaded ad may show now. */
    boolean mayShow() {
        return true;
    }

    /** Called once an ad has shown; the start ad shows once, so no other is fetched. */
    void onShown() {
    }

    private void showAdIfAvailable() {
        if (appOpenAd != null && currentActivity != null && mayShow()) {
            Log.e("admob", adUnitId + " -> Show");
            appOpenAd.show(currentActivity, new FullScreenContentCallback() {});
            // Dropped at once, so a later start or load never shows the same ad again.
            appOpenAd = null;
            onShown();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        showAdIfAvailable();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the tracked activity clears it: when A opens B, B starts before A stops, and
        // clearing on A's stop would lose B.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
