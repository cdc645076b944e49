/*
 * Builds Google Mobile Ads views and requests. The two banner methods differ only in ad size. Each
 * call creates a new AdView, starts its load, attaches a listener with empty callbacks, and adds
 * the view to the given layout, so two calls add two ads. loadInterstitial stores its ad in the
 * field that showInterstitialIfReady reads, and shows the ad as soon as loading finishes.
 */
package com.zalderio.sinhvien;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    private InterstitialAd interstitialAd;

    /**
     * Chèn quảng cáo banner vào RelativeLayout.
     */
    public void addBannerAd(RelativeLayout relativeLayout, Context context) {
        // A new view is made on every call, and no reference is kept here, so the layout holds the
        // only one once it is added.
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request starts before the listener is attached, and every callback below is empty,
        // so load success or failure changes nothing here.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        relativeLayout.addView(adView);
    }

    /**
     * Chèn quảng cáo banner lớn vào RelativeLayout.
     */
    public void addLargeBannerAd(RelativeLayout relativeLayout, Context context) {
        AdView adView = new AdView(context);
        // MEDIUM_RECTANGLE instead of BANNER is the only difference from addBannerAd.
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        relativeLayout.addView(adView);
    }

    public void loadInterstitial(Context context) {
        // Each call replaces the field, so showInterstitialIfReady acts only on the most recently
        // created ad.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Display follows loading directly, so a caller needs nothing beyond
                // loadInterstitial to get the ad on screen.
                showInterstitialIfReady();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // There is no retry: after a failure the field keeps an ad that never loaded.
                super.onAdFailedToLoad(errorCode);
            }
        });
    }

    private void showInterstitialIfReady() {
        // If the ad has not finished loading, this call does nothing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
