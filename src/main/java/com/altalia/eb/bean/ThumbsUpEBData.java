/*
 * Holds an id; decrease is false whenever it is left unset.
 */
package com.altalia.eb.bean;

public final class ThumbsUpEBData {
	public String id;
	public boolean decrease;// 减少
}
