/*
 * Click targets at the bottom of a used-car detail screen, coded as ints 0 to 3. Under lint, the
 * @Type IntDef restricts annotated ints to these four values, and the class cannot be
 * instantiated.
 */
package com.altalia.other.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * desc: 二手车详情底部的点击类型:
 */
public final class UsedcarBottomClickType {

    private UsedcarBottomClickType() {
        //no instance
    }

    public final static int STORE_TYPE = 0;
    public final static int COMMENT_TYPE = 1;
    public final static int PRIVATELETTER_SELLER_TYPE = 2;//私信卖家
    public final static int CALL_SELLER_TYPE = 3;//呼叫卖家


    @IntDef({STORE_TYPE, COMMENT_TYPE, PRIVATELETTER_SELLER_TYPE,CALL_SELLER_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

}
