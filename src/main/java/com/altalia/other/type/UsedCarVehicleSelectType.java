/*
 * Used-car category codes: 0 for all categories, 1 to 4 for the ONETAB group and 5 to 8 for the
 * TWOTAB group. An IntDef @Type lets lint check annotated ints against them.
 */
package com.altalia.other.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * desc: 二手车分类选择:
 */
public final class UsedCarVehicleSelectType {

    private UsedCarVehicleSelectType() {
        //no instance
    }

    public final static int ALL_CLASSIFY_TYPE = 0;//全部分类
    //下方两个tab分类
    public final static int ONETAB_A_TYPE = 1;
    public final static int ONETAB_B_TYPE = 2;
    public final static int ONETAB_C_TYPE = 3;
    public final static int ONETAB_D_TYPE = 4;
    //上方三个tab分类
    public final static int TWOTAB_A_TYPE = 5;
    public final static int TWOTAB_B_TYPE = 6;
    public final static int TWOTAB_C_TYPE = 7;
    public final static int TWOTAB_D_TYPE = 8;

    @IntDef({ALL_CLASSIFY_TYPE, ONETAB_A_TYPE, ONETAB_B_TYPE, ONETAB_C_TYPE, ONETAB_D_TYPE,
            TWOTAB_A_TYPE, TWOTAB_B_TYPE, TWOTAB_C_TYPE, TWOTAB_D_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

}
