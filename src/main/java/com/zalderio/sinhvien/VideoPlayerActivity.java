/*
 * Full-screen player that plays the stream URL passed in the "url" extra, using ExoMedia's
 * VideoView, and starts playback once the player reports it is prepared. A bottom banner comes
 * from a com.facebook.ads AdView, with PrimaryAdManager as the fallback. Closing the banner area
 * or pressing Back requests a com.facebook.ads interstitial. If that interstitial fails,
 * AdsHelper.showAd is called.
 */
package com.zalderio.sinhvien;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zalderio.sinhvien.hochiminh.AdsHelper;

public class VideoPlayerActivity extends AppCompatActivity {
    private VideoView videoView;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    /**
     * Starts the Google Mobile Ads fallback chain when the com.facebook.ads banner fails.
     */
    private PrimaryAdManager adManager = new PrimaryAdManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView. The fullscreen flag hides the
        // status bar while the video plays.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_player);
        initPlayer();
    }

    private void initPlayer() {
        videoView = (VideoView) findViewById(R.id.video_view);

        // setVideoURI prepares the stream asynchronously, so start() is called from onPrepared,
        // once the stream can play.
        videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                videoView.start();

            }
        });

        // The channel fragments set this extra from the URL that StreamResolver delivered to their
        // callback.
        String data = getIntent().getStringExtra("url");
        videoView.setVideoURI(Uri.parse(data));

        RelativeLayout faceads = (RelativeLayout) findViewById(R.id.faceads);
        loadBannerAd(faceads);
        // Tapping R.id.closeads hides the whole R.id.relayout area, not only the banner, and then
        // requests an interstitial.
        final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relayout);
        ImageView closebanner = (ImageView) findViewById(R.id.closeads);
        closebanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeLayout.setVisibility(View.GONE);
                showInterstitialAd();
            }
        });

    }

    /**
     * Adds a com.facebook.ads banner 50 high to the container and loads it. On error it logs the
     * error under the tag "kaka", and PrimaryAdManager adds its own banner to the same container.
     */
    private void loadBannerAd(final RelativeLayout container) {
        bannerAd = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        container.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("kaka", adError.toString() + "");
                adManager.loadBanner(container, VideoPlayerActivity.this);

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        bannerAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, and the interstitial is then requested with this
        // activity as its context.
        super.onBackPressed();
        showInterstitialAd();

    }

    /**
     * Creates a new interstitial on every call and shows it from onAdLoaded, so it appears only
     * after loading completes. On error it hands off to AdsHelper.showAd instead. Each call
     * replaces the interstitialAd reference that onAdLoaded reads.
     */
    private void showInterstitialAd() {
        interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                AdsHelper.showAd(VideoPlayerActivity.this);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });

        interstitialAd.loadAd();
    }

}
