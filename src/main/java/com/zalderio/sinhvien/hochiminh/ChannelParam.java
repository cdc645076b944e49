/*
 * Holds one name and value pair that ChannelParser reads from a feed's postlogin, getdata or
 * postdata entries.
 */
package com.zalderio.sinhvien.hochiminh;

public class ChannelParam {
	private String paramName, paramValue;

	public void setParamName(String name) {
		paramName = name;
	}
	
	public void setParamValue(String value) {
		paramValue = value;
	}

	public String getParamValue() {
		return paramValue;
	}
	
	public String getParamName() {
		return paramName;
	}
}
