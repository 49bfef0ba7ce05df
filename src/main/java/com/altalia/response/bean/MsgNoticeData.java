/*
 * Empty final class that declares no fields or methods and holds nothing.
 */
package com.altalia.response.bean;

public final class MsgNoticeData {
}
