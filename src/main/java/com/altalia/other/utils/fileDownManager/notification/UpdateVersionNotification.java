/*
 * Shows and updates the status-bar notification for one FileDownloader task. On Android O and
 * later the constructor first creates a quiet channel, then fills the builder with a shortened
 * title, a delete intent that reaches NotificationCancelReceiver, and an ongoing flag. show is
 * called with each status change. It turns the status into a progress bar and text, reposts the
 * notification under the task id, and on completion starts the APK install through DownUtils.
 */
package com.altalia.other.utils.fileDownManager.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.altalia.other.utils.FLogUtils;
import com.just.agentweb.core.AgentWebUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.telnono.lib.R;

public class UpdateVersionNotification extends BaseNotificationItem {
  private final NotificationCompat.Builder builder;
  private Context mContext;
  private BaseDownloadTask mBaseDownloadTask;
  private NotificationCompat.Action mAction;
  private volatile boolean mAddedCancelAction = false;

  public UpdateVersionNotification(Context context, final BaseDownloadTask task, String channelId) {
    // The title is the task's file name, and the description starts empty.
    super(task.getId(), task.getFilename(), "");
    this.mContext = context;
    this.mBaseDownloadTask = task;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext(),channelId);
      NotificationChannel mChannel =
          new NotificationChannel(channelId, AgentWebUtils.getApplicationName(FileDownloadHelper.getAppContext()), NotificationManager.IMPORTANCE_LOW);
      mChannel.enableLights(false);
      mChannel.enableVibration(false);
      mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
      mChannel.setDescription("用于更新app使用");//该渠道的描述
      mChannel.setSound(null, null);//关闭通知音效
      mChannel.setShowBadge(false);//关闭通知小红点
      // Runs on every construction with the same channel id. Re-creating an existing channel does
      // not add a second one.
      getManager().createNotificationChannel(mChannel);
    } else {
      builder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext())
          .setDefaults(Notification.DEFAULT_LIGHTS)
          .setPriority(Notification.PRIORITY_MIN);//设置通知的重要程度
    }
    // Uses the default download label when the file name is empty.
    String title = TextUtils.isEmpty(getTitle()) ? mContext.getString(R.string.agentweb_file_download) : getTitle();
    // Long titles keep their last 20 characters behind "...". A 30-character name becomes a
    // 23-character title.
    title = title.length() > 20 ? "..." + title.substring(title.length() - 20, title.length()) : title;
    builder.setContentTitle(title)
        .setContentText("正在下载")//设置通知栏显示内容
        .setTicker("您有一条新的下载通知")//通知首次出现在通知栏，带上升动画效果的
        .setContentIntent(PendingIntent.getActivity(mContext, 200, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))//通知的点击事件
        .setDeleteIntent(buildCancelContent(mContext, mBaseDownloadTask.getId(), mBaseDownloadTask.getUrl()))//删除通知回调
        .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示
        .setPriority(Notification.PRIORITY_LOW)//设置该通知优先级
        .setAutoCancel(true)
        .setOngoing(true)//true使notification变为ongoing，用户不能手动清除 false：可清除
        .setSmallIcon(com.altalia.main.R.mipmap.app_logo);
  }

  /**
   * Every call rebuilds the notification and posts it under getId(), so updates replace the same
   * entry instead of stacking.
   */
  @Override public void show(boolean statusChanged, int status, boolean isShowProgress) {
    String desc = "";
    switch (status) {
      case FileDownloadStatus.pending:
        builder.setProgress(getTotal(), getSofar(), true);
        desc = " 准备下载";
        break;
      case FileDownloadStatus.started:
        builder.setProgress(getTotal(), getSofar(), true);
        desc = " 开始连接";
        break;
      case FileDownloadStatus.connected:
        builder.setProgress(getTotal(), getSofar(), true);
        desc = " 连接成功";
        break;
      case FileDownloadStatus.progress:
        // Percentage is sofar/total times 100, truncated. For example, 512 of 2048 bytes gives
        // 25%.
        if (getSofar() > 0 && getTotal() > 0) {
          int maxCount = getTotal();
          int currentCount = getSofar();
          int progress = (int) (currentCount / (float) maxCount * 100);
          desc = "进度:" + progress + "%";
          FLogUtils.e("===show===","progress===="+desc);
        }
        // The bar is indeterminate only when the total size is still unknown.
        builder.setProgress(getTotal(), getSofar(), getTotal() <= 0);
        break;
      case FileDownloadStatus.retry:
        builder.setProgress(getTotal(), getSofar(), true);
        break;
      case FileDownloadStatus.error:
      case FileDownloadStatus.paused:
        builder.setProgress(getTotal(), getSofar(), false);
        break;
      case FileDownloadStatus.completed:
        //设置下载完成后通知可清除
        builder.setOngoing(false);
        //设置下载完成进度
        builder.setProgress(getTotal(), getSofar(), false);
        setDelecte(null);
        //下载完成跳转安装
        DownUtils.installApk(mContext);
        desc = "进度:" + 100 + "%";
        break;
      case FileDownloadStatus.warn:
        builder.setProgress(0, 0, true);
        break;
    }
    // retry, error, paused and warn leave desc empty, which blanks the text line.
    builder.setContentText(desc);
    getManager().notify(getId(), builder.build());
  }

  /**
   * 取消下载创建的PendingeInt
   *
   * @param context
   * @param id
   * @param uri
   * @return
   */
  private PendingIntent buildCancelContent(Context context, int id, String uri) {
    Intent cancelIntent = new Intent(context, NotificationCancelReceiver.class);
    cancelIntent.setAction(NotificationCancelReceiver.CANCEL_ACTION);
    cancelIntent.putExtra("TAG", uri);
    cancelIntent.putExtra("ID", id);
    // The request code id << 3 keeps each task's PendingIntent separate, so task 5 uses 40.
    // FLAG_UPDATE_CURRENT refreshes the extras when the same id is reused.
    final PendingIntent broadcast = PendingIntent.getBroadcast(context, id << 3, cancelIntent
        , PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    return broadcast;
  }

  private boolean hasDeleteContent() {
    return builder.getNotification().deleteIntent != null;
  }

  private void setDelecte(PendingIntent delecte) {
    builder.getNotification().deleteIntent = delecte;
  }
}
