/*
 * Holds an imageId string and an isChecked flag for that image.
 */
package com.altalia.eb.bean;

public final class ImageSelectEBData {
	public boolean isChecked;
	public String imageId;
}
