/*
 * Same shape as CollectDealerEBData: an id and an isCollect flag.
 */
package com.altalia.eb.bean;

public class CollectVehicleEBData {
	public String id;
	public boolean isCollect;
}
