/*
 * Holds uid and dialogueId strings with an isShield flag as public fields.
 */
package com.altalia.eb.bean;

public class ShieldUserEBData {
	public String uid;
	public String dialogueId;
	public boolean isShield;
}
