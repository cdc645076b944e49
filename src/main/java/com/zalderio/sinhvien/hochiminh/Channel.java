/*
 * Holds one parsed channel: its display fields, stream server settings, query strings and three
 * lists of ChannelParam name and value pairs. ChannelParser fills it through the setters, and only
 * some fields have getters.
 */
package com.zalderio.sinhvien.hochiminh;

import java.util.ArrayList;

public class Channel {

	/**
	 * ChannelParser stores the feed's "group" key in type and the link text in group, so category
	 * sorting reads getType, not getGroup.
	 */
	private String name, image, server,
			group, type, defaultServer, loginQuery, query;
	private ArrayList<ChannelParam> postDataList,
			postLoginList, getDataList;
	/**
	 * Copied into ChannelRegistry.basePath when that class loads, so a later change here does not
	 * reach basePath.
	 */
	public static String appVersionQuery = "?appversion=v2";

	public ArrayList<ChannelParam> getPostLoginList() {
		return postLoginList;
	}

	public void setPostLoginList(ArrayList<ChannelParam> postLoginList) {
		this.postLoginList = postLoginList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setLoginQuery(String loginQuery) {
		this.loginQuery = loginQuery;
	}

	public ArrayList<ChannelParam> getPostDataList() {
		return postDataList;
	}

	public void setPostDataList(ArrayList<ChannelParam> postDataList) {
		this.postDataList = postDataList;
	}

	public void setDefaultServer(String defaultServer) {
		this.defaultServer = defaultServer;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public void setGetDataList(ArrayList<ChannelParam> getDataList) {
		this.getDataList = getDataList;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	/**
	 * For the featured app (type "app") the link text names its package.
	 */
	public String getPackageName() {
		return group;
	}

	/**
	 * Returns the same image value that ChannelParser reads from "hinhanh".
	 */
	public String getIconUrl() {
		return image;
	}
}
