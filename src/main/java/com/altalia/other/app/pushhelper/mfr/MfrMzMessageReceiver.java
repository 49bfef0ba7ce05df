package com.altalia.other.app.pushhelper.mfr;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * 魅族通知栏消息接收
 */
public class MfrMzMessageReceiver extends MeizuPushReceiver {

}
