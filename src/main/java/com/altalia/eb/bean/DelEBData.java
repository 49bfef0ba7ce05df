/*
 * Base holder of a single id string, extended by DelDynamicsEBData and DelQaEBData.
 */
package com.altalia.eb.bean;

public class DelEBData {
	public String id;
}
