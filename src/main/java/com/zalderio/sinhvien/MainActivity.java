/*
 * Main screen: a navigation drawer whose items swap channel-list fragments into
 * R.id.fragment_container, plus banner ads and an optional prompt for a featured app. onCreate
 * opens the drawer, shows VtvFragment, and loads a banner into R.id.faceads. If the first entry of
 * ChannelRegistry.appChannels has no launch intent on the device, it also shows a dialog leading
 * to that app's store page. A failed com.facebook.ads banner falls back to PrimaryAdManager. Back
 * closes the drawer first and otherwise asks for a rating before quitting.
 */
package com.zalderio.sinhvien;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.zalderio.sinhvien.hochiminh.ChannelRegistry;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Holds whichever AdView was created last. loadRectangleBannerAd overwrites the reference that
     * loadBannerAd set.
     */
    private AdView bannerAd;
    /**
     * Receives banner failures from both loadBannerAd and loadRectangleBannerAd, and one instance
     * serves both sizes.
     */
    PrimaryAdManager adManager = new PrimaryAdManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Opening the drawer here shows the category list at launch, before the user taps the
        // toggle.
        drawer.openDrawer(Gravity.LEFT);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the toolbar toggle icon to match whether the drawer is currently open.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // VtvFragment fills the content area until a drawer item is chosen.
        showFragment(new VtvFragment());
        RelativeLayout faceads = (RelativeLayout) findViewById(R.id.faceads);

        loadBannerAd(faceads);
        // Promote the featured app when it is not installed yet
        if (!ChannelRegistry.appChannels.isEmpty()
                && !isAppInstalled(ChannelRegistry.appChannels.get(0).getPackageName())) {

            // Entry 0 of ChannelRegistry.appChannels is the featured app. A feed without one
            // shows no dialog.
            AlertDialog.Builder dl = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
// Inflate the custom layout/view
            View customView = inflater.inflate(R.layout.dialogwecome, null);
// Set the custom layout as alert dialog view
            dl.setView(customView);
            // The root of the custom layout is clickable and does the same store launch as the Ok
            // button.
            RelativeLayout okbtn = (RelativeLayout) customView.findViewById(R.id.dialogwecome);
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Tries the market: URI first. If no app can handle it,
                        // ActivityNotFoundException switches to the https Play Store page for the
                        // same package id.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ChannelRegistry.appChannels.get(0).getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ChannelRegistry.appChannels.get(0).getPackageName())));
                    }
                }
            });
            ImageView icon = (ImageView) customView.findViewById(R.id.iconapp);
            TextView tenapp = (TextView) customView.findViewById(R.id.tenapp);
            tenapp.setText(ChannelRegistry.appChannels.get(0).getName());
            // Glide loads the icon URL asynchronously into the dialog's ImageView, tied to this
            // activity's lifecycle.
            Glide.with(MainActivity.this).load(ChannelRegistry.appChannels.get(0).getIconUrl()).into(icon);
            dl.setTitle("Thông Báo !!");
            dl.setCancelable(true);
            dl.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, final int whichButton) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ChannelRegistry.appChannels.get(0).getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ChannelRegistry.appChannels.get(0).getPackageName())));
                    }

                }
            });
            dl.setNegativeButton("Cannel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, final int whichButton) {
                    dialog.dismiss();

                }
            });

            dl.create().show();
        }


    }


    /**
     * An app counts as installed only when the package manager can build a launch intent for it,
     * so an installed package without a launcher activity also returns false.
     */
    public boolean isAppInstalled(String packageName) {
        return getPackageManager().getLaunchIntentForPackage(packageName) != null;

    }

    /**
     * Opens the store page for packageName with the market: scheme. Any exception, not only
     * ActivityNotFoundException, falls back to the https page.
     */
    private void openMarket(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Back first closes an open drawer. The rating dialog appears only when the drawer is
        // already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {


            // The rating dialog embeds an ad container. Yes opens this app's own store page. No
            // closes the dialog and finishes the activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Rate App 5 Sao Nha Bạn! .");
            View onbackview = getLayoutInflater().inflate(R.layout.onback_main, null);
            builder.setView(onbackview);
            final RelativeLayout onback = (RelativeLayout) onbackview.findViewById(R.id.onback);
            // The 250-high ad is requested into the dialog's container before the dialog is shown.
            loadRectangleBannerAd(onback);


            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, final int whichButton) {

                    openMarket(getPackageName());
                    dialog.cancel();

                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, final int whichButton) {
                    dialog.cancel();

                    finish();
                }
            });
            builder.create().show();


        }
    }

    /**
     * Adds a com.facebook.ads banner 90 high to the container and starts loading. On error,
     * PrimaryAdManager adds its own banner to the same container. The other listener callbacks do
     * nothing.
     */
    private void loadBannerAd(final RelativeLayout container) {
        bannerAd = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        container.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {


                adManager.loadBanner(container, MainActivity.this);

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

    /**
     * Same pattern as loadBannerAd, but for the rating dialog: it uses the 250-high rectangle
     * size, and PrimaryAdManager.loadRectangleBanner is the fallback.
     */
    private void loadRectangleBannerAd(final RelativeLayout container) {
        bannerAd = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.RECTANGLE_HEIGHT_250);
        container.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                adManager.loadRectangleBanner(container, MainActivity.this);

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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed without doing anything. Other items get the default
        // handling.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each matched id replaces the content with a new fragment instance. An unmatched id
        // leaves the content as it is, yet the drawer still closes and true is returned.
        int id = item.getItemId();

        if (id == R.id.nav_vtv) {
            showFragment(new VtvFragment());
        } else if (id == R.id.nav_phim) {
            showFragment(new PhimFragment());
        } else if (id == R.id.nav_bongda) {
            showFragment(new BongdaFragment());
        } else if (id == R.id.nav_canhac) {
            showFragment(new CanhacFragment());
        } else if (id == R.id.nav_htv) {
            showFragment(new HtvFragment());
        } else if (id == R.id.nav_vtc) {
            showFragment(new VtcFragment());
        } else if (id == R.id.nav_thoisu) {
            showFragment(new ThoiSuFragment());
        } else if (id == R.id.nav_radio) {
            showFragment(new RadioFragment());
        } else if (id == R.id.diaphuong) {
            showFragment(new DiaphuongFragment());
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * replace removes whatever fragment sits in R.id.fragment_container and adds the new one. The
     * transaction is not added to the back stack, so Back never steps to the previous category.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }


}
