/*
 * Inherits the id field from DelEBData and declares no members of its own.
 */
package com.altalia.eb.bean;

public final class DelQaEBData extends DelEBData {

}
