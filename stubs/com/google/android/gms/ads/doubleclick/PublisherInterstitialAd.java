// Stand-in for Google Mobile Ads 19.x (not served): the DFP interstitial, which
// loads and shows as the AdMob one does.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class PublisherInterstitialAd extends InterstitialAd {
    public PublisherInterstitialAd(Context context) {
        super(context);
    }
}
