// Stand-in for Google Mobile Ads 19.x (not served): called members only. There is
// no ad to look at, so show does nothing more.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(int errorCode) {
        }
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback callback) {
        request.answer(adUnitId, () -> callback.onAppOpenAdLoaded(new AppOpenAd()),
                callback::onAppOpenAdFailedToLoad);
    }

    /**
     * The SDK displays the ad over the activity and reports to the callback; this ignores both.
     */
    public void show(Activity activity, FullScreenContentCallback callback) {
    }
}
