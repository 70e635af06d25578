// Stand-in for Google Mobile Ads 19.x (not served): called members only. A click on
// the headline, the ad's registered asset, reaches the ad's listener.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    public void setNativeAd(final UnifiedNativeAd ad) {
        // The SDK also records impressions and clicks on all registered assets.
        headlineView.setOnClickListener(v -> ad.adListener.onAdClicked());
    }
}
