package com.zalderio.sinhvien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import backend.FeedServer;
import com.zalderio.sinhvien.hochiminh.ChannelRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadAppActivityTest extends BackendTestBase {

    @Test
    public void splashLoadsTheFeedThenStartsTheHomeScreen() throws Exception {
        LoadAppActivity splash = Robolectric.buildActivity(LoadAppActivity.class).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue("the progress dialog was shown", progress instanceof ProgressDialog);

        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(progress.isShowing());
        assertEquals("VTV1", ChannelRegistry.comboChannels.get(0).getName());
        assertEquals(20, ChannelRegistry.allChannels.size());
    }

    @Test
    public void aFailedFeedRequestOffersToLoadAgain() throws Exception {
        int port = backend.getAddress().getPort();
        backend.stop(0);
        LoadAppActivity splash = Robolectric.buildActivity(LoadAppActivity.class).setup().get();
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        idleUntil(() -> ShadowDialog.getLatestDialog() != progress);

        assertFalse(progress.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());

        backend = FeedServer.start(port);
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertFalse(progress.isShowing());
    }
}
