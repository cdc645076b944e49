// Stand-in for Google Mobile Ads (not served anywhere): a request carries nothing here. The app
// builds it both with build() and with the shrunk name a().
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }

        public AdRequest a() {
            return build();
        }
    }
}
