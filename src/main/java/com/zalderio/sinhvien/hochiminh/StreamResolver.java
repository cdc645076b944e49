package com.zalderio.sinhvien.hochiminh;

import java.io.IOException;

import org.a.c_2;
import org.jsoup.Connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Resolves a channel to its stream URL: the channel's post data goes to its link, off the main
 * thread, and the answer's body is the URL, handed to the callback on the main looper.
 */
public class StreamResolver {

	private final UrlCallback callback;

	public StreamResolver(UrlCallback callback) {
		this.callback = callback;
	}

	public void resolveStream(final Channel channel, Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Connection connection = c_2.a(channel.getGroup())
						.method(Connection.Method.POST).ignoreContentType(true);
				for (ChannelParam param : channel.getPostDataList()) {
					connection.data(param.getParamName(), param.getParamValue());
				}
				try {
					final String url = connection.execute().body().trim();
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							callback.onUrlReady(url);
						}
					});
				} catch (IOException e) {
					Log.e("StreamResolver", "No stream for " + channel.getName(), e);
				}
			}
		}).start();
	}

	public interface UrlCallback {
		public void onUrlReady(String url);
	}
}
