/*
 * Title type codes 0 to 3, held as int constants and checked by lint through the @Type IntDef
 * wherever that annotation marks a parameter or field. No instance can be created.
 */
package com.altalia.other.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标题类型
 */
public final class Title {

    private Title() {
        //no instance
    }

    public final static int NORMAL_TITLE_TYPE = 0;
    public final static int SEARCH_TITLE_TYPE = 1;
    public final static int DRAFT_TITLE_TYPE = 2;
    public final static int SEARCH_USEDCAR_TITLE_TYPE = 3;//二手车搜索


    @IntDef({NORMAL_TITLE_TYPE, SEARCH_TITLE_TYPE, DRAFT_TITLE_TYPE, SEARCH_USEDCAR_TITLE_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }

}
