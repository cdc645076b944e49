// Stand-in for the Audience Network SDK (not served anywhere). No ad network can be reached here,
// so every load fails, told later on the main looper as the real SDK does.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class AdLoads {

    static void fail(final Ad ad, final AdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, new AdError(1000, "Network Error"));
                }
            }
        });
    }

    private AdLoads() {
    }
}
