// Stand-in for Google Mobile Ads (not served anywhere): the two sizes the app reads, a banner (a)
// and a rectangle (e), under the SDK's shrunk field names.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize a = new AdSize();
    public static final AdSize e = new AdSize();

    private AdSize() {
    }
}
