/*
 * Second fallback tier, built like PrimaryAdManager but with other ad unit ids. Each load method
 * creates a new Google Mobile Ads object and requests an ad, and on failure passes the same
 * container or context on to AdManager. Banner views are attached to the layout at once, and
 * interstitials show themselves as soon as they finish loading.
 */
package com.zalderio.sinhvien;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SecondaryAdManager {
    /**
     * The last tier of the chain. Requests that fail here go to its addBannerAd, addLargeBannerAd
     * and loadInterstitial methods.
     */
    AdManager fallbackAdManager = new AdManager();

    /**
     * BANNER-size tier reached from PrimaryAdManager.loadBanner on failure. If it fails too, it
     * hands the same layout to AdManager.addBannerAd.
     */
    public void loadBanner(final RelativeLayout relativeLayout, final Context context) {
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_DFP_BANNER_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure, try the next ad network
                fallbackAdManager.addBannerAd(relativeLayout, context);
            }

            @Override
            public void onAdLoaded() {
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
     * MEDIUM_RECTANGLE counterpart of loadBanner. Its failure goes to AdManager.addLargeBannerAd
     * rather than addBannerAd.
     */
    public void loadRectangleBanner(final RelativeLayout relativeLayout, final Context context) {
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId("YOUR_DFP_BANNER_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure, try the next ad network
                fallbackAdManager.addLargeBannerAd(relativeLayout, context);
            }

            @Override
            public void onAdLoaded() {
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
     * Holds the interstitial from the latest loadInterstitial call, and showInterstitial checks
     * this instance.
     */
    private InterstitialAd interstitialAd;

    /**
     * Reached when PrimaryAdManager.loadInterstitial fails. The ad is shown the moment it loads,
     * and a failure continues with AdManager.loadInterstitial.
     */
    public void loadInterstitial(final Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("YOUR_DFP_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                fallbackAdManager.loadInterstitial(context);
            }
        });

    }

    /**
     * Shows the ad only when it reports itself loaded.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

}
