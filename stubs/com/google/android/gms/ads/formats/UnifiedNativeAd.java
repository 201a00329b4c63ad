/* Stand-in for the Google Mobile Ads SDK, which no registry serves: it never fills an ad. */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
