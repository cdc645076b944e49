package com.zalderio.sinhvien.hochiminh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest {

    @Test
    public void showAdIfReadyShowsNothingWhileNoAdIsReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsHelper.initAds(activity);
        AdsHelper.showAdIfReady(activity);
        assertTrue(ShadowLog.getLogsForTag("UnityAds").isEmpty());
        AdsHelper.showAd(activity);
        assertEquals("show ", ShadowLog.getLogsForTag("UnityAds").get(0).msg);
    }
}
