// Stand-in for Google Mobile Ads 19.x (not served): called members only.
package com.google.android.gms.ads.initialization;

/**
 * The SDK's interface declares getAdapterStatusMap; this one is empty.
 */
public interface InitializationStatus {
}
