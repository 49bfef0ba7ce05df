/*
 * Sort choices for used-car price (default, high to low, low to high) as ints 0 to 2, with an
 * IntDef @Type for lint checks on annotated ints.
 */
package com.altalia.other.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class UsedCarPriceSelectType {

    private UsedCarPriceSelectType() {
        //no instance
    }

    public final static int DEFAULT_TYPE = 0;
    public final static int PRICE_HIGH_TYPE = 1;//价格从高到低
    public final static int PRICE_LOW_TYPE = 2;//价格从低到高


    @IntDef({DEFAULT_TYPE, PRICE_HIGH_TYPE, PRICE_LOW_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

}
