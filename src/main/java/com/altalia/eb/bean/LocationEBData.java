/*
 * Holds lng, lat and address all as strings, so the coordinates are text.
 */
package com.altalia.eb.bean;

public final class LocationEBData {
	public String lng;
	public String lat;
	public String address;
}
