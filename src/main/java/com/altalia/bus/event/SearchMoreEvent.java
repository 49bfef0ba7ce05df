/*
 * Serializable holder for one public int field, type; it carries nothing else.
 */
package com.altalia.bus.event;

import java.io.Serializable;

public class SearchMoreEvent implements Serializable {

    public int type;
}
