/*
 * Public id plus an isCollect flag; not final, so it can be subclassed.
 */
package com.altalia.eb.bean;

public class CollectDealerEBData {
	public String id;
	public boolean isCollect;
}
