/*
 * Two public strings, actionType and actionParam, both null by default.
 */
package com.altalia.eb.bean;

public final class PushEBData {
    public String actionParam;
    public String actionType;
}
