// Stand-in for Unity Ads (not served anywhere). No ad can be fetched here, so no placement is ever
// ready: show logs the call under "UnityAds" and reports a show error to the listener.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener,
            boolean testMode) {
        // Only the listener is kept; gameId and testMode are ignored, unlike the SDK.
        UnityAds.listener = listener;
    }

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "show " + placementId);
        if (listener == null) {
            return;
        }
        listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
    }

    private UnityAds() {
    }
}
