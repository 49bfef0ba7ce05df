/*
 * Public circleId plus an isJoin flag; these start as null and false.
 */
package com.altalia.eb.bean;

public class JoinCircleEBData {
	public boolean isJoin;
	public String circleId;
}
