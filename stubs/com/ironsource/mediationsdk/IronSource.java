// Stand-in for the IronSource SDK (not served): called members only. An interstitial
// loads, later on the main thread, when init was given an app key; show uses it up.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class IronSource {
    private static String appKey = "";
    private static boolean interstitialReady;

    public static void init(Activity activity, String appKey) {
        IronSource.appKey = appKey;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> interstitialReady = !appKey.isEmpty());
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * The SDK displays the ad; this only clears readiness.
     */
    public static void showInterstitial() {
        interstitialReady = false;
    }
}
