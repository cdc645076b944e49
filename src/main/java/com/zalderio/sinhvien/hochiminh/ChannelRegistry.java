/*
 * Static lists shared across the process that ChannelParser fills. allChannels keeps every parsed
 * channel, and the category lists hold the same Channel objects, so a change made through one list
 * shows in all. They are plain ArrayLists with no locking.
 */
package com.zalderio.sinhvien.hochiminh;

import java.util.ArrayList;

public class ChannelRegistry {
	public static ArrayList<Channel> allChannels =
			new ArrayList<Channel>();
	public static ArrayList<Channel> comboChannels =
			new ArrayList<Channel>();
	public static ArrayList<Channel> vtcChannels =
			new ArrayList<Channel>();
	public static ArrayList<Channel> htvChannels =
			new ArrayList<Channel>();
	public static ArrayList<Channel> movieChannels =
			new ArrayList<Channel>();
	public static ArrayList<Channel> entertainmentChannels =
			new ArrayList<Channel>();
	public static ArrayList<Channel> localChannels =
			new ArrayList<Channel>();
	public static ArrayList<Channel> radioChannels =
			new ArrayList<Channel>();
	public static ArrayList<Channel> sportsChannels =
			new ArrayList<Channel>();
	public static ArrayList<Channel> newsChannels =
			new ArrayList<Channel>();
	/**
	 * parseChannels clears every Channel list here but not this one.
	 */
	public static ArrayList<String> channelNames =
			new ArrayList<String>();
	public static ArrayList<Channel> appChannels =
			new ArrayList<Channel>();
	/**
	 * Built once at class load, giving "/app?appversion=v2".
	 */
	public static String basePath = "/app" + Channel.appVersionQuery;
	/**
	 * Starts null, and nothing in this class sets it.
	 */
	public static Channel currentChannel = null;
}
