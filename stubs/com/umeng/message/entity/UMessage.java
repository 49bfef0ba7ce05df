// Stand-in for Umeng push's message entity; no push service delivers messages here.
package com.umeng.message.entity;

public class UMessage {
    /** The custom payload of a push message (JSON with the page to open). */
    public String custom;
}
