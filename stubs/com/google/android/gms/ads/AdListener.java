// Stand-in for Google Mobile Ads (not served anywhere): the callbacks the app overrides, under the
// SDK's shrunk names; a() is the one that reports a loaded ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
