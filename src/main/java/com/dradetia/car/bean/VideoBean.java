/*
 * Serializable type with nothing in it, neither fields nor methods.
 */
package com.dradetia.car.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {

}
