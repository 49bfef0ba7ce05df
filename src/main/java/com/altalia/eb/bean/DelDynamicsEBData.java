/*
 * Adds nothing to DelEBData; only its type differs, and it inherits the id field.
 */
package com.altalia.eb.bean;

public final class DelDynamicsEBData extends DelEBData {

}
