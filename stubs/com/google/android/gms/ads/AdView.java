// Stand-in for Google Mobile Ads (not served anywhere): a banner view whose loads fail (AdLoads),
// so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements AdLoads.Target {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here, unlike the SDK, which sizes the banner by it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdLoads.fail(adUnitId, this);
    }

    @Override
    public AdListener listener() {
        return listener;
    }
}
