/*
 * Int codes 0 to 3 for a used-car selection, where NO_TYPE marks that nothing is chosen. @Type
 * lists all four values so lint can check annotated ints.
 */
package com.altalia.other.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * desc:二手车选择
 */
public final class UsedCarSelectType {

    private UsedCarSelectType() {
        //no instance
    }

    public final static int CITY_TYPE = 0;
    public final static int CAR_TYPE = 1;
    public final static int DEFAULT_TYPE = 2;
    public final static int NO_TYPE = 3;//没选


    @IntDef({CITY_TYPE, CAR_TYPE, DEFAULT_TYPE,NO_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

}
