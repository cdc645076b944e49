// Stand-in for the Audience Network SDK (not served anywhere): a banner view whose loads fail
// (AdLoads), so it stays empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    /**
     * The placement ID and size are ignored here, unlike the SDK.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdLoads.fail(this, listener);
    }
}
