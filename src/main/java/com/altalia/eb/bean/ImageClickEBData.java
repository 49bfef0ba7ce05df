/*
 * Empty final class that declares no fields or methods at all.
 */
package com.altalia.eb.bean;

public final class ImageClickEBData {
}
