/*
 * Empty base type that lets CarBean-backed item wrappers share one list type.
 */
package com.dradetia.car.bean.item;

public class CarWrapBean {
}
