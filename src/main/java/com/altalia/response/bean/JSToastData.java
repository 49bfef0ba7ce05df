/*
 * An int style and a text string, both read through getters only.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class JSToastData implements Serializable {

    private int style;
    private String text;

    public int getStyle() {
        return style;
    }

    public String getText() {
        return text;
    }
}
