/*
 * Holds lng and lat as strings, unlike CampTypeChangeEBData's doubles.
 */
package com.altalia.eb.bean;

public final class CampLocationChangeEBData {
	public String lng;
	public String lat;
}
