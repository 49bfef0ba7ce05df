/*
 * Handles the broadcast sent when a download notification is dismissed: it pauses the
 * FileDownloader task whose id came in the intent, then asks FileDownManager to clear that task's
 * files under DEFAULT_DOWN_PATH. UpdateVersionNotification builds this broadcast as the
 * notification's delete intent.
 */
package com.altalia.other.utils.fileDownManager.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.fileDownManager.FileDownManager;
import com.just.agentweb.core.LogUtils;
import com.liulishuo.filedownloader.FileDownloader;

public class NotificationCancelReceiver extends BroadcastReceiver {
  private static final String TAG = "NotificationCancelReceiver";

  /**
   * Must match the action set by UpdateVersionNotification.buildCancelContent.
   */
  public static final String CANCEL_ACTION = "com.altalia.main.cancel_action";

  @Override public void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals(CANCEL_ACTION)) {
      try {
        // "TAG" carries the download url. It is only logged.
        String tag = intent.getStringExtra("TAG");
        // Falls back to 0 when the extra is missing.
        int id = intent.getIntExtra("ID", 0);
        FLogUtils.e(TAG, "url===" + tag);
        FLogUtils.e(TAG, "id===" + id);
        // The task is paused before its unfinished file is cleared.
        FileDownloader.getImpl().pause(id);
        // 取消下载后 删除没有下载完的文件
        FileDownManager.getInstance().clear(id,DownUtils.DEFAULT_DOWN_PATH);
      } catch (Throwable e) {
        // Failures are swallowed, and the stack trace is printed only in debug builds.
        if (LogUtils.isDebug()) {
          e.printStackTrace();
        }
      }
    }
  }
}
