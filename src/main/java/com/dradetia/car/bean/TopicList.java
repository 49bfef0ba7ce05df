/*
 * Serializable type without fields; any instance holds no values.
 */
package com.dradetia.car.bean;

import java.io.Serializable;

public class TopicList implements Serializable {

}
