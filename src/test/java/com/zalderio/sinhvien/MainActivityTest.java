package com.zalderio.sinhvien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalderio.sinhvien.hochiminh.Channel;
import com.zalderio.sinhvien.hochiminh.ChannelRegistry;
import com.zalderio.sinhvien.hochiminh.LoasActivity;
import com.zalderio.sinhvien.hochiminh.StreamResolver;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTestBase {
    private MainActivity main;
    private DrawerLayout drawer;

    @Before
    public void startApp() throws Exception {
        main = startHome();
        drawer = main.findViewById(R.id.drawer_layout);
    }

    /** Lets the dialogs' button messages and the drawer's animation run, drawing its frames. */
    private void settle() {
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.getWindow().getDecorView().draw(frame);
        }
    }

    private static List<String> names(List<Channel> channels) {
        return channels.stream().map(Channel::getName).collect(Collectors.toList());
    }

    @Test
    public void homeScreenShowsTheVtvListAndTheFeaturedApp() {
        assertEquals("Sinh Viên TV", main.getSupportActionBar().getTitle());
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(Arrays.asList("VTV1", "VTV3", "VTV Go"), rows(main.findViewById(R.id.vtvRecyclerView)));

        AlertDialog featured = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(featured.isShowing());
        assertEquals("Ứng Dụng Nổi Bật", ((TextView) featured.findViewById(R.id.tenapp)).getText().toString());
        featured.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("market://details?id=org.example.featured", shadowOf(main).getNextStartedActivity().getDataString());
        featured.findViewById(R.id.dialogwecome).performClick();
        assertEquals("market://details?id=org.example.featured", shadowOf(main).getNextStartedActivity().getDataString());

        // A feed without a featured app: the home screen opens without the dialog.
        ChannelRegistry.appChannels.clear();
        MainActivity plain = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("VTV1", "VTV3", "VTV Go"), rows(plain.findViewById(R.id.vtvRecyclerView)));
        assertSame(featured, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aStreamRowPlaysTheUrlThatTheBackendAnswers() throws Exception {
        ((RecyclerView) main.findViewById(R.id.vtvRecyclerView)).getChildAt(0).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        Intent play = nextStarted(main);
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(host + "/live/vtv1.m3u8", play.getStringExtra("url"));
        assertFalse(progress.isShowing());
    }

    @Test
    public void aChannelThatTheBackendDoesNotKnowGivesNoUrl() throws Exception {
        Channel unknown = ChannelRegistry.comboChannels.get(0);
        unknown.getPostDataList().get(0).setParamValue("nope");
        new StreamResolver(url -> fail("no URL expected, got " + url)).resolveStream(unknown, main);
        idleUntil(() -> !ShadowLog.getLogsForTag("StreamResolver").isEmpty());
        assertEquals("No stream for VTV1", ShadowLog.getLogsForTag("StreamResolver").get(0).msg);
    }

    @Test
    public void aWebRowOpensItsPage() {
        ((RecyclerView) main.findViewById(R.id.vtvRecyclerView)).getChildAt(2).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(LoasActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(0, web.getIntExtra("kenh", -1));
        assertEquals(2, web.getIntExtra("stt", -1));
        LoasActivity page = Robolectric.buildActivity(LoasActivity.class, web).setup().get();
        assertEquals(host + "/page/vtvgo", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void eachDrawerItemShowsItsFragmentAndList() {
        NavigationView nav = main.findViewById(R.id.nav_view);
        Object[][] items = {
            {R.id.nav_vtv, VtvFragment.class, ChannelRegistry.comboChannels},
            {R.id.nav_phim, PhimFragment.class, ChannelRegistry.movieChannels},
            {R.id.nav_bongda, BongdaFragment.class, ChannelRegistry.sportsChannels},
            {R.id.nav_canhac, CanhacFragment.class, ChannelRegistry.entertainmentChannels},
            {R.id.nav_htv, HtvFragment.class, ChannelRegistry.htvChannels},
            {R.id.nav_vtc, VtcFragment.class, ChannelRegistry.vtcChannels},
            {R.id.nav_thoisu, ThoiSuFragment.class, ChannelRegistry.newsChannels},
            {R.id.nav_radio, RadioFragment.class, ChannelRegistry.radioChannels},
            {R.id.diaphuong, DiaphuongFragment.class, ChannelRegistry.localChannels},
        };
        for (Object[] item : items) {
            drawer.openDrawer(GravityCompat.START);
            assertTrue(nav.getMenu().performIdentifierAction((Integer) item[0], 0));
            settle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertSame(item[1], shown.getClass());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            @SuppressWarnings("unchecked")
            List<Channel> channels = (List<Channel>) item[2];
            assertFalse(channels.isEmpty());
            assertEquals(names(channels), rows((RecyclerView) shown.getView()));
        }
    }

    @Test
    public void backClosesTheDrawerThenAsksForARating() {
        main.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.zalderio.sinhvien", store.getDataString());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theSettingsItemIsConsumed() {
        assertTrue(main.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
    }

    @Test
    public void failedBannersFallBackThroughEveryNetwork() {
        ViewGroup top = main.findViewById(R.id.faceads);
        assertEquals(Arrays.asList(com.facebook.ads.AdView.class, com.google.android.gms.ads.AdView.class,
                com.google.android.gms.ads.AdView.class, com.google.android.gms.ads.AdView.class), childClasses(top));

        main.onBackPressed();
        settle();
        main.onBackPressed();
        ViewGroup rectangle = ShadowDialog.getLatestDialog().findViewById(R.id.onback);
        settle();
        assertEquals(childClasses(top), childClasses(rectangle));

        ShadowLog.clear();
        new PrimaryAdManager().loadInterstitial(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Ad failed to load: YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID",
                "Ad failed to load: YOUR_DFP_INTERSTITIAL_AD_UNIT_ID", "Ad failed to load: YOUR_INTERSTITIAL_AD_UNIT_ID"),
                ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).collect(Collectors.toList()));
    }

    private static List<Class<?>> childClasses(ViewGroup group) {
        List<Class<?>> classes = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            classes.add(group.getChildAt(i).getClass());
        }
        return classes;
    }
}
