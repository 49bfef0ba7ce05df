/*
 * Declares no fields or methods; instances hold no state of any kind.
 */
package com.altalia.eb.bean;

public final class ModifyPasswordEBData {
}
