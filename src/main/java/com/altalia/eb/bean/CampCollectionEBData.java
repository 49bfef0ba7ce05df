/*
 * Carries a single id string in a public field, with no behavior.
 */
package com.altalia.eb.bean;

public final class CampCollectionEBData {
	public String id;
}
