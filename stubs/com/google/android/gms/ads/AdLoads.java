// Stand-in for Google Mobile Ads (not served anywhere). No ad network can be reached here, so every
// load fails with a network error, logged under "Ads" and told later on the main looper as the
// real SDK does: the app sets its listeners after loadAd, and the failure goes to the listener set
// by then.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

final class AdLoads {
    static final int ERROR_CODE_NETWORK_ERROR = 2;

    interface Target {
        AdListener listener();
    }

    static void fail(final String adUnitId, final Target target) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.w("Ads", "Ad failed to load: " + adUnitId);
                AdListener listener = target.listener();
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    private AdLoads() {
    }
}
