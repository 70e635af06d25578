// Stand-in for Google Mobile Ads 19.x (not served): called members only. There is
// no ad to look at, so show uses up the loaded ad and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener = new AdListener() {};
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        request.answer(adUnitId, () -> {
            loaded = true;
            adListener.onAdLoaded();
        }, adListener::onAdFailedToLoad);
    }

    /**
     * Unlike the SDK, which displays the ad until dismissed, this reports it closed unseen.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(adListener::onAdClosed);
        }
    }
}
