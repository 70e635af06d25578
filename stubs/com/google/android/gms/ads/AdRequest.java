// Stand-in for Google Mobile Ads 19.x (not served): called members only.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.IntConsumer;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /**
     * The stand-in's answer to a load, later on the main thread as the SDK's: loaded for an ad unit
     * id, failed with ERROR_CODE_INVALID_REQUEST for a missing or empty one.
     */
    public void answer(final String adUnitId, final Runnable loaded, final IntConsumer failed) {
        // The SDK's AdRequest has no such method; there the server answers each load.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) failed.accept(ERROR_CODE_INVALID_REQUEST);
            else loaded.run();
        });
    }
}
