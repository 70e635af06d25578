// Stand-in for Google Mobile Ads 19.x (not served): no member of it is called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
}
