/*
 * Int codes 0 to 2 for an operation result. The @Type IntDef lets lint check annotated ints
 * against these three values, and the private constructor blocks instances.
 */
package com.altalia.other.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 操作结果
 */
public final class RequestResultType {

    private RequestResultType() {
        //no instance
    }

    public final static int SUCCESS_TYPE = 0;//操作成功
    public final static int EXCEPTION_TYPE = 1;//数据异常
    public final static int DATA_ERROR_TYPE = 2;//数据有问题


    @IntDef({SUCCESS_TYPE, EXCEPTION_TYPE, DATA_ERROR_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

}
