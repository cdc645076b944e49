/*
 * Turns a JSON channel feed string into Channel objects stored in the static ChannelRegistry
 * lists, then notifies a ChannelListListener. parseChannels clears the lists and reads each entry
 * with its nested stream, login, get and post sections into allChannels. sortChannels then copies
 * each channel into one category list by type and calls the listener. All state lives in
 * ChannelRegistry, so every parser instance writes the same lists.
 */
package com.zalderio.sinhvien.hochiminh;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ChannelParser {

	/**
	 * Read only when sortChannels ends; if it is null the call throws there, the outer catch in
	 * parseChannels swallows it, and the lists stay filled with no notice.
	 */
	public ChannelListListener listener;

	public ChannelParser(ChannelListListener listener) {
		this.listener = listener;
	}

	/**
	 * The feed nests JSON inside string values: "kenh", "stream", "link", "postlogin", "getdata"
	 * and the other sections are strings parsed again as JSON. A feed that can't be read holds no
	 * channels, and a channel with a JSONException is left out. The lists are then sorted and the
	 * listener is called. Any other exception ends the call silently.
	 */
	public void parseChannels(String strChannels) {
		try {
			ArrayList<ChannelParam> getDataList, postDataList, postLoginList;
			// A new feed replaces the channels of an earlier call.
			for (ArrayList<Channel> list : Arrays.asList(ChannelRegistry.allChannels,
					ChannelRegistry.comboChannels, ChannelRegistry.vtcChannels,
					ChannelRegistry.htvChannels, ChannelRegistry.movieChannels,
					ChannelRegistry.entertainmentChannels, ChannelRegistry.localChannels,
					ChannelRegistry.radioChannels, ChannelRegistry.sportsChannels,
					ChannelRegistry.newsChannels, ChannelRegistry.appChannels)) {
				list.clear();
			}
			// Starting from an empty array means bad JSON or a missing "kenhTv" or "kenh" still
			// reaches sortChannels, which finds nothing and still calls the listener.
			JSONArray arr = new JSONArray();
			try {
				arr = new JSONArray(
						new JSONObject(strChannels)
							.getJSONObject("kenhTv")
							.getString("kenh"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			int arrLength = arr.length();
			for (int i = 0; i < arrLength; i++) {
				try {
					Channel channel = new Channel();
					JSONObject obj = arr.getJSONObject(i);
					channel.setName(obj.getString("name"));
					channel.setImage(obj.getString("hinhanh"));
					// The category comes from the entry's "group" key and is what sortChannels
					// switches on.
					channel.setType(obj.getString("group"));
					// stream and link are parsed once here for server and again just below for
					// macdinh and the link text; any missing key throws JSONException and drops
					// the whole entry.
					channel.setServer(
							new JSONObject(
								new JSONObject(obj
										.getString("stream"))
									.getString("link"))
							.getString("server"));
					JSONObject streamObj = new JSONObject(obj.getString("stream"));
					JSONObject linkObj = new JSONObject(streamObj.getString("link"));
					channel.setDefaultServer(linkObj.getString("macdinh"));
					channel.setGroup(linkObj.getString("#cdata-section"));
					JSONObject postLoginObj = new JSONObject(
							obj.getString("postlogin"));
					JSONArray postLoginArr = new JSONArray(
							postLoginObj.getString("host"));
					int postLoginArrLength = postLoginArr.length();
					// Each channel gets fresh lists, so no two channels share a param list.
					postLoginList = new ArrayList<ChannelParam>();
					for (int j = 0; j < postLoginArrLength; j++) {
						ChannelParam param = new ChannelParam();
						JSONObject postLoginParamObj = postLoginArr
								.getJSONObject(j);
						param.setParamName(postLoginParamObj
								.getString("namepostlogin"));
						param.setParamValue(postLoginParamObj
								.getString("#cdata-section"));
						postLoginList.add(param);
					}
					JSONObject queryLoginObj = new JSONObject(
							obj.getString("querylogin"));
					channel.setLoginQuery(queryLoginObj.getString("#cdata-section"));
					JSONObject getDataObj = new JSONObject(
							obj.getString("getdata"));
					String getDataHost = getDataObj.getString("host");
					// "host" holds either a single object or an array of objects
					Object json = new JSONTokener(getDataHost).nextValue();
					JSONObject getDataParamObj = null;
					getDataList = new ArrayList<ChannelParam>();
					if (json instanceof JSONObject) {
						getDataParamObj = new JSONObject(getDataHost);
						ChannelParam param = new ChannelParam();
						param.setParamName(getDataParamObj.getString("nameget"));
						param.setParamValue(getDataParamObj
								.getString("#cdata-section"));
						getDataList.add(param);
					} else if (json instanceof JSONArray) {
						JSONArray getDataArr = new JSONArray(getDataHost);
						int getDataArrLength = getDataArr.length();
						for (int j = 0; j < getDataArrLength; j++) {
							ChannelParam param = new ChannelParam();
							getDataParamObj = getDataArr.getJSONObject(j);
							param.setParamName(getDataParamObj.getString("nameget"));
							param.setParamValue(getDataParamObj
									.getString("#cdata-section"));
							getDataList.add(param);
						}
					}
					JSONObject postDataObj = new JSONObject(
							obj.getString("postdata"));
					String postDataHost = postDataObj.getString("host");
					// Same test for postdata. Both branches read the name from "namepost".
					json = new JSONTokener(postDataHost).nextValue();
					JSONObject postDataParamObj = null;
					postDataList = new ArrayList<ChannelParam>();
					if (json instanceof JSONObject) {
						postDataParamObj = new JSONObject(postDataHost);
						ChannelParam param = new ChannelParam();
						param.setParamName(postDataParamObj.getString("namepost"));
						param.setParamValue(postDataParamObj
								.getString("#cdata-section"));
						postDataList.add(param);
					} else if (json instanceof JSONArray) {
						// Reads "host" again, which gives the same text as postDataHost.
						JSONArray postDataArr = new JSONArray(
								postDataObj.getString("host"));
						int postDataArrLength = postDataArr.length();
						for (int j = 0; j < postDataArrLength; j++) {
							ChannelParam param = new ChannelParam();
							postDataParamObj = postDataArr.getJSONObject(j);
							param.setParamName(postDataParamObj.getString("namepost"));
							param.setParamValue(postDataParamObj
									.getString("#cdata-section"));
							postDataList.add(param);
						}
					}
					// query is read last, so an entry missing it is dropped even after its param
					// lists were built.
					JSONObject queryObj = new JSONObject(obj.getString("query"));
					channel.setQuery(queryObj.getString("#cdata-section"));
					channel.setPostDataList(postDataList);
					channel.setGetDataList(getDataList);
					channel.setPostLoginList(postLoginList);
					// Only a channel whose every field was read reaches the shared registry.
					ChannelRegistry.allChannels.add(channel);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Runs even when every entry failed, so the listener fires on an empty registry.
			sortChannels();
		} catch (Exception e) {
		}
	}

	/**
	 * Walks all of allChannels and matches the type exactly. A type outside these ten cases stays
	 * only in allChannels. The listener runs on the calling thread once sorting ends.
	 */
	private void sortChannels() {
		// Indexes into allChannels on each pass; a channel lands in at most one category list but
		// stays in allChannels as well.
		for (int i = 0; i < ChannelRegistry.allChannels.size(); i++) {
			switch (ChannelRegistry.allChannels.get(i).getType()) {
			case "radio":
				ChannelRegistry.radioChannels.add(ChannelRegistry.allChannels
						.get(i));
				break;
			case "giaitri":
				ChannelRegistry.entertainmentChannels
						.add(ChannelRegistry.allChannels.get(i));
				break;
			case "phimtruyen":
				ChannelRegistry.movieChannels.add(ChannelRegistry.allChannels
						.get(i));
				break;
			case "htv":
				ChannelRegistry.htvChannels.add(ChannelRegistry.allChannels
						.get(i));
				break;
			case "vtc":
				ChannelRegistry.vtcChannels.add(ChannelRegistry.allChannels
						.get(i));
				break;
			case "thethao":
				ChannelRegistry.sportsChannels.add(ChannelRegistry.allChannels
						.get(i));
				break;
			case "diaphuong":
				ChannelRegistry.localChannels.add(ChannelRegistry.allChannels
						.get(i));
				break;
			case "tintuc":
				ChannelRegistry.newsChannels.add(ChannelRegistry.allChannels
						.get(i));
				break;
			case "tonghop":
				ChannelRegistry.comboChannels.add(ChannelRegistry.allChannels
						.get(i));
				break;
			case "app":
				ChannelRegistry.appChannels.add(ChannelRegistry.allChannels
						.get(i));
				break;
			}
		}
		listener.onChannelsSorted();
	}

	/**
	 * parseChannels returns nothing, so this callback is the only completion signal, and it fires
	 * whether or not any channel was read.
	 */
	public interface ChannelListListener {
		public void onChannelsSorted();
	}
}
