// Stand-in for the Audience Network SDK (not served anywhere): an interstitial whose loads fail
// (AdLoads), so there is nothing to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    /**
     * The placement ID is ignored here, unlike the SDK.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdLoads.fail(this, listener);
    }

    public boolean show() {
        return false;
    }
}
