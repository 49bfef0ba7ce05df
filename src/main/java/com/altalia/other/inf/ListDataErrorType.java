/*
 * Int codes for network error, no data and load error, with an annotation that limits int values
 * to these three.
 */
package com.altalia.other.inf;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ListDataErrorType {

    public static final int NET_ERROR = 0;
    public static final int NO_DATA = 1;
    public static final int LOAD_ERROR = 2;

    /**
     * SOURCE retention: lint checks it, and nothing remains at runtime.
     */
    @IntDef({NET_ERROR, NO_DATA, LOAD_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface type {
    }

    private ListDataErrorType() {
    }

}
