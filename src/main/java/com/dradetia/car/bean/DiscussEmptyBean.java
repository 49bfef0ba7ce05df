/*
 * Adds nothing to DiscussBean; only its runtime class sets it apart.
 */
package com.dradetia.car.bean;

public class DiscussEmptyBean extends DiscussBean {
}
