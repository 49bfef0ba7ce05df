/*
 * Int constants 0 to 2 for how a circle is joined, with @Type as an IntDef so lint flags other
 * ints wherever the annotation is used. Source retention drops @Type from compiled classes.
 */
package com.altalia.other.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 加入圈子:
 */
public final class CircleDetailJoinCircleType {

    private CircleDetailJoinCircleType() {
        //no instance
    }

    public final static int NORMAL_JOIN_TYPE = 0;//正常加入
    public final static int PUSH_CIRCLE_JOIN_TYPE = 1;//点推动的加入
    public final static int RECRUIT_ADMIN_JOIN_TYPE = 2;//招募圈主的加入


    @IntDef({NORMAL_JOIN_TYPE, PUSH_CIRCLE_JOIN_TYPE, RECRUIT_ADMIN_JOIN_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

}
