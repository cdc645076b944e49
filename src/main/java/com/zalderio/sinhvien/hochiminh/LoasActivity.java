package com.zalderio.sinhvien.hochiminh;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.zalderio.sinhvien.R;

/**
 * Shows a web channel's page. "kenh" names the fragment's list and "stt" the row in it.
 */
public class LoasActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loas);
		// In the order of the fragments' "kenh" numbers.
		@SuppressWarnings("unchecked")
		ArrayList<Channel>[] lists = new ArrayList[] {
				ChannelRegistry.comboChannels, ChannelRegistry.movieChannels,
				ChannelRegistry.vtcChannels, ChannelRegistry.htvChannels,
				ChannelRegistry.localChannels, ChannelRegistry.entertainmentChannels,
				ChannelRegistry.sportsChannels, ChannelRegistry.newsChannels,
				ChannelRegistry.radioChannels };
		Channel channel = lists[getIntent().getIntExtra("kenh", 0)]
				.get(getIntent().getIntExtra("stt", 0));
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.loadUrl(channel.getGroup());
	}
}
