/*
 * Connects FileDownloader's notification helper to this package: for every download task it
 * creates an UpdateVersionNotification, passing the context and channel id given at construction.
 */
package com.altalia.other.utils.fileDownManager.notification;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;

public class NotificationListener extends FileDownloadNotificationListener {

  private String mChannelId;
  private Context mContext;

  public NotificationListener(Context context, String channelId, FileDownloadNotificationHelper notificationHelper) {
    super(notificationHelper);
    mChannelId = channelId;
    mContext = context;
  }

  /**
   * Called by the base listener once per task. Each task therefore gets its own notification item.
   */
  @Override
  protected BaseNotificationItem create(BaseDownloadTask task) {
    return new UpdateVersionNotification(mContext, task, mChannelId);
  }
}
