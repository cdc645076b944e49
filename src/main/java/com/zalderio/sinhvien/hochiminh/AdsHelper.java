/*
 * Starts Unity Ads and shows ads for the placement the SDK last reported ready. initAds must run
 * first: its anonymous listener stores each ready placement id in the static placementId, which
 * showAd and showAdIfReady then pass to UnityAds.show.
 */
package com.zalderio.sinhvien.hochiminh;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class AdsHelper implements IUnityAdsListener {
	
	/**
	 * Empty until the first onUnityAdsReady callback, so showAd called before that passes an empty
	 * id.
	 */
	private static String placementId = "";

	public static void initAds(Context context) {
		// Every method here casts the Context to Activity, so any other Context throws
		// ClassCastException; false turns test mode off.
		UnityAds.initialize((Activity) context, "YOUR_UNITY_GAME_ID",
				new IUnityAdsListener() {

					@Override
					public void onUnityAdsReady(String placementId) {
						AdsHelper.placementId = placementId;
					}

					@Override
					public void onUnityAdsStart(String placementId) {
					}

					@Override
					public void onUnityAdsFinish(String placementId,
							UnityAds.FinishState result) {
					}

					@Override
					public void onUnityAdsError(UnityAds.UnityAdsError error,
							String message) {
					}
				}, false);
	}

	public static void showAd(Context context) {
		UnityAds.show((Activity) context, placementId);
	}

	public static void showAdIfReady(Context context) {
		// The no-argument isReady checks the default placement, not the stored placementId.
		if (UnityAds.isReady()) {
			UnityAds.show((Activity) context, placementId);
		}
	}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		
	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
		
	}

	@Override
	public void onUnityAdsReady(String placementId) {
		
	}

	@Override
	public void onUnityAdsStart(String placementId) {
		
	}
}
