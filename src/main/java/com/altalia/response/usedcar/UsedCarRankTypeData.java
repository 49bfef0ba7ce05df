/*
 * Holds a single int type, which defaults to 0 when unset.
 */
package com.altalia.response.usedcar;

import java.io.Serializable;

public class UsedCarRankTypeData implements Serializable {

    private int type;

    public int getType() {
        return type;
    }
}
