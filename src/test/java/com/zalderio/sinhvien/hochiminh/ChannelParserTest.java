package com.zalderio.sinhvien.hochiminh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelParserTest {
    private int sorted;
    private final ChannelParser parser = new ChannelParser(() -> sorted++);

    /** One feed entry; every section is JSON inside a string, as the feed sends it. */
    private static JSONObject channel(String name, String group, Object getHost, Object postHost) throws Exception {
        JSONObject link = new JSONObject().put("server", "hls").put("macdinh", "hls").put("#cdata-section", "http://h/" + name);
        return new JSONObject().put("name", name).put("hinhanh", "http://h/" + name + ".png").put("group", group)
                .put("stream", new JSONObject().put("link", link.toString()).toString())
                .put("postlogin", new JSONObject().put("host", new JSONArray().put(
                        new JSONObject().put("namepostlogin", "user").put("#cdata-section", "u")).toString()).toString())
                .put("querylogin", "{\"#cdata-section\":\"q\"}")
                .put("getdata", new JSONObject().put("host", getHost.toString()).toString())
                .put("postdata", new JSONObject().put("host", postHost.toString()).toString())
                .put("query", "{\"#cdata-section\":\"q\"}");
    }

    private static String feed(Object... channels) {
        return "{\"kenhTv\":{\"kenh\":" + JSONObject.quote(new JSONArray(Arrays.asList(channels)).toString()) + "}}";
    }

    @Test
    public void channelsAreFiledByTypeWithHostsAsObjectOrArray() throws Exception {
        JSONObject one = new JSONObject().put("nameget", "key").put("#cdata-section", "vtv1");
        JSONObject onePost = new JSONObject().put("namepost", "key").put("#cdata-section", "vtv1");
        JSONArray two = new JSONArray()
                .put(new JSONObject().put("namepost", "key").put("nameget", "x").put("#cdata-section", "k"))
                .put(new JSONObject().put("namepost", "hd").put("nameget", "y").put("#cdata-section", "1"));
        String feed = feed(channel("VTV1", "tonghop", one, onePost), channel("App", "app", two, two),
                channel("Odd", "unknown", one, two));
        parser.parseChannels(feed);
        // A second feed, as when the app is opened again, replaces the lists.
        parser.parseChannels(feed);

        assertEquals(2, sorted);
        assertEquals(3, ChannelRegistry.allChannels.size());
        assertEquals("VTV1", ChannelRegistry.comboChannels.get(0).getName());
        assertEquals("http://h/VTV1", ChannelRegistry.comboChannels.get(0).getGroup());
        assertEquals("hls", ChannelRegistry.comboChannels.get(0).getServer());
        assertEquals("App", ChannelRegistry.appChannels.get(0).getName());
        assertEquals(1, ChannelRegistry.comboChannels.size() + ChannelRegistry.radioChannels.size()
                + ChannelRegistry.movieChannels.size() + ChannelRegistry.localChannels.size()
                + ChannelRegistry.htvChannels.size() + ChannelRegistry.vtcChannels.size()
                + ChannelRegistry.sportsChannels.size() + ChannelRegistry.newsChannels.size()
                + ChannelRegistry.entertainmentChannels.size());

        ChannelParam single = ChannelRegistry.comboChannels.get(0).getPostDataList().get(0);
        assertEquals("key=vtv1", single.getParamName() + "=" + single.getParamValue());
        ArrayList<ChannelParam> array = ChannelRegistry.appChannels.get(0).getPostDataList();
        assertEquals(2, array.size());
        assertEquals("hd=1", array.get(1).getParamName() + "=" + array.get(1).getParamValue());
    }

    @Test
    public void aBrokenEntryIsSkippedAndAnUnreadableFeedListsNone() throws Exception {
        JSONObject one = new JSONObject().put("nameget", "key").put("#cdata-section", "vtv1");
        JSONArray none = new JSONArray();
        JSONObject broken = channel("Broken", "tonghop", one, none).put("stream", "not json");
        parser.parseChannels(feed(channel("VTV1", "tonghop", one, none), broken, channel("VTV3", "tonghop", one, none)));

        assertEquals(1, sorted);
        assertEquals(2, ChannelRegistry.allChannels.size());
        assertEquals("VTV3", ChannelRegistry.comboChannels.get(1).getName());

        parser.parseChannels("{}");
        assertEquals(2, sorted);
        assertTrue(ChannelRegistry.allChannels.isEmpty());
    }
}
