/*
 * Holds two read-only strings, actionType and actionParam. Nothing here checks that the parameter
 * fits the action type.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class PushData implements Serializable {

    private String actionParam;
    private String actionType;

    public String getActionParam() {
        return actionParam;
    }

    public String getActionType() {
        return actionType;
    }
}
