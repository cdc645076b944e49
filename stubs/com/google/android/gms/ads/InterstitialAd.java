// Stand-in for Google Mobile Ads (not served anywhere): an interstitial whose loads fail (AdLoads),
// so isLoaded() answers false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd implements AdLoads.Target {
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * There is no ad unit ID check here, while the SDK throws when it is unset.
     */
    public void loadAd(AdRequest request) {
        AdLoads.fail(adUnitId, this);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    @Override
    public AdListener listener() {
        return listener;
    }
}
