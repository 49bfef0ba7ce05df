/*
 * Carries an isCheck flag together with an int position, both default-initialised.
 */
package com.altalia.eb.bean;

public final class DealerClickEBData {
	public boolean isCheck;
	public int position;
}
