/*
 * First fallback tier for banner and interstitial ads, using Google Mobile Ads. Each method
 * creates a new ad object and requests an ad. If loading fails, it passes the same container or
 * context to SecondaryAdManager. Banner views are added to the caller's RelativeLayout
 * immediately, before any ad arrives, and interstitials are shown as soon as they load.
 */
package com.zalderio.sinhvien;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PrimaryAdManager {

    /**
     * The next tier in the chain, created with this manager and shared by all three load methods.
     */
    SecondaryAdManager fallbackAdManager = new SecondaryAdManager();


    /**
     * Creates a BANNER-size AdView and adds it to relativeLayout. Only a failed load triggers
     * further action, which sends the same layout to the secondary banner.
     */
    public void loadBanner(final RelativeLayout relativeLayout, final Context context) {
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure, try the next ad network
                fallbackAdManager.loadBanner(relativeLayout, context);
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
     * Same as loadBanner but with MEDIUM_RECTANGLE (300×250) size, and the secondary rectangle as
     * its fallback. MainActivity reaches it from the rating dialog's ad slot.
     */
    public void loadRectangleBanner(final RelativeLayout relativeLayout, final Context context) {
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure, try the next ad network
                fallbackAdManager.loadRectangleBanner(relativeLayout, context);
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
     * Replaced on every loadInterstitial call. showInterstitial reads the most recent instance.
     */
    private InterstitialAd interstitialAd;

    /**
     * The ad is shown from onAdLoaded, so it appears as soon as it is ready rather than on a later
     * call. A load failure forwards the context to the secondary interstitial.
     */
    public void loadInterstitial(final Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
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
     * show() runs only when isLoaded reports a ready ad.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

}
