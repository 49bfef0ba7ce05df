/*
 * Fieldless Serializable type, so parsing into it keeps no data.
 */
package com.dradetia.car.bean;

import java.io.Serializable;

public class VehicleList implements Serializable {

}
