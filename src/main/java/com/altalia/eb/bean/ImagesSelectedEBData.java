/*
 * Wraps an ArrayList of strings whose field stays null until assigned.
 */
package com.altalia.eb.bean;

import java.util.ArrayList;

public final class ImagesSelectedEBData {
	public ArrayList<String> images;
}
