/*
 * Memberless final class; its instances carry no data at all.
 */
package com.altalia.eb.bean;

public final class PublishDynamicsEBData {
}
