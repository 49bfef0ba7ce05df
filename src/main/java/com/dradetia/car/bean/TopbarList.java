/*
 * Empty Serializable type: no fields and no methods, so there is nothing to read back.
 */
package com.dradetia.car.bean;

import java.io.Serializable;

public class TopbarList implements Serializable {

}
