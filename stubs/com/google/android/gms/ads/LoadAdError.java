/* Stand-in for the Google Mobile Ads SDK, which no registry serves: it never fills an ad. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Every load of this stand-in ends in its failure callback, posted on the main thread. */
    public static void deliver(Runnable failureCallback) {
        new Handler(Looper.getMainLooper()).post(failureCallback);
    }

    /** The "no fill" error that every load of this stand-in gets. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
