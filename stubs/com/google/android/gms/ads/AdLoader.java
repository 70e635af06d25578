// Stand-in for Google Mobile Ads 19.x (not served): called members only. The native
// ad it loads has the ad unit id in its headline.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private String adUnitId;
    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded;
    private AdListener adListener = new AdListener() {};

    public void loadAd(AdRequest request) {
        // Unlike the SDK, which fetches ad content over the network, this fabricates a native ad
        // from the id.
        request.answer(adUnitId, () -> onLoaded.onUnifiedNativeAdLoaded(
                new UnifiedNativeAd("Test ad " + adUnitId, adListener)), adListener::onAdFailedToLoad);
    }

    public static class Builder {
        private final AdLoader loader = new AdLoader();

        public Builder(Context context, String adUnitId) {
            loader.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            loader.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            loader.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
