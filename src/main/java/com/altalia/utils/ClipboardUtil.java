/*
 * Writes, reads and clears plain text on the system clipboard through ClipboardManager. Clearing
 * replaces the clip with an empty plain-text one rather than removing it.
 */
package com.altalia.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * <p>
 * 描述：粘贴板工具类
 */

public class ClipboardUtil {

  /**
   * 把指定字符串写入粘贴板
   * @param mContext 上下文
   * @param str 字符串
   */
  public static void writeStrToBoard(Context mContext, String str) {
    ClipboardManager cm =
        (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
    // The label is only a description of the clip; the text is what gets pasted.
    ClipData clip = ClipData.newPlainText(" text", str);
    cm.setPrimaryClip(clip);
  }

  /**
   * 获取粘贴板中的数据
   * @param mContext
   * @return
   */
  public static String getBoardStr(Context mContext) {
    ClipboardManager cm =
        (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData data = cm.getPrimaryClip();
    // Null means the clipboard holds no clip at all.
    if (data == null) {
      return null;
    }else {
      String tempStr;
      // Only the first item is read; an item without text, such as a URI or intent, yields an
      // empty string rather than null.
      ClipData.Item item = data.getItemAt(0);
      if(item.getText() == null){
        tempStr = "";
      }else{
        tempStr = item.getText().toString();
      }
      return tempStr;
    }
  }

  /**
   * 清除粘贴板中的数据
   * @param mContext
   */
  public static void clearBoardStr(Context mContext) {
    ClipboardManager cm =
        (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clipData = ClipData.newPlainText(" text", "");
    cm.setPrimaryClip(clipData);
  }
}
